/*
 * Robolectric tests of the home feed: the splash-to-home start, the first page with its loading
 * dialog, paging by footer tap and by scrolling, pull to refresh, the home page cache, failure
 * toasts, and the message codes of PhotoListRequest. Each test gets its own server; server.hold
 * and release delay its answers so in-between states can be checked, and server.requests records
 * each request so pages can read back the page_index sequence. Connectivity is switched through
 * Robolectric's NetworkInfo shadows, and answering swaps in a one-route HttpServer by pointing the
 * api.base property at it.
 */
package cc.cloudist.fanpianr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

import apiserver.ApiServer;
import cc.cloudist.fanpianr.activities.HomeActivity;
import cc.cloudist.fanpianr.api.PhotoListRequest;
import cc.cloudist.fanpianr.dialogs.LoadingDialog;
import cc.cloudist.fanpianr.dialogs.NetworkErrorDialog;

/** Issue 3: the home feed against the stand-in server (and issue 2's splash-to-home start). */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {
    private static final String FAILED = "网络请求异常, 请稍后再试";
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = Host.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void splashStartsHome() throws Exception {
        assertTrue(Host.follow(Host.launch(), 5000) instanceof HomeActivity);
    }

    @Test
    public void firstPageShowsRowsWhileLoadingDialogWaits() throws Exception {
        // Holding the server leaves the first page unanswered, so the loading dialog and an empty
        // list can be seen.
        server.hold();
        Activity home = Host.home();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof LoadingDialog && loading.isShowing());
        assertEquals(0, rows(home));
        server.release();
        assertTrue(Host.waitFor(5000, () -> rows(home) == 15));
        assertFalse(loading.isShowing());
        // Exactly one request, for page 0, was made.
        assertEquals(Arrays.asList("0"), pages());
        View row = list(home).getChildAt(0);
        assertEquals("小米粒\n广东省 广州市\n第一次拍照\n赞\n分享\n", Host.text(row));
        // Waits for both images to load, which makes them opaque.
        assertTrue(Host.waitFor(3000, () -> Host.opaque(row.findViewById(R.id.thumb)) && Host.opaque(row.findViewById(R.id.photo_thumb))));
        list(home).setSelection(3);
        Host.idle(100);
        assertEquals("林间\nAWP评委\n北京市 北京市\n北海白塔\n赞\n分享\n", Host.text(list(home).getChildAt(0)));
    }

    @Test
    public void footerTapAndListEndLoadMore() throws Exception {
        Activity home = Host.home();
        ListView list = list(home);
        assertTrue(Host.waitFor(5000, () -> rows(home) == 15));
        assertTrue(Host.waitFor(3000, () -> { // the footer only peeks in: no load yet
            // Puts row 15, the footer, 20 px above the list's bottom so only its top shows.
            list.setSelectionFromTop(15, list.getHeight() - 20);
            return footer(home).equals("加载更多\n");
        }));
        // Tapping the footer requests page 1.
        list.getChildAt(list.getChildCount() - 1).performClick();
        assertTrue(Host.waitFor(5000, () -> rows(home) == 30));
        // Scrolling to the end loads page 2, which adds only one album; a page shorter than 15
        // ends paging and brings up the last-page footer.
        assertTrue(toEnd(home, () -> rows(home) == 31));
        assertTrue(toEnd(home, () -> footer(home).equals("已经是最后一页了哦\n")));
        assertEquals(Arrays.asList("0", "1", "2"), pages());
    }

    @Test
    public void pullToRefreshReplacesRowsWithPageZero() throws Exception {
        Activity home = Host.home();
        assertTrue(Host.waitFor(5000, () -> rows(home) == 15));
        assertTrue(toEnd(home, () -> rows(home) == 30));
        List<String> shown = pull(home);
        // LinkedHashSet drops repeats but keeps first-seen order, since each header text is set
        // many times during the drag.
        assertEquals(Arrays.asList("下拉刷新", "释放更新", "加载中...", "更新完成"), new ArrayList<String>(new LinkedHashSet<String>(shown)));
        // The refresh asks for page 0 again after pages 0 and 1.
        assertEquals(Arrays.asList("0", "1", "0"), pages());
    }

    @Test
    public void cacheShowsAtNextStartAndOffline() throws Exception {
        Host.home();
        // Waits until the first load has written the home cache.
        assertTrue(Host.waitFor(5000, () -> App.getInstance().getDataStore().loadPageData("home") != null));
        // Counts the dialogs shown so far, so the later check proves no new one appeared.
        int dialogs = ShadowDialog.getShownDialogs().size();
        online(false);
        Activity home = Host.home();
        // Offline, a new home shows the 15 cached rows without a request, so the server still has
        // one request.
        assertEquals(15, rows(home));
        assertEquals("小米粒\n广东省 广州市\n第一次拍照\n赞\n分享\n", Host.text(list(home).getChildAt(0)));
        assertEquals(1, pages().size());
        online(true);
        server.hold();
        home = Host.home();
        // Online with a cache, the request goes out while the cached rows show and no dialog is
        // added.
        assertTrue(Host.waitFor(3000, () -> pages().size() == 2)); // asked, not answered yet
        assertEquals(15, rows(home));
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        server.release();
    }

    @Test
    public void failureToastsAndDismissesLoadingDialog() throws Exception {
        server.hold();
        Host.home();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof LoadingDialog && loading.isShowing());
        // Stopping the held server makes the pending request fail.
        server.stop();
        assertTrue(Host.waitFor(8000, () -> FAILED.equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(loading.isShowing());
        CountDownLatch gate = new CountDownLatch(1);
        // A 200 answer with error_code 101 also counts as a failure; the gate holds it until the
        // second loading dialog has been checked.
        HttpServer other = answering(200, "{\"error_code\":101,\"data\":[]}", gate);
        try {
            ShadowToast.reset();
            Activity home = Host.home();
            Dialog second = ShadowDialog.getLatestDialog();
            assertTrue(second.isShowing());
            gate.countDown();
            assertTrue(Host.waitFor(5000, () -> FAILED.equals(ShadowToast.getTextOfLatestToast())));
            assertFalse(second.isShowing());
            assertEquals(0, rows(home));
        } finally {
            other.stop(0);
        }
    }

    @Test
    public void homeTabAndBackToTopScrollToTop() throws Exception {
        Activity home = Host.home();
        ListView list = list(home);
        assertTrue(Host.waitFor(5000, () -> rows(home) == 15));
        list.setSelection(5);
        Host.idle(100);
        // The home tab, tapped while already home, scrolls the list back to the top.
        home.findViewById(R.id.nav_home_btn).performClick();
        assertTrue(Host.waitFor(5000, () -> atTop(list)));
        list.setSelection(5);
        Host.idle(100);
        View overlay = home.findViewById(R.id.header_shadow);
        // Dragging the list shows the header_shadow overlay, and tapping it hides it and scrolls
        // back to the top.
        Host.drag(list, 100, 200);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        overlay.performClick();
        assertEquals(View.GONE, overlay.getVisibility());
        assertTrue(Host.waitFor(5000, () -> atTop(list)));
    }

    /** Rule: a full page keeps paging, a short one ends it for good, a refresh starts it over. */
    @Test
    public void pagingEndsAfterShortPageUntilRefresh() throws Exception {
        Activity home = Host.home();
        ListView list = list(home);
        assertTrue(Host.waitFor(5000, () -> rows(home) == 15));
        assertTrue(toEnd(home, () -> rows(home) == 30));
        assertTrue(toEnd(home, () -> rows(home) == 31));
        assertTrue(toEnd(home, () -> footer(home).equals("已经是最后一页了哦\n")));
        // Tapping the last-page footer requests nothing more.
        list.getChildAt(list.getChildCount() - 1).performClick();
        Host.idle(300);
        assertEquals(Arrays.asList("0", "1", "2"), pages());
        // The refresh restarts paging, so pages 0 and 1 are requested again.
        pull(home);
        assertTrue(toEnd(home, () -> rows(home) == 30));
        assertEquals(Arrays.asList("0", "1", "2", "0", "1"), pages());
    }

    /** Rule: a retry after a failed first page still replaces the cached rows, and paging goes on. */
    @Test
    public void retryAfterFailedFirstPageReplacesCachedRows() throws Exception {
        Host.home();
        assertTrue(Host.waitFor(5000, () -> cached() == 15));
        // Requests fail at /down while the 15 cached rows show.
        System.setProperty("api.base", server.baseUrl() + "/down");
        Activity home = Host.home();
        assertTrue(Host.waitFor(5000, () -> FAILED.equals(ShadowToast.getTextOfLatestToast())));
        System.setProperty("api.base", server.baseUrl());
        ListView list = list(home);
        assertTrue(Host.waitFor(3000, () -> {
            list.setSelectionFromTop(15, list.getHeight() - 20);
            return footer(home).equals("加载更多\n");
        }));
        list.getChildAt(list.getChildCount() - 1).performClick();
        // page 0 replaces the rows and goes back to the top (appended, it would make 30 rows)
        Host.waitFor(5000, () -> list.getFirstVisiblePosition() == 0 || rows(home) != 15);
        // The retry asked for page 0 again, not page 1.
        assertEquals(Arrays.asList("0", "0"), pages());
        assertEquals(15, rows(home));
        assertTrue(toEnd(home, () -> rows(home) == 30));
    }

    /** Rule: the "home" cache gives back the rows the network gave, pages 0 and 1 of them. */
    @Test
    public void cacheRoundTripKeepsRows() throws Exception {
        Activity first = Host.home();
        assertTrue(Host.waitFor(5000, () -> rows(first) == 15));
        assertTrue(toEnd(first, () -> rows(first) == 30));
        list(first).setSelection(29);
        Host.idle(100);
        // Text of the 30th album, compared later with the same row read back from the cache
        // offline.
        String last = Host.text(list(first).getChildAt(0));
        // Waits until both pages are cached, 30 albums in all.
        assertTrue(Host.waitFor(5000, () -> cached() == 30));
        online(false);
        Activity home = Host.home();
        assertEquals(30, rows(home));
        list(home).setSelection(29);
        Host.idle(100);
        assertEquals(last, Host.text(list(home).getChildAt(0)));
    }

    /** Rules: only error_code 100 is an answer (another code, none, an HTTP error is a failure);
     * offline without a cache nothing is requested and the network error dialog shows. */
    @Test
    public void errorCodeAndOfflineRules() throws Exception {
        // 1200 is the message for the one accepted case; 1210 comes for every failure below,
        // whether the code is another number, missing or not a number, or the HTTP status is 500.
        assertEquals(1200, answerOf(200, "{\"error_code\":100,\"data\":[]}"));
        assertEquals(1210, answerOf(200, "{\"error_code\":101,\"data\":[]}"));
        assertEquals(1210, answerOf(200, "{\"data\":[]}"));
        assertEquals(1210, answerOf(200, "{\"error_code\":\"ok\"}"));
        assertEquals(1210, answerOf(500, "{\"error_code\":100,\"data\":[]}"));
        assertEquals(1210, answerOf(500, "down"));
        // offline with no cache: no request, the network error dialog
        online(false);
        Host.home();
        assertTrue(ShadowDialog.getLatestDialog() instanceof NetworkErrorDialog);
        assertEquals("请检查网络连接", ((NetworkErrorDialog) ShadowDialog.getLatestDialog()).getTitleText());
        assertTrue(pages().isEmpty());
    }

    private static ListView list(Activity home) {
        return (ListView) home.findViewById(R.id.my_ptr_stream);
    }

    /** Albums in the list (its adapter adds a footer once it has data). */
    private static int rows(Activity home) {
        // Max keeps a list with no footer yet at 0 instead of -1.
        return Math.max(0, list(home).getAdapter().getCount() - 1);
    }

    /** Scrolls to the list's end (again, as rows grow with their images) until the condition holds. */
    private static boolean toEnd(Activity home, Callable<Boolean> until) throws Exception {
        ListView list = list(home);
        return Host.waitFor(5000, () -> {
            // Selecting the last item again on each poll follows the list as it grows, since rows
            // and the footer move while images load.
            list.setSelection(list.getCount() - 1);
            return until.call();
        });
    }

    private static String footer(Activity home) {
        return Host.text(list(home).getChildAt(list(home).getChildCount() - 1));
    }

    private static boolean atTop(ListView list) {
        // Checks the first child's top too: position 0 can be visible while scrolled partly off.
        return list.getFirstVisiblePosition() == 0 && list.getChildAt(0).getTop() == 0;
    }

    /** The page_index of each request the server had, in order. */
    private List<String> pages() {
        List<String> pages = new ArrayList<String>();
        for (String r : server.requests()) {
            // Keeps only the digits after page_index=; a request without that parameter stays
            // whole in the list.
            pages.add(r.replaceAll(".*page_index=(\\d+).*", "$1"));
        }
        return pages;
    }

    private static int cached() {
        String json = App.getInstance().getDataStore().loadPageData("home");
        // Counts the top-level entries of the cached JSON array with Gson; 0 when nothing is
        // cached.
        return json == null ? 0 : new com.google.gson.Gson().fromJson(json, List.class).size();
    }

    private static void online(boolean connected) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Every network info is switched, so offline leaves the app no connection of any kind.
        for (NetworkInfo info : manager.getAllNetworkInfo()) {
            shadowOf(info).setConnectionStatus(connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
        }
    }

    /** The app's base: a server answering status and body once the gate opens. */
    private static HttpServer answering(final int status, final String body, final CountDownLatch gate) throws Exception {
        // Port 0 lets the system choose a free port, read back below for api.base.
        HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        s.createContext("/", ex -> {
            try {
                // Blocks the handler until the gate opens; an interrupt leaves the exchange
                // unanswered.
                gate.await();
            } catch (InterruptedException e) {
                return;
            }
            byte[] bytes = body.getBytes("UTF-8");
            ex.sendResponseHeaders(status, bytes.length);
            ex.getResponseBody().write(bytes);
            ex.close();
        });
        s.start();
        // From here on the app's requests go to this server.
        System.setProperty("api.base", "http://127.0.0.1:" + s.getAddress().getPort());
        return s;
    }

    /** The message PhotoListRequest delivers for that answer. */
    private static int answerOf(int status, String body) throws Exception {
        // A zero-count latch lets the answer go out at once.
        HttpServer s = answering(status, body, new CountDownLatch(0));
        final int[] what = new int[1];
        try {
            new PhotoListRequest().fetch(new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    what[0] = msg.what;
                }
            });
            // The result is not asserted: a timeout leaves 0, which the caller's comparison then
            // fails on.
            Host.waitFor(5000, () -> what[0] != 0);
        } finally {
            s.stop(0);
        }
        return what[0];
    }

    /** From the top, pulls the list's frame down past its refresh point until page 0 is back; returns the header's texts. */
    private static List<String> pull(Activity home) throws Exception {
        list(home).setSelection(0);
        Host.idle(100);
        View ptr = home.findViewById(R.id.my_ptr);
        final List<String> shown = new ArrayList<String>();
        ((TextView) ptr.findViewById(R.id.refresh_text)).addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int a, int b, int c) { }
            public void onTextChanged(CharSequence s, int a, int b, int c) { }
            public void afterTextChanged(Editable s) {
                // Records every text change, repeats included.
                shown.add(s.toString());
            }
        });
        Host.drag(ptr, 20, 280);
        // Done once 15 rows are back and the header's latest text is again the first one of its
        // sequence.
        assertTrue(Host.frames(8000, () -> rows(home) == 15 && shown.get(shown.size() - 1).equals("下拉刷新")));
        return shown;
    }

}
