package cc.cloudist.fanpianr.activities;

import android.graphics.Bitmap;
import android.os.Message;

/**
 * Image pipeline postprocessor that forwards each decoded bitmap to the owning fragment's handler,
 * tagged with messageWhat.
 */
class BitmapMessageProcessor implements com.facebook.imagepipeline.k.f {

  final PhotoFragment fragment;
  final int messageWhat;

  BitmapMessageProcessor(PhotoFragment fragment, int messageWhat) {
    this.fragment = fragment;
    this.messageWhat = messageWhat;
  }

  // Hands a copy of the decoded bitmap to the fragment's handler
  @Override
  public com.facebook.c.i.a_2<Bitmap> a(Bitmap sourceBitmap, com.facebook.imagepipeline.b.g bitmapFactory) {
    // The pooled reference is released in finally, so only the clone returned by b(ref) survives
    // this call.
    com.facebook.c.i.a_2<Bitmap> ref = bitmapFactory.a(sourceBitmap.getWidth(), sourceBitmap.getHeight());
    try {
      // The handler gets its own bitmap because the pipeline may recycle the source after this
      // returns.
      Bitmap destBitmap = Bitmap.createBitmap(sourceBitmap);
      Message message = new Message();
      message.what = messageWhat;
      message.obj = destBitmap;
      fragment.handler.sendMessage(message);
      return com.facebook.c.i.a_2.b(ref);
    } finally {
      com.facebook.c.i.a_2.c(ref);
    }
  }

  @Override
  public String a() {
    return null;
  }

}
