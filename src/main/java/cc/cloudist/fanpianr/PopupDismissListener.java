package cc.cloudist.fanpianr;

import android.view.View;
import android.view.ViewGroup;

import com.d.a.ak;

/**
 * Undoes showPopup: HideAnchorOnEnd sets backView GONE and RemovePopupOnEnd removes the popup from
 * parent.
 */
final class PopupDismissListener implements View.OnClickListener {
    final View backView;
    final ViewGroup parent;
    final SharePopupView view;

    PopupDismissListener(View backView, ViewGroup parent, SharePopupView view) {
        this.backView = backView;
        this.parent = parent;
        this.view = view;
    }

    @Override
    public void onClick(View view) {
        ak anim = ak.b(.5f, 0f);
        anim.c(300);
        anim.a(new com.d.a.k());
        anim.a(new PopupAlphaUpdater(this));
        anim.a(new HideAnchorOnEnd(this));
        anim.a();

        // Uses the popup field, not the clicked view passed to onClick.
        com.a.a.a.c_2.a(com.a.a.a.b_2.SlideOutDown)
                .a(new RemovePopupOnEnd(this))
                .a(400)
                .a(this.view);
    }
}
