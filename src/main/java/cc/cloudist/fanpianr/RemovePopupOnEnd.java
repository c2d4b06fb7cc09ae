/*
 * Animator listener that PopupDismissListener attaches to the popup's slide-out; it reaches parent
 * and popup through the owner's fields.
 */
package cc.cloudist.fanpianr;

/**
 * Removes the popup from parent in onAnimationEnd; showPopup adds a new one each time.
 */
class RemovePopupOnEnd implements com.nineoldandroids.animation.Animator.AnimatorListener {
    final PopupDismissListener owner;

    RemovePopupOnEnd(PopupDismissListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(com.nineoldandroids.animation.Animator a) {
    }

    @Override
    public void onAnimationEnd(com.nineoldandroids.animation.Animator a) {
        // Removal waits for the 400 ms slide to end, so the popup stays drawn while it moves
        // off-screen.
        owner.parent.removeView(owner.popup);
    }

    @Override
    public void onAnimationCancel(com.nineoldandroids.animation.Animator a) {
    }

    @Override
    public void onAnimationRepeat(com.nineoldandroids.animation.Animator a) {
    }
}
