package cc.cloudist.fanpianr.widgets;

import b.a.a.a.a.l;

class PullListener implements l {
    final UltraPtrView view;
    boolean loading;

    PullListener(UltraPtrView view) {
        this.view = view;
        this.loading = false;
    }

    @Override
    public void a(b.a.a.a.a.f frame) {
        view.header.stopAnimation();
        view.header.setStatusText("下拉刷新");
        loading = false;
    }

    @Override
    public void a(b.a.a.a.a.f frame, boolean isUp, byte status, b.a.a.a.a.a.a_2 pos) {
        // The pull ratio drives both the status text and the indicator frame; above 1.2 a release
        // starts loading.
        float percent = pos.w();
        if (isUp) {
            if (percent > 1.2) {
                view.header.setStatusText("释放更新");
            } else {
                view.header.setStatusText("下拉刷新");
            }
        }
        view.header.setPullProgress(percent);
    }

    @Override
    public void b(b.a.a.a.a.f frame) {
    }

    /**
     * Starts the frame animation once loading begins; it is stopped on completion or reset.
     */
    @Override
    public void c(b.a.a.a.a.f frame) {
        view.header.setStatusText("加载中...");
        view.header.startAnimation();
        loading = true;
    }

    @Override
    public void d(b.a.a.a.a.f frame) {
        view.header.setStatusText("更新完成");
        view.header.stopAnimation();
    }
}
