package cc.cloudist.fanpianr;

import android.view.View;

import com.d.a.ak;
import com.d.a.ar;

/**
 * Feeds the held view with animation.h(); the cast throws unless h() returns a Float.
 */
@SuppressWarnings("deprecation")
final class ViewAlphaUpdater implements ar {
    final View view;

    ViewAlphaUpdater(View view) {
        this.view = view;
    }

    @Override
    public void a(ak animation) {
        com.d.c.a_2.a(view, (Float) animation.h());
    }
}
