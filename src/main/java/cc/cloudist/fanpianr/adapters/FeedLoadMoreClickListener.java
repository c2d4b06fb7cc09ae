/*
 * Handles taps on the feed's load-more footer. When the network is up, it swaps the hint text for
 * the loading icon, starts the icon's animation and asks the feed adapter's loadMoreListener to
 * load. When the network is down, it only reports a network error and leaves the footer as it was.
 */
package cc.cloudist.fanpianr.adapters;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import cc.cloudist.fanpianr.AppUtils;

class FeedLoadMoreClickListener implements View.OnClickListener {
    final FeedAdapter owner;
    final FeedFooterHolder holder;

    FeedLoadMoreClickListener(FeedAdapter owner, FeedFooterHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // A visible loading icon means a load is already under way, so repeated taps are ignored.
        if (holder.loadingIcon.getVisibility() != View.VISIBLE) {
            if (AppUtils.isNetworkConnected(owner.context)) {
                holder.loadingIcon.setVisibility(View.VISIBLE);
                holder.hintText.setVisibility(View.GONE);
                try {
                    AnimationDrawable ad = (AnimationDrawable) holder.loadingIcon.getDrawable();
                    ad.start();
                } catch (ClassCastException e) {
                    e.printStackTrace();
                }
                owner.loadMoreListener.loadMore();
            } else {
                owner.loadMoreListener.showNetworkError();
            }
        }
    }
}
