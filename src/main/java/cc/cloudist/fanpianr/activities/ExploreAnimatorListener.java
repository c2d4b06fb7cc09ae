/*
 * Animation listener that, once an animation ends, hides the explore screen's sort menu and filter
 * button; start, cancel and repeat do nothing.
 */
package cc.cloudist.fanpianr.activities;

import android.view.View;

class ExploreAnimatorListener implements com.nineoldandroids.animation.Animator.AnimatorListener {
	final ExploreActivity activity;

	ExploreAnimatorListener(ExploreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationStart(com.nineoldandroids.animation.Animator animation) {
	}

	@Override
	public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {
		// Hiding waits until the end so both views stay on screen for the whole animation.
		activity.sortMenu.setVisibility(View.GONE);
		activity.filterButton.setVisibility(View.GONE);
	}

	@Override
	public void onAnimationCancel(com.nineoldandroids.animation.Animator animation) {
	}

	@Override
	public void onAnimationRepeat(com.nineoldandroids.animation.Animator animation) {
	}
}
