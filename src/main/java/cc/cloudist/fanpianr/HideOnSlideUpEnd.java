package cc.cloudist.fanpianr;

import android.view.View;
import android.widget.ImageView;

/**
 * Sets the held view GONE when b is called; a and c do nothing.
 */
final class HideOnSlideUpEnd implements com.d.a.b_2 {
    final ImageView view;

    HideOnSlideUpEnd(ImageView view) {
        this.view = view;
    }

    @Override
    public void a(com.d.a.a_2 a) {
    }

    @Override
    public void b(com.d.a.a_2 a) {
        view.setVisibility(View.GONE);
    }

    @Override
    public void c(com.d.a.a_2 a) {
    }
}
