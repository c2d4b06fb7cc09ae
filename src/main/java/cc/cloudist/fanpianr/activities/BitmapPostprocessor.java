package cc.cloudist.fanpianr.activities;

import android.graphics.Bitmap;
import android.os.Message;

// Hands a copy of each decoded bitmap to the activity's handler
class BitmapPostprocessor implements com.facebook.imagepipeline.k.f {
    /**
     * The activity's handler gets each copy.
     */
    final PhotoViewActivity activity;
    /**
     * Sent as the message what, so the handler can tell the thumbnail (0) from the original (1).
     */
    final int messageWhat;

    BitmapPostprocessor(PhotoViewActivity activity, int messageWhat) {
        this.activity = activity;
        this.messageWhat = messageWhat;
    }

    @Override
    public com.facebook.c.i.a_2<Bitmap> a(Bitmap sourceBitmap, com.facebook.imagepipeline.b.g bitmapFactory) {
        // Allocates the returned frame at source size, but the pipeline only receives a clone of
        // it, and the pixels are never copied in.
        com.facebook.c.i.a_2<Bitmap> bitmapReference = bitmapFactory.a(sourceBitmap.getWidth(), sourceBitmap.getHeight());
        try {
            Bitmap destBitmap = Bitmap.createBitmap(sourceBitmap);
            Message msg = new Message();
            msg.what = messageWhat;
            msg.obj = destBitmap;
            // The copy is posted to the main thread, which owns the view.
            activity.handler.sendMessage(msg);
            return com.facebook.c.i.a_2.b(bitmapReference);
        } finally {
            // Releases this method's reference; the caller keeps only the clone returned above.
            com.facebook.c.i.a_2.c(bitmapReference);
        }
    }

    @Override
    public String a() {
        // A null name means results are not cached under a postprocessor key.
        return null;
    }

}
