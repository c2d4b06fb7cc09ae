/*
 * Touch listener on FanpianrListView that shows its overlay while the finger is more than 10
 * pixels below where the gesture began. It hides the overlay when the finger is less than 10
 * pixels below.
 */
package cc.cloudist.fanpianr.widgets;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

class OverlayTouchListener implements View.OnTouchListener {
    final FanpianrListView list;
    final ImageView image;

    OverlayTouchListener(FanpianrListView list, ImageView image) {
        this.list = list;
        this.image = image;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                list.touchStartY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                list.touchStartY = -1;
                break;
            case MotionEvent.ACTION_MOVE:
                // A move with no recorded start takes its own Y as the start.
                if (list.touchStartY == -1) {
                    list.touchStartY = event.getY();
                } else {
                    // Example: a start at 100 and a move to 115 give 15, so a hidden overlay
                    // shows. Back at 105 the difference is 5, so a visible overlay hides. A
                    // difference of exactly 10 changes nothing.
                    if (event.getY() - list.touchStartY > 10 && image.getVisibility() == View.GONE) {
                        image.setVisibility(View.VISIBLE);
                    } else if (event.getY() - list.touchStartY < 10 && image.getVisibility() == View.VISIBLE) {
                        image.setVisibility(View.GONE);
                    }
                }
                break;
        }
        // Returning false leaves the event to the list, so scrolling still works.
        return false;
    }
}
