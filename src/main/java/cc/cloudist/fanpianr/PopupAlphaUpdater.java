package cc.cloudist.fanpianr;

import com.d.a.ak;
import com.d.a.ar;

/**
 * Feeds backView with animation.h(); the cast throws unless h() returns a Float.
 */
@SuppressWarnings("deprecation")
class PopupAlphaUpdater implements ar {
    final PopupDismissListener owner;

    PopupAlphaUpdater(PopupDismissListener owner) {
        this.owner = owner;
    }

    @Override
    public void a(ak animation) {
        com.d.c.a_2.a(owner.backView, (Float) animation.h());
    }
}
