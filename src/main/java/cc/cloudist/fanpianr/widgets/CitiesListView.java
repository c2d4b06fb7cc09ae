/*
 * A ListView that draws a SideIndex letter strip over its rows and offers every touch to the strip
 * first. The strip exists only after setSelectionHandler is called. Each later size change either
 * lays it out again or hides it.
 */
package cc.cloudist.fanpianr.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

public class CitiesListView extends ListView {
    /**
     * The height from the first onSizeChanged, kept as the reference for all later resizes; -1
     * means no size has been seen yet.
     */
    private int initialHeight = -1;
    private SideIndex sideIndex;

    public CitiesListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (sideIndex != null) {
            sideIndex.draw(canvas);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (initialHeight == -1) {
            initialHeight = h;
        }
        super.onSizeChanged(w, h, oldw, oldh);
        if (sideIndex != null) {
            // Example: with a first height of 1200 and a new height of 700, the ratio is 1.71,
            // above 1.5, so the strip hides. At 900 the ratio is 1.33, and the strip is laid out
            // for the new size.
            if ((float) initialHeight / h > 1.5) {
                // The view shrank well below its first height, so hide the index.
                sideIndex.hide();
            } else {
                sideIndex.updateBounds(w, h);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (sideIndex != null) {
            if (sideIndex.handleTouch(event)) {
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    public void setSelectionHandler(Handler handler) {
        sideIndex = new SideIndex(getContext(), this, handler);
    }
}
