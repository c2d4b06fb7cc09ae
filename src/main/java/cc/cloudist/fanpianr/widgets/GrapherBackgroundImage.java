/*
 * Replaces ImageView's own drawing with a single drawBitmap that copies a band of the bitmap into
 * the whole view.
 */
package cc.cloudist.fanpianr.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image view that crops its bitmap to fit the view,
 * keeping the bottom part of the image.
 */
public class GrapherBackgroundImage extends ImageView {

    public GrapherBackgroundImage(Context context) {
        super(context);
    }

    public GrapherBackgroundImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GrapherBackgroundImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        final Drawable drawable = getDrawable();
        // The super call is skipped in every case, so ImageView's normal drawing never runs for
        // this view.
        if (drawable == null) {
            return;
        }

        final int width = getWidth();
        final int height = getHeight();

        // The drawable must be a BitmapDrawable; any other kind fails this cast with
        // ClassCastException.
        final Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        final int bitmapWidth = bitmap.getWidth();
        final int bitmapHeight = bitmap.getHeight();

        // We only care about the bottom overlap
        final Rect src = new Rect();
        src.left = 0;
        // The band has the view's aspect ratio. For a 1000x800 bitmap in a 500x200 view,
        // 1000*200/500 = 400 rows, so top = 800 - 400 = 400, and rows 400 to 800 fill the view.
        src.top = (int) (bitmapHeight - (float) (bitmapWidth * height) / width);
        src.right = bitmapWidth;
        src.bottom = bitmapHeight;

        final Rect dest = new Rect();
        dest.left = 0;
        dest.top = 0;
        dest.right = width;
        dest.bottom = height;
        canvas.drawBitmap(bitmap, src, dest, null);
    }
}
