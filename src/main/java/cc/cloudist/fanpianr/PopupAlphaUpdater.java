/*
 * Update listener that PopupDismissListener attaches to its fade-out animator; it applies each
 * frame's value as the backdrop's alpha.
 */
package cc.cloudist.fanpianr;

import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.animation.ValueAnimator.AnimatorUpdateListener;
import com.nineoldandroids.view.ViewHelper;

/**
 * Feeds backView with animation.getAnimatedValue(); the cast throws unless it is a Float.
 */
@SuppressWarnings("deprecation")
class PopupAlphaUpdater implements AnimatorUpdateListener {
    final PopupDismissListener owner;

    PopupAlphaUpdater(PopupDismissListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // ViewHelper.setAlpha also works below API 11, where View.setAlpha does not exist.
        ViewHelper.setAlpha(owner.backView, (Float) animation.getAnimatedValue());
    }
}
