/*
 * Animator listener that PopupDismissListener attaches to its backdrop fade; it reaches the
 * backdrop through the owner's backView field.
 */
package cc.cloudist.fanpianr;

import android.view.View;

/**
 * Sets backView GONE in onAnimationEnd, so it no longer takes clicks after dismissal.
 */
class HideAnchorOnEnd implements com.nineoldandroids.animation.Animator.AnimatorListener {
    final PopupDismissListener owner;

    HideAnchorOnEnd(PopupDismissListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(com.nineoldandroids.animation.Animator a) {
    }

    @Override
    public void onAnimationEnd(com.nineoldandroids.animation.Animator a) {
        // Runs after the fade reaches alpha 0, so the backdrop vanishes only once it is fully
        // transparent.
        owner.backView.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationCancel(com.nineoldandroids.animation.Animator a) {
    }

    @Override
    public void onAnimationRepeat(com.nineoldandroids.animation.Animator a) {
    }
}
