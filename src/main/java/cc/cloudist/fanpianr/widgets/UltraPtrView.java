/*
 * A PtrClassicFrameLayout that replaces its header with a RefreshHeader view and registers a
 * PullListener to animate it. Both constructors go through initHeader.
 */
package cc.cloudist.fanpianr.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

public class UltraPtrView extends in.srain.cube.views.ptr.PtrClassicFrameLayout {

    private LayoutInflater inflater;
    /**
     * Package-visible so PullListener can drive the header's text and animation.
     */
    RefreshHeader header;

    public UltraPtrView(Context context) {
        super(context);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        initHeader();
    }

    public UltraPtrView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        initHeader();
    }

    private void initHeader() {
        setEnabledNextPtrAtOnce(true);
        header = new RefreshHeader(inflater, getContext());
        setHeaderView(header.getView());
        addPtrUIHandler(new PullListener(this));
    }
}
