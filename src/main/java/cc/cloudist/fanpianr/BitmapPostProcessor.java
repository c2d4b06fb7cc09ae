package cc.cloudist.fanpianr;

import android.graphics.Bitmap;
import android.os.Message;

import com.facebook.imagepipeline.k.f;

/**
 * Sends the result of Bitmap.createBitmap(sourceBitmap) to handler; the share listeners are then
 * set on the handler's thread.
 */
class BitmapPostProcessor implements f {

    final SharePopupView owner;
    final PreviewHandler handler;

    BitmapPostProcessor(SharePopupView owner, PreviewHandler handler) {
        this.owner = owner;
        this.handler = handler;
    }

    @Override
    public com.facebook.c.i.a_2<Bitmap> a(Bitmap sourceBitmap, com.facebook.imagepipeline.b.g bitmapFactory) {
        com.facebook.c.i.a_2<Bitmap> bitmapRef = bitmapFactory.a(sourceBitmap.getWidth(), sourceBitmap.getHeight());
        try {
            Bitmap bmp = Bitmap.createBitmap(sourceBitmap);
            Message msg = new Message();
            msg.obj = bmp;
            handler.sendMessage(msg);
            
            return com.facebook.c.i.a_2.b(bitmapRef);
        } finally {
            // Runs after the return value has been built.
            com.facebook.c.i.a_2.c(bitmapRef);
        }
    }

    @Override
    public String a() {
        return null;
    }

}
