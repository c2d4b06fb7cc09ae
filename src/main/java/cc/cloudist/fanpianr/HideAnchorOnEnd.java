package cc.cloudist.fanpianr;

import android.view.View;

/**
 * Sets backView GONE in b, so it no longer takes clicks after dismissal.
 */
class HideAnchorOnEnd implements com.d.a.b_2 {
    final PopupDismissListener owner;

    HideAnchorOnEnd(PopupDismissListener owner) {
        this.owner = owner;
    }

    @Override
    public void a(com.d.a.a_2 a) {
    }

    @Override
    public void b(com.d.a.a_2 a) {
        owner.backView.setVisibility(View.GONE);
    }

    @Override
    public void c(com.d.a.a_2 a) {
    }
}
