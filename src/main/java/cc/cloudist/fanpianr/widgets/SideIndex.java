/*
 * Draws and handles a vertical letter strip along the right edge of a ListView, with letters taken
 * from LetterIndexAdapter.LETTERS. updateBounds sets the strip's area from the view size.
 * handleTouch maps a touch's Y to a letter index, sends it to the handler as msg.what and
 * invalidates the list. draw paints the letters, plus a large bubble for the selected one.
 * updateBounds must run before draw or handleTouch, since both use the area.
 */
package cc.cloudist.fanpianr.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.view.MotionEvent;
import android.widget.ListView;

import cc.cloudist.fanpianr.adapters.LetterIndexAdapter;

public class SideIndex {
    /**
     * Sizes are dp values times density: the strip is 25 dp wide, with 10 dp padding and 5 dp
     * spacing. scaledDensity sizes the 12 sp letter text, so it follows the font scale.
     */
    private final float scaledDensity;
    private final float density;
    private final float letterWidth;
    private final float padding;
    private final float spacing;

    private Context context;
    private ListView listView;

    /**
     * -1 means no letter is selected and no bubble is drawn.
     */
    private int selectedIndex = -1;
    private boolean hidden = false;
    private boolean touching = false;
    private RectF area;
    private Handler handler;

    private int viewHeight;
    private int viewWidth;

    public SideIndex(Context context, ListView listView, Handler handler) {
        this.context = context;
        this.listView = listView;
        this.handler = handler;

        density = context.getResources().getDisplayMetrics().density;
        scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        letterWidth = 25 * density;
        padding = 10 * density;
        spacing = 5 * density;
    }

    /**
     * The area's height minus top and bottom padding is split evenly into slots. With an area from
     * 20 to 980, padding 20 and 20 letters, each slot is 46, so y = 200 gives 160 / 46 = 3.47,
     * which is index 3. Above the inner top gives 0, and at or below the inner bottom gives the
     * last index.
     */
    private int indexAt(float y) {
        if (LetterIndexAdapter.LETTERS == null || LetterIndexAdapter.LETTERS.length == 0) {
            return 0;
        }
        if (y < area.top + padding) {
            return 0;
        }
        if (y >= area.top + area.height() - padding) {
            return LetterIndexAdapter.LETTERS.length - 1;
        }
        return (int) ((y - area.top - padding) / ((area.height() - padding * 2) / LetterIndexAdapter.LETTERS.length));
    }

    private boolean contains(float x, float y) {
        // x is bounded only by the strip's left edge, so a touch anywhere from there to the right
        // edge of the view counts; y must lie within the area's height.
        return x >= area.left && y >= area.top && y <= area.top + area.height();
    }

    public void hide() {
        hidden = true;
    }

    public void updateBounds(int w, int h) {
        viewWidth = w;
        viewHeight = h;
        // The strip sits padding in from the right, top and bottom edges; this call is also what
        // shows the strip again after hide.
        area = new RectF(w - padding - letterWidth, padding, w - padding, h - padding);
        hidden = false;
    }

    public void draw(Canvas canvas) {
        if (hidden) {
            return;
        }
        Paint paint = new Paint();
        paint.setColor(Color.TRANSPARENT);
        canvas.drawRoundRect(area, 5 * density, 5 * density, paint);

        if (LetterIndexAdapter.LETTERS == null || LetterIndexAdapter.LETTERS.length <= 0) {
            return;
        }

        if (selectedIndex >= 0) {
            // Draw the selected letter large in a bubble at the centre of the view
            Paint bubblePaint = new Paint();
            bubblePaint.setColor(Color.WHITE);
            bubblePaint.setAntiAlias(true);
            bubblePaint.setShadowLayer(3, 0, 0, Color.argb(64, 0, 0, 0));

            Paint textPaint = new Paint();
            textPaint.setColor(Color.rgb(0x66, 0x66, 0x66));
            textPaint.setAntiAlias(true);
            textPaint.setTextSize(50 * density);

            float width = textPaint.measureText(LetterIndexAdapter.LETTERS[selectedIndex]);
            float height = spacing * 2 + textPaint.descent() - textPaint.ascent();
            // The bubble is a square whose side is the text height plus twice the spacing, centred
            // in the view and grown by 10 pixels on each side.
            RectF rect = new RectF((viewWidth - height) / 2 - 10, (viewHeight - height) / 2 - 10, (viewWidth - height) / 2 + height + 10, (viewHeight - height) / 2 + height + 10);
            canvas.drawRoundRect(rect, 2 * density, 2 * density, bubblePaint);
            canvas.drawText(LetterIndexAdapter.LETTERS[selectedIndex], rect.left + (height - width) / 2 + 10, rect.top + spacing - textPaint.ascent() + 5, textPaint);
        }

        Paint textPaint = new Paint();
        textPaint.setColor(Color.rgb(0x66, 0x66, 0x66));
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(12 * scaledDensity);

        float eachHeight = (area.height() - padding * 2) / LetterIndexAdapter.LETTERS.length;
        // offset centres the text height inside each slot; subtracting ascent, which is negative,
        // moves from the top of the text to its baseline.
        float offset = (eachHeight - (textPaint.descent() - textPaint.ascent())) / 2;
        for (int i = 0; i < LetterIndexAdapter.LETTERS.length; i++) {
            // Draw each letter
            float width = textPaint.measureText(LetterIndexAdapter.LETTERS[i]);
            float x = (letterWidth - width) / 2;
            canvas.drawText(LetterIndexAdapter.LETTERS[i], area.left + x, area.top + padding + i * eachHeight + offset - textPaint.ascent(), textPaint);
        }
    }

    public boolean handleTouch(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (contains(event.getX(), event.getY())) {
                    touching = true;
                    selectedIndex = indexAt(event.getY());
                    // The handler receives the letter index as msg.what; invalidating the list
                    // redraws the bubble.
                    handler.sendEmptyMessage(selectedIndex);
                    listView.invalidate();
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Once a drag starts inside the strip, every move is consumed, even outside it,
                // but the selection changes only while inside.
                if (touching) {
                    if (contains(event.getX(), event.getY())) {
                        selectedIndex = indexAt(event.getY());
                        handler.sendEmptyMessage(selectedIndex);
                        listView.invalidate();
                    }
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // Up clears the selection but falls through to return false, so the list also
                // receives the event.
                if (touching) {
                    touching = false;
                    selectedIndex = -1;
                    listView.invalidate();
                }
                break;
        }
        return false;
    }
}
