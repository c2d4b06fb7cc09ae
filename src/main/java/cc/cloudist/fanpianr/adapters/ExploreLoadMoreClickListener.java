/*
 * Footer tap handler for the explore list: with the spinner hidden and the network up, it shows
 * and starts the spinner and asks for the next page; offline it reports a network error instead.
 */
package cc.cloudist.fanpianr.adapters;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import cc.cloudist.fanpianr.AppUtils;

class ExploreLoadMoreClickListener implements View.OnClickListener {

  final FooterHolder holder;
  final ExploreListAdapter owner;

  ExploreLoadMoreClickListener(ExploreListAdapter owner, FooterHolder holder) {
    this.owner = owner;
    this.holder = holder;
  }

  @Override public void onClick(View v) {
    // A visible icon means a load is already running, so repeated taps are ignored.
    if (holder.icon.getVisibility() != View.VISIBLE) {
      if (AppUtils.isNetworkConnected(owner.context)) {
        holder.icon.setVisibility(View.VISIBLE);
        holder.label.setVisibility(View.GONE);
        try {
          ((AnimationDrawable) holder.icon.getDrawable()).start();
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
