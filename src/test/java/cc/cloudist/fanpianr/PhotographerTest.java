package cc.cloudist.fanpianr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.ServerSocket;

import apiserver.ApiServer;
import cc.cloudist.fanpianr.activities.PhotographerActivity;
import cc.cloudist.fanpianr.dialogs.LoadingDialog;
import cc.cloudist.fanpianr.dialogs.NetworkErrorDialog;
import com.facebook.drawee.view.SimpleDraweeView;
import in.srain.cube.views.ptr.PtrFrameLayout;

/** The photographer page (issue 4), opened from the home feed against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class PhotographerTest {
    /**
     * The toast text the page shows on any failed load; the dead socket and the unknown uid both
     * expect this same text.
     */
    private static final String ERROR = "网络请求异常, 请稍后再试";
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        // A fresh server for each test; tearDown stops it even when a test fails.
        server = Host.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Scrolls home's feed to the first row by the named photographer and taps the name. */
    private static Activity tapName(Activity home, String name) throws Exception {
        final ListView feed = (ListView) home.findViewById(R.id.my_ptr_stream);
        // More than 5 rows means the feed's first page has arrived.
        assertTrue(Host.waitFor(5000, () -> feed.getCount() > 5));
        View title = null;
        // Only visible rows exist as children, so each position is scrolled into view and idled so
        // its row is bound before the titles are read.
        for (int i = 0; title == null && i < feed.getCount(); i++) {
            feed.setSelection(i);
            Host.idle(50);
            for (int c = 0; c < feed.getChildCount(); c++) {
                TextView t = (TextView) feed.getChildAt(c).findViewById(R.id.title);
                if (t != null && name.contentEquals(t.getText())) title = t;
            }
        }
        // A name that is not in the feed leaves title null, and this line throws a
        // NullPointerException.
        assertTrue(title.performClick());
        return home;
    }

    /** The photographer page opened from home, once its list shows more than the footer. */
    private PhotographerActivity open(String name) throws Exception {
        return open(Host.home(), name);
    }

    private static PhotographerActivity open(Activity home, String name) throws Exception {
        PhotographerActivity page = (PhotographerActivity) Host.follow(tapName(home, name), 2000);
        final ListView list = list(page);
        // More than 2 rows means at least one album row beyond the header and footer. A
        // photographer with no albums stays at 2.
        assertTrue(Host.waitFor(5000, () -> list.getCount() > 2));
        Host.idle(300);
        return page;
    }

    private static ListView list(Activity page) {
        return (ListView) page.findViewById(R.id.photographer_listView);
    }

    private static View header(Activity page) {
        // Child 0 is the header only while the list is scrolled to the top.
        return list(page).getChildAt(0);
    }

    private static PhotographerActivity byIntent(String uid) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The name extra is the uid, so the title bar shows the uid.
        return (PhotographerActivity) Host.start(new Intent(context, PhotographerActivity.class)
                .putExtra("uid", uid).putExtra("name", uid));
    }

    /** Keeps the list scrolled to its end (rows grow as their photos arrive) until it has count rows. */
    private static boolean scrollToEndUntil(final ListView list, final int count) throws Exception {
        return Host.waitFor(5000, () -> {
            // Rows grow as their photos arrive, so the end is reselected on every poll until the
            // last row is really in view.
            list.setSelection(list.getCount() - 1);
            return list.getCount() == count && list.getLastVisiblePosition() == count - 1;
        });
    }

    private static String footer(Activity page) throws Exception {
        ListView list = list(page);
        // Waiting for the current count only scrolls to the end. It does not wait for more rows.
        assertTrue(scrollToEndUntil(list, list.getCount()));
        // Once scrolled to the end, the last child is the footer.
        return Host.text(list.getChildAt(list.getChildCount() - 1)).trim();
    }

    private static boolean sameImage(ImageView view, int res) {
        Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // sameAs compares pixels, so both bitmaps must decode to the same size and config.
        return shown.sameAs(BitmapFactory.decodeResource(view.getResources(), res));
    }

    /** The request of the image view with the given id in a row. */
    private static String drawee(View row, int id) {
        // The controller's string form names its image request, so a URI fragment can be checked
        // with contains.
        return String.valueOf(((SimpleDraweeView) row.findViewById(id)).getController());
    }

    private static int badgeColor(View header) {
        return ((GradientDrawable) header.findViewById(R.id.grapher_level_container).getBackground())
                .getColor().getDefaultColor();
    }

    @Test
    public void profileHeaderThenFirstPage() throws Exception {
        PhotographerActivity page = open("林间");
        assertEquals("u01", page.getIntent().getStringExtra("uid"));
        assertEquals("林间", ((TextView) page.findViewById(R.id.header_title)).getText().toString());
        View header = header(page);
        assertEquals("评委\n所在地\n北京市  北京市\n空间\nhttp://space.example/linjian\n"
                + "网站\nhttp://linjian.example\n微博\nlinjian_photo\n", Host.text(header));
        assertEquals(0xff43a047, badgeColor(header));
        assertTrue(sameImage((ImageView) header.findViewById(R.id.background), R.drawable.photographer_background_28));
        assertTrue(drawee(header, R.id.grapher_avatar).contains("/img/portrait-u01/256x256.png"));
        // 17 = 1 header + 15 album rows of the first page + 1 footer.
        assertEquals(17, list(page).getCount());
        assertTrue(drawee(list(page).getChildAt(1), R.id.cover).contains("/img/u01-15-0/"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof LoadingDialog);
        // The loading dialog was created for the request and has been dismissed once the list
        // filled.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void reachingTheEndAppendsTheLastPage() throws Exception {
        PhotographerActivity page = open("林间");
        final ListView list = list(page);
        // Reaching the end loads the last page: 17 becomes 18, one more row.
        assertTrue(scrollToEndUntil(list, 18));
        assertEquals("已经是最后一页了哦", footer(page));
    }

    @Test
    public void pullToRefreshReinstallsHeaderAndFirstPage() throws Exception {
        PhotographerActivity page = open("林间");
        final ListView list = list(page);
        assertTrue(scrollToEndUntil(list, 18));
        list.setSelection(0);
        Host.idle(100);
        PtrFrameLayout ptr = (PtrFrameLayout) page.findViewById(R.id.photographer_ptr);
        // The host's clock stands still within a looper pass, so the header may not animate.
        ptr.setDurationToCloseHeader(0);
        ptr.autoRefresh();
        // Back to 17 shows the refresh replaced the 18 rows with the first page rather than
        // appending to them.
        assertTrue(Host.waitFor(5000, () -> list.getCount() == 17));
        Host.idle(300);
        assertTrue(Host.text(header(page)).startsWith("评委\n所在地\n北京市  北京市\n"));
        assertEquals("加载更多", footer(page));
    }

    @Test
    public void failedRequestOrUnknownUidToasts() throws Exception {
        Activity home = Host.home();
        // The server stops answering: the page's request waits on a socket nobody serves, then fails.
        ServerSocket dead = new ServerSocket(0, 8, InetAddress.getByName("127.0.0.1"));
        // This is set after home has loaded, so only the photographer page's request goes to the
        // dead socket.
        System.setProperty("api.base", "http://127.0.0.1:" + dead.getLocalPort());
        Host.follow(tapName(home, "林间"), 2000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof LoadingDialog && dialog.isShowing());
        // Closing drops the pending connection, which fails the request.
        dead.close();
        assertTrue(Host.waitFor(8000, () -> ERROR.equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(dialog.isShowing());

        // The real server is back, so this failure can come only from the unknown uid.
        System.setProperty("api.base", server.baseUrl());
        // The reset keeps the earlier toast from satisfying the next wait.
        ShadowToast.reset();
        byIntent("nobody");
        assertTrue(Host.waitFor(5000, () -> ERROR.equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void photographerWithoutAlbumsGetsHeaderAndLastPageFooter() throws Exception {
        PhotographerActivity page = byIntent("u13");
        // 2 = header + footer, with no album rows.
        assertTrue(Host.waitFor(5000, () -> list(page).getCount() == 2));
        Host.idle(300);
        assertEquals("所在地\n四川省  成都市\n", Host.text(header(page)));
        assertEquals("已经是最后一页了哦", footer(page));
    }

    @Test
    public void shareOpensPopupAndBackFinishes() throws Exception {
        PhotographerActivity page = open("林间");
        assertTrue(page.findViewById(R.id.header_share).performClick());
        ViewGroup all = (ViewGroup) page.findViewById(R.id.photographer_all_layout);
        // The popup is added as the last child of the page's root layout.
        SharePopupView popup = (SharePopupView) all.getChildAt(all.getChildCount() - 1);
        assertEquals("林间", popup.title);
        assertEquals("林间 - 北京市 北京市 - 翻片儿 Fanpianr", popup.description);
        assertTrue(popup.link, popup.link.endsWith("/photographer/u01"));
        assertTrue(page.findViewById(R.id.header_back).performClick());
        assertTrue(page.isFinishing());
    }

    @Test
    public void offlineTapShowsNetworkErrorDialog() throws Exception {
        Activity home = Host.home();
        final ListView feed = (ListView) home.findViewById(R.id.my_ptr_stream);
        assertTrue(Host.waitFor(5000, () -> feed.getCount() > 5));
        // Going offline after the feed has loaded makes only the tap see no network.
        shadowOf((ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(false);
        tapName(home, "林间");
        assertTrue(ShadowDialog.getLatestDialog() instanceof NetworkErrorDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Offline, the tap shows the dialog and starts no activity.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void headerShowsOnlyValidRowsAndTheLevelLooks() throws Exception {
        Activity home = Host.home();
        // The same home is reused for both photographers.
        View header = header(open(home, "苏晴"));
        // The header lists only fields that have values; this photographer has no website row.
        assertEquals("AWP\n所在地\n上海市  上海市\n空间\nhttp://space.example/suqing\n微博\nsuqing\n", Host.text(header));
        assertEquals(0xff212121, badgeColor(header));
        assertTrue(sameImage((ImageView) header.findViewById(R.id.background), R.drawable.photographer_background_27));

        header = header(open(home, "小米粒"));
        // INVISIBLE, not GONE, so the badge still takes its space.
        assertEquals(View.INVISIBLE, header.findViewById(R.id.grapher_level_container).getVisibility());
        assertEquals("所在地\n广东省  广州市\n", Host.text(header));
    }
}
