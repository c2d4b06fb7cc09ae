package cc.cloudist.fanpianr.activities;

import android.graphics.Bitmap;
import android.os.Message;

import com.facebook.cache.common.CacheKey;
import com.facebook.common.references.CloseableReference;
import com.facebook.imagepipeline.bitmaps.PlatformBitmapFactory;
import com.facebook.imagepipeline.request.Postprocessor;

/**
 * Image pipeline postprocessor that forwards each decoded bitmap to the owning fragment's handler,
 * tagged with messageWhat.
 */
class BitmapMessageProcessor implements Postprocessor {

  final PhotoFragment fragment;
  final int messageWhat;

  BitmapMessageProcessor(PhotoFragment fragment, int messageWhat) {
    this.fragment = fragment;
    this.messageWhat = messageWhat;
  }

  // Hands a copy of the decoded bitmap to the fragment's handler
  @Override
  public CloseableReference<Bitmap> process(Bitmap sourceBitmap, PlatformBitmapFactory bitmapFactory) {
    // The pooled reference is released in finally, so only the clone returned by cloneOrNull(ref) survives
    // this call.
    CloseableReference<Bitmap> ref = bitmapFactory.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight());
    try {
      // The handler gets its own bitmap because the pipeline may recycle the source after this
      // returns.
      Bitmap destBitmap = Bitmap.createBitmap(sourceBitmap);
      Message message = new Message();
      message.what = messageWhat;
      message.obj = destBitmap;
      fragment.handler.sendMessage(message);
      return CloseableReference.cloneOrNull(ref);
    } finally {
      CloseableReference.closeSafely(ref);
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
