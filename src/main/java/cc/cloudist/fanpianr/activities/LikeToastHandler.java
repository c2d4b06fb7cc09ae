/*
 * Handler that shows a toast after a like request, choosing the text by the liked flag given at
 * construction. Tag and context are held weakly, and a message arriving after either is collected
 * is dropped.
 */
package cc.cloudist.fanpianr.activities;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import java.lang.ref.WeakReference;

class LikeToastHandler extends Handler {
	WeakReference<String> tag;
	WeakReference<Context> context;
	WeakReference<Boolean> liked;

	public LikeToastHandler(Context context, String tag, boolean liked) {
		this.tag = new WeakReference<String>(tag);
		this.context = new WeakReference<Context>(context);
		this.liked = new WeakReference<Boolean>(liked);
	}

    @Override
	public void handleMessage(Message msg) {
    	String tag = this.tag.get();
    	Context context = this.context.get();
    	boolean liked = this.liked.get();
    	if (tag == null || context == null) {
    		return;
    	}
		// Only what 1200 produces a toast; other codes are ignored silently.
		switch (msg.what) {
		case 1200:
			// false reports the like as removed, true as added.
			if (!liked) {
				Toast.makeText(context, "取消点赞", Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(context, "点赞成功", Toast.LENGTH_SHORT).show();
			}
			break;
		default:
			break;
		}
    }
}
