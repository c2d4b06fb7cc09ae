package cc.cloudist.fanpianr;

/**
 * Two callbacks: onConfirm on acceptance, onCancel on refusal.
 */
public interface LoadMoreListener {
    public void onConfirm();

    public void onCancel();
}
