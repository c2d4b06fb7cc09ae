/*
 * Runnable posted by AppUtils.scrollListToTop that smoothly scrolls the held list to position 0
 * when it runs.
 */
package cc.cloudist.fanpianr;

import android.widget.ListView;

final class ScrollToTopRunnable implements Runnable {
    final ListView listView;

    ScrollToTopRunnable(ListView listView) {
        this.listView = listView;
    }

    @Override
    public void run() {
        listView.smoothScrollToPosition(0);
    }
}
