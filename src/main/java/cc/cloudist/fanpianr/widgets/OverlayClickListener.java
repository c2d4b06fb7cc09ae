/*
 * Click handler for the overlay bound by FanpianrListView. It scrolls the list to the top through
 * AppUtils, then hides the overlay.
 */
package cc.cloudist.fanpianr.widgets;

import android.view.View;
import android.widget.ImageView;

import cc.cloudist.fanpianr.AppUtils;

class OverlayClickListener implements View.OnClickListener {
    final FanpianrListView list;
    final ImageView image;

    OverlayClickListener(FanpianrListView list, ImageView image) {
        this.list = list;
        this.image = image;
    }

    @Override
    public void onClick(View v) {
        AppUtils.scrollListToTop(list.listView);
        image.setVisibility(View.GONE);
    }
}
