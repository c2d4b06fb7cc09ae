/*
 * Dismisses the share popup; ShareHelper.showPopup sets it on both the backdrop and the popup's
 * cancel button. A click runs two animations at once: the backdrop fades out and is then hidden,
 * and the popup slides down and is then removed from its parent.
 */
package cc.cloudist.fanpianr;

import android.view.View;
import android.view.ViewGroup;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.nineoldandroids.animation.FloatEvaluator;
import com.nineoldandroids.animation.ValueAnimator;

final class PopupDismissListener implements View.OnClickListener {
    final View backView;
    final ViewGroup parent;
    final SharePopupView popup;

    PopupDismissListener(View backView, ViewGroup parent, SharePopupView popup) {
        this.backView = backView;
        this.parent = parent;
        this.popup = popup;
    }

    @Override
    public void onClick(View view) {
        // Fades from .5 to 0 over 300 ms, so it ends before the 400 ms slide and the backdrop is
        // hidden first.
        ValueAnimator anim = ValueAnimator.ofFloat(.5f, 0f);
        anim.setDuration(300);
        anim.setEvaluator(new FloatEvaluator());
        anim.addUpdateListener(new PopupAlphaUpdater(this));
        anim.addListener(new HideAnchorOnEnd(this));
        anim.start();

        YoYo.with(Techniques.SlideOutDown)
                .withListener(new RemovePopupOnEnd(this))
                .duration(400)
                .playOn(popup);
    }
}
