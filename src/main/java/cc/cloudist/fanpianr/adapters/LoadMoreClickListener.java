/*
 * Handles taps on the photo list's load-more footer. It first shows and animates the loading icon.
 * Online, it then asks the adapter's loadMoreListener to load. Offline, it marks the adapter as
 * loading and posts a handler message 1.5 seconds later, which clears that flag and redraws the
 * list.
 */
package cc.cloudist.fanpianr.adapters;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import cc.cloudist.fanpianr.AppUtils;

class LoadMoreClickListener implements View.OnClickListener {
    final LoadMoreHolder holder;
    final PhotoListAdapter owner;

    LoadMoreClickListener(PhotoListAdapter owner, LoadMoreHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Taps while the icon is already visible are ignored.
        if (holder.loadingIcon.getVisibility() != View.VISIBLE) {
            holder.loadingIcon.setVisibility(View.VISIBLE);
            holder.loadMoreText.setVisibility(View.GONE);
            try {
                AnimationDrawable ad = (AnimationDrawable) holder.loadingIcon.getDrawable();
                ad.start();
            } catch (ClassCastException e) {
                e.printStackTrace();
            }
            if (AppUtils.isNetworkConnected(owner.context)) {
                owner.loadMoreListener.loadMore();
            } else {
                owner.loadingMore = true;
                owner.handler.sendEmptyMessageDelayed(0, 1500L);
            }
        }
    }
}
