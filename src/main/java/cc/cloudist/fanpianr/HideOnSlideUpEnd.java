/*
 * Animator listener that ShareHelper.animateUpSwap attaches to the unliked icon's slide-out, so
 * the icon leaves the layout only after it has slid away.
 */
package cc.cloudist.fanpianr;

import android.view.View;
import android.widget.ImageView;

/**
 * Sets the held view GONE when the animation ends; the other callbacks do nothing.
 */
final class HideOnSlideUpEnd implements com.nineoldandroids.animation.Animator.AnimatorListener {
    final ImageView view;

    HideOnSlideUpEnd(ImageView view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(com.nineoldandroids.animation.Animator a) {
    }

    @Override
    public void onAnimationEnd(com.nineoldandroids.animation.Animator a) {
        // GONE rather than INVISIBLE, so the icon takes no space and no clicks until
        // animateDownSwap shows it again.
        view.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationCancel(com.nineoldandroids.animation.Animator a) {
    }

    @Override
    public void onAnimationRepeat(com.nineoldandroids.animation.Animator a) {
    }
}
