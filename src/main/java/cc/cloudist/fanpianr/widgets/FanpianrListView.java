/*
 * A ListView that can bind an ImageView overlay. Its touch listener shows the overlay while the
 * finger drags down and hides it otherwise. A click on the overlay scrolls the list to the top and
 * hides it.
 */
package cc.cloudist.fanpianr.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.ListView;

public class FanpianrListView extends ListView {

    private OverScrollListener overScrollListener;
    private Context context;
    ListView listView;
    /**
     * Y position where the current gesture started, written by OverlayTouchListener; -1 means no
     * gesture is in progress.
     */
    float touchStartY = -1;

    public FanpianrListView(Context context) {
        super(context);
        this.context = context;
        listView = this;
    }

    public FanpianrListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        listView = this;
    }

    public FanpianrListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        listView = this;
    }

    public void bindOverlay(ImageView overlay) {
        overlay.setOnClickListener(new OverlayClickListener(this, overlay));
        setOnTouchListener(new OverlayTouchListener(this, overlay));
    }

    public void setOverScrollListener(OverScrollListener overScrollListener) {
        this.overScrollListener = overScrollListener;
    }
}
