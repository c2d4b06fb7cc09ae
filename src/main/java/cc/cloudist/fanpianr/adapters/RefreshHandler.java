/*
 * Message handler for the feed: any message resets the feed adapter's loading state and redraws
 * it. It holds the adapter through a weak reference, so the handler does not keep the adapter
 * reachable.
 */
package cc.cloudist.fanpianr.adapters;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class RefreshHandler extends Handler {

    WeakReference<FeedAdapter> adapterRef;

    public RefreshHandler(FeedAdapter adapter) {
        adapterRef = new WeakReference<FeedAdapter>(adapter);
    }

    @Override
    public void handleMessage(Message msg) {
        FeedAdapter adapter = adapterRef.get();
        if (adapter != null) {
            adapter.resetLoading();
            adapter.notifyDataSetChanged();
        }
    }
}
