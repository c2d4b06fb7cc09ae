package cc.cloudist.fanpianr;

import android.view.View;

import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.animation.ValueAnimator.AnimatorUpdateListener;
import com.nineoldandroids.view.ViewHelper;

/**
 * Feeds the held view with animation.getAnimatedValue(); the cast throws unless it is a Float.
 */
@SuppressWarnings("deprecation")
final class ViewAlphaUpdater implements AnimatorUpdateListener {
    final View view;

    ViewAlphaUpdater(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        ViewHelper.setAlpha(view, (Float) animation.getAnimatedValue());
    }
}
