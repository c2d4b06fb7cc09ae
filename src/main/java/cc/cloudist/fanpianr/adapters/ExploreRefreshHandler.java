/*
 * Clears the adapter's loading flag and rebinds its rows when a message arrives; the weak
 * reference lets the adapter be collected while a delayed message waits, and then nothing happens.
 */
package cc.cloudist.fanpianr.adapters;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class ExploreRefreshHandler extends Handler {

  WeakReference<ExploreListAdapter> owner;

  public ExploreRefreshHandler(ExploreListAdapter owner) {
    this.owner = new WeakReference<>(owner);
  }

  @Override public void handleMessage(Message msg) {
    ExploreListAdapter owner = this.owner.get();
    if (owner != null) {
      owner.resetLoading();
      owner.notifyDataSetChanged();
    }
  }
}
