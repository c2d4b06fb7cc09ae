package cc.cloudist.fanpianr;

/**
 * Removes the popup from parent in b; showPopup adds a new one each time.
 */
class RemovePopupOnEnd implements com.d.a.b_2 {
    final PopupDismissListener owner;

    RemovePopupOnEnd(PopupDismissListener owner) {
        this.owner = owner;
    }

    @Override
    public void a(com.d.a.a_2 a) {
    }

    @Override
    public void b(com.d.a.a_2 a) {
        owner.parent.removeView(owner.view);
    }

    @Override
    public void c(com.d.a.a_2 a) {
    }
}
