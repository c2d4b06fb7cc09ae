/*
 * Fresco postprocessor that passes each decoded preview image on for display and hands a separate
 * Bitmap of it to a PreviewHandler. The handler gets that bitmap as Message.obj and uses it to set
 * up the share buttons.
 */
package cc.cloudist.fanpianr;

import android.graphics.Bitmap;
import android.os.Message;

import com.facebook.cache.common.CacheKey;
import com.facebook.common.references.CloseableReference;
import com.facebook.imagepipeline.bitmaps.PlatformBitmapFactory;
import com.facebook.imagepipeline.request.Postprocessor;

class BitmapPostProcessor implements Postprocessor {

    final SharePopupView owner;
    final PreviewHandler handler;

    BitmapPostProcessor(SharePopupView owner, PreviewHandler handler) {
        this.owner = owner;
        this.handler = handler;
    }

    @Override
    public CloseableReference<Bitmap> process(Bitmap sourceBitmap, PlatformBitmapFactory bitmapFactory) {
        CloseableReference<Bitmap> bitmapRef = bitmapFactory.createBitmap(sourceBitmap);
        try {
            Bitmap bmp = Bitmap.createBitmap(sourceBitmap);
            Message msg = new Message();
            msg.obj = bmp;
            handler.sendMessage(msg);
            
            // The pipeline keeps the clone, and the finally block closes the local reference, so
            // one reference stays open after return.
            return CloseableReference.cloneOrNull(bitmapRef);
        } finally {
            CloseableReference.closeSafely(bitmapRef);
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
