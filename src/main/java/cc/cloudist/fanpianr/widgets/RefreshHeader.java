/*
 * Builds the pull-to-refresh header view and animates its indicator. While pulling,
 * setPullProgress maps progress to one of eight arrow frames. During loading, startAnimation runs
 * a Timer whose FrameTickTask increments frameIndex and posts it to a FrameHandler, which shows
 * the matching loading frame. stopAnimation cancels the timer and resets the count.
 */
package cc.cloudist.fanpianr.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cc.cloudist.fanpianr.AppUtils;
import cc.cloudist.fanpianr.R;

import java.util.Timer;

public class RefreshHeader {

    private View view;
    private ImageView imageView;
    private TextView textView;
    private Bitmap[] pullFrames = new Bitmap[8];
    private Bitmap[] loadingFrames = new Bitmap[8];
    private Timer timer;
    /**
     * Tick counter shared with FrameTickTask, which increments it from the timer thread;
     * FrameHandler takes it modulo 8.
     */
    int frameIndex = 0;

    public RefreshHeader(LayoutInflater inflater, Context context) {
        view = inflater.inflate(R.layout.layout_pull_to_refresh, null);
        imageView = (ImageView) view.findViewById(R.id.refresh_indicator);
        textView = (TextView) view.findViewById(R.id.refresh_text);
        pullFrames[0] = AppUtils.decodeRawBitmap(context, R.drawable.indicator_arrow0);
        pullFrames[1] = AppUtils.decodeRawBitmap(context, R.drawable.indicator_arrow1);
        pullFrames[2] = AppUtils.decodeRawBitmap(context, R.drawable.indicator_arrow2);
        pullFrames[3] = AppUtils.decodeRawBitmap(context, R.drawable.indicator_arrow3);
        pullFrames[4] = AppUtils.decodeRawBitmap(context, R.drawable.indicator_arrow4);
        pullFrames[5] = AppUtils.decodeRawBitmap(context, R.drawable.indicator_arrow5);
        pullFrames[6] = AppUtils.decodeRawBitmap(context, R.drawable.indicator_arrow6);
        pullFrames[7] = AppUtils.decodeRawBitmap(context, R.drawable.indicator_arrow7);
        // The loading frames are stored in reverse, pic_8 at index 0 through pic_1 at index 7, so
        // ticks 1, 2 and 3 show pic_7, pic_6 and pic_5.
        loadingFrames[7] = AppUtils.decodeRawBitmap(context, R.drawable.pic_1);
        loadingFrames[6] = AppUtils.decodeRawBitmap(context, R.drawable.pic_2);
        loadingFrames[5] = AppUtils.decodeRawBitmap(context, R.drawable.pic_3);
        loadingFrames[4] = AppUtils.decodeRawBitmap(context, R.drawable.pic_4);
        loadingFrames[3] = AppUtils.decodeRawBitmap(context, R.drawable.pic_5);
        loadingFrames[2] = AppUtils.decodeRawBitmap(context, R.drawable.pic_6);
        loadingFrames[1] = AppUtils.decodeRawBitmap(context, R.drawable.pic_7);
        loadingFrames[0] = AppUtils.decodeRawBitmap(context, R.drawable.pic_8);
    }

    final ImageView getImageView() {
        return imageView;
    }

    final Bitmap[] getLoadingFrames() {
        return loadingFrames;
    }

    public View getView() {
        return view;
    }

    public void setPullProgress(float progress) {
        if (progress < 1.2) {
            // Each 0.15 of progress advances one frame. 0.5 gives 3.33, which is frame 3, and the
            // largest value below 1.2 gives 7.99, which is frame 7. So for non-negative progress
            // the % 8 never wraps.
            imageView.setImageBitmap(pullFrames[((int) (progress / 0.15)) % 8]);
        } else {
            imageView.setImageBitmap(loadingFrames[0]);
        }
        view.invalidate();
    }

    public void setStatusText(String text) {
        textView.setText(text);
    }

    public void startAnimation() {
        timer = new Timer();
        Handler handler = new FrameHandler(this);
        // Each call creates a fresh Timer whose first tick runs at once and then every 100 ms, so
        // a full eight-frame cycle takes 800 ms.
        timer.schedule(new FrameTickTask(this, handler), 0, 100);
    }

    public void stopAnimation() {
        // Resetting to 0 makes the next animation's first tick send 1.
        frameIndex = 0;
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
