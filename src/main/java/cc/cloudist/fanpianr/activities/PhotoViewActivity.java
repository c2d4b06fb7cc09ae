/*
 * Full-screen viewer that shows a photo in two stages. onCreate loads the thumbnail URL with
 * callback type 0, and BitmapPostprocessor posts each decoded copy to PhotoViewHandler. The
 * handler puts the copy in photoView and then loads the original with type 1. The Fresco request
 * is attached to the SimpleDraweeView, but the bitmaps are shown through PhotoView.
 */
package cc.cloudist.fanpianr.activities;

import android.app.Activity;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;

import cc.cloudist.fanpianr.R;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.pnikosis.materialishprogress.ProgressWheel;
import com.umeng.analytics.MobclickAgent;

import uk.co.senab.photoview.PhotoView;

public class PhotoViewActivity extends Activity {
    /**
     * Package-private so that PhotoViewHandler and BitmapPostprocessor can reach them.
     */
    PhotoView photoView;
    Uri originUri;
    PhotoViewHandler handler;
    ProgressWheel progressWheel;
    private SimpleDraweeView thumbnailView;


    final void dismissAndFinish() {
        // Stops the wheel first so it is not left spinning during the fade-out.
        if (progressWheel.isSpinning()) {
            progressWheel.stopSpinning();
        }
        finish();
        overridePendingTransition(0, R.anim.fade_out);
    }

    final void loadImage(final Uri uri, final int callbackType) {
        // The wheel starts only for the thumbnail; PhotoViewHandler stops it when the original
        // arrives or the offline timeout fires.
        if (callbackType == 0)
            progressWheel.spin();
        BitmapPostprocessor processor = new BitmapPostprocessor(PhotoViewActivity.this, callbackType);
        // Decoding is bounded to about 1080 by 1920 to limit bitmap memory.
        ResizeOptions resizeOptions = new ResizeOptions(1080, 1920);
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri).setResizeOptions(resizeOptions).setPostprocessor(processor).build();
        DraweeController controller = Fresco.newDraweeControllerBuilder().setImageRequest(request)
                .build();
        // Setting a new controller on the same view replaces the thumbnail request when the
        // original is loaded.
        thumbnailView.setController(controller);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_viewer);
        thumbnailView = (SimpleDraweeView) findViewById(R.id.image_thumbnail_view);
        photoView = (PhotoView) findViewById(R.id.photo_view);
        // Created before loadImage because the postprocessor posts to activity.handler.
        handler = new PhotoViewHandler(this);

        // Uri.parse needs a non-null string, so both URL extras must be present.
        Uri thumbnailUri = Uri.parse(getIntent().getStringExtra("thumbnail_url"));
        originUri = Uri.parse(getIntent().getStringExtra("origin_url"));

        progressWheel = (ProgressWheel) findViewById(R.id.progress_wheel);
        progressWheel.setBarColor(Color.rgb(242, 65, 150));
        progressWheel.setBarWidth(10);
        progressWheel.setRimColor(Color.rgb(230, 230, 230));
        progressWheel.setRimWidth(10);

        loadImage(thumbnailUri, 0);
    }

    @Override
    protected void onDestroy() {
        if (photoView != null) {
            // Clearing photoView makes PhotoViewHandler drop any message that arrives afterwards.
            photoView.setImageBitmap(null);
            photoView = null;
        }
        thumbnailView = null;
        progressWheel = null;
        originUri = null;
        photoView = null;
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is consumed and closes through dismissAndFinish with its fade.
            dismissAndFinish();
            handled = true;
        } else {
            super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
