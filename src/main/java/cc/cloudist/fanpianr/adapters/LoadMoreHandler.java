/*
 * Message handler for the photo list: any message clears the adapter's loading flag and redraws
 * the list. It holds the adapter only through a weak reference, so a pending delayed message does
 * not keep it reachable.
 */
package cc.cloudist.fanpianr.adapters;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class LoadMoreHandler extends Handler {

    WeakReference<PhotoListAdapter> adapterRef;

    public LoadMoreHandler(PhotoListAdapter adapter) {
        adapterRef = new WeakReference<PhotoListAdapter>(adapter);
    }

    @Override
    public void handleMessage(Message msg) {
        PhotoListAdapter adapter = adapterRef.get();
        if (adapter != null) {
            adapter.stopLoading();
            adapter.notifyDataSetChanged();
        }
    }
}
