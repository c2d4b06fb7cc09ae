/*
 * Copies each bitmap that the Fresco pipeline decodes for PhotoViewActivity.loadImage and posts
 * the copy to the activity's handler. The copy is tagged with the callback type passed at
 * construction, so PhotoViewHandler can tell the thumbnail stage (0) from the original stage (1).
 */
package cc.cloudist.fanpianr.activities;

import android.graphics.Bitmap;
import android.os.Message;

import com.facebook.cache.common.CacheKey;
import com.facebook.common.references.CloseableReference;
import com.facebook.imagepipeline.bitmaps.PlatformBitmapFactory;
import com.facebook.imagepipeline.request.Postprocessor;

// Hands a copy of each decoded bitmap to the activity's handler
class BitmapPostprocessor implements Postprocessor {
    final PhotoViewActivity activity;
    /**
     * Becomes Message.what; PhotoViewActivity passes its loadImage callbackType here.
     */
    final int messageWhat;

    BitmapPostprocessor(PhotoViewActivity activity, int messageWhat) {
        this.activity = activity;
        this.messageWhat = messageWhat;
    }

    @Override
    public CloseableReference<Bitmap> process(Bitmap sourceBitmap, PlatformBitmapFactory bitmapFactory) {
        CloseableReference<Bitmap> bitmapReference = bitmapFactory.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight());
        try {
            Bitmap destBitmap = Bitmap.createBitmap(sourceBitmap);
            Message msg = new Message();
            msg.what = messageWhat;
            msg.obj = destBitmap;
            activity.handler.sendMessage(msg);
            // Returns a clone to the pipeline while the finally block closes the local reference,
            // so one open reference remains and the caller owns it.
            return CloseableReference.cloneOrNull(bitmapReference);
        } finally {
            CloseableReference.closeSafely(bitmapReference);
        }
    }

    @Override
    public String getName() {
        return null;
    }

    @Override
    public CacheKey getPostprocessorCacheKey() {
        return null;
    }

}
