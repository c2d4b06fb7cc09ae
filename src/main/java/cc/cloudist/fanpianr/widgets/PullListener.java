/*
 * Drives a RefreshHeader from the pull-to-refresh library's UI callbacks. Position changes set the
 * pull frame and a status text, refresh begin starts the loading animation, and reset or
 * completion stop it.
 */
package cc.cloudist.fanpianr.widgets;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

class PullListener implements PtrUIHandler {
    final UltraPtrView view;
    boolean loading;

    PullListener(UltraPtrView view) {
        this.view = view;
        this.loading = false;
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {
        // Reset restores the same text as a short pull, and stopAnimation clears frameIndex.
        view.header.stopAnimation();
        view.header.setStatusText("下拉刷新");
        loading = false;
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUp, byte status, PtrIndicator pos) {
        float percent = pos.getCurrentPercent();
        if (isUp) {
            // 1.2 is the same threshold at which RefreshHeader.setPullProgress stops showing pull
            // frames, so the text and the image switch together. The text changes only when isUp
            // is true.
            if (percent > 1.2) {
                view.header.setStatusText("释放更新");
            } else {
                view.header.setStatusText("下拉刷新");
            }
        }
        view.header.setPullProgress(percent);
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        view.header.setStatusText("加载中...");
        view.header.startAnimation();
        loading = true;
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        view.header.setStatusText("更新完成");
        view.header.stopAnimation();
    }
}
