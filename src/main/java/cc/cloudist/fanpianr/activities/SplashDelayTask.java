package cc.cloudist.fanpianr.activities;

/**
 * Waits on its own thread while the splash shows, then goes home on the UI thread.
 */
class SplashDelayTask implements Runnable {
    final SplashActivity activity;

    SplashDelayTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            // Waits 1500 ms. An interrupt ends the wait early, but the screen still goes home.
            Thread.sleep(1500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // goHome always runs on the UI thread, never on this waiting thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.goHome();
            }
        });
    }
}
