/*
 * A timer task that increments its header's frameIndex on the timer thread and posts the new value
 * to the handler, which does the drawing.
 */
package cc.cloudist.fanpianr.widgets;

import android.os.Handler;

import java.util.TimerTask;

class FrameTickTask extends TimerTask {
    final RefreshHeader owner;
    final Handler handler;

    FrameTickTask(RefreshHeader owner, Handler handler) {
        this.owner = owner;
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.sendEmptyMessage(++owner.frameIndex);
    }
}
