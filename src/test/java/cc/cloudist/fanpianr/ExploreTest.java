/*
 * Robolectric tests of the explore screen, its city and sort filters, album rows, paging and the
 * personal tab, run from the app's home screen against the test API server. The static helpers
 * (explore, rows, next, prefs, text) are also used by CitiesTest, and server is static so both
 * classes share one instance, started lazily by explore and stopped in stop. Tests steer the app
 * through system properties: location.city sets the located city, and its absence makes location
 * fail, while api.base redirects requests, for example to a /down path to force failures.
 */
package cc.cloudist.fanpianr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;


import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import apiserver.ApiServer;
import cc.cloudist.fanpianr.activities.*;
import cc.cloudist.fanpianr.adapters.ExploreListAdapter;
import cc.cloudist.fanpianr.models.Album;
import cc.cloudist.fanpianr.models.Photo;
import cc.cloudist.fanpianr.models.User;
import cc.cloudist.fanpianr.dialogs.LoadingDialog;
import cc.cloudist.fanpianr.dialogs.NoPhotographerDialog;

/** Explore, its tabs and the personal screen, from the app's start against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ExploreTest {
    /**
     * The toast text the app shows when a request fails.
     */
    static final String FAILED = "网络请求异常, 请稍后再试";
    /**
     * Static so CitiesTest's helpers and cleanup reach the same server; null means none is
     * running.
     */
    static ApiServer server;

    @After
    public void stop() {
        // Cleared so a later test calling explore(null) sees location fail rather than a city left
        // over from this one.
        System.clearProperty("location.city");
        if (server != null) server.stop();
        server = null;
    }

    /** From the home screen's explore tab, with the location stand-in at city (null: it fails). */
    static Activity explore(String city) throws Exception {
        // A null city leaves the property unset, which the tests use to make location fail.
        if (city != null) System.setProperty("location.city", city);
        if (server == null) server = Host.startServer();
        Activity home = Host.home();
        home.findViewById(R.id.nav_explore_btn).performClick();
        // Returns the explore activity that the tab click started, followed through Host.follow.
        return Host.follow(home, 2000);
    }

    static ListView list(Activity a) {
        return (ListView) a.findViewById(R.id.explore_photos);
    }

    /** Waits until the list holds n albums (plus the footer). */
    static void rows(Activity a, int n) throws Exception {
        // The adapter count is albums plus one footer row, so n albums means n + 1; the assertion
        // after the wait reports the actual count if the wait ran out.
        Host.waitFor(5000, () -> list(a).getAdapter().getCount() == n + 1);
        assertEquals(n + 1, list(a).getAdapter().getCount());
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static SharedPreferences prefs(Activity a) {
        // The app's own preferences file, opened in private mode (0), where the tests read city,
        // sort and explore_index.
        return a.getSharedPreferences("fanpianr", 0);
    }

    static Intent next(Activity a, Class<?> type) {
        // Takes the next started intent that Robolectric recorded, so each call consumes one start
        // and a second call sees the following one.
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static boolean reorders(Intent intent) {
        // Tab switches must bring an existing activity forward instead of stacking a new one.
        return (intent.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0;
    }

    static void back(Activity a) {
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    static void sort(Activity a, int id) {
        a.findViewById(R.id.show_sort).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.explore_sort_menu).getVisibility());
        a.findViewById(id).performClick();
        // Lets the menu's hiding run so it is gone before the check.
        Host.idle(500);
        assertEquals(View.GONE, a.findViewById(R.id.explore_sort_menu).getVisibility());
    }

    /** Scrolls to the end of the list as a finger does; returns the footer. */
    static View footer(Activity a) {
        ListView list = list(a);
        // Fifty scrolls of 200 px, 10000 px in all, drive the list past its end the way a finger
        // would, so scroll-triggered loading fires.
        for (int i = 0; i < 50; i++) list.scrollListBy(200);
        Host.idle(100);
        // Once the list is at its end, the last visible child is the footer row.
        return list.getChildAt(list.getChildCount() - 1);
    }

    /** Pulls the list down and waits for page 0, moving the clock between tasks (the pull
     *  frame's scroll checker reposts itself until its scroller ends: one idle never returns). */
    static void refresh(Activity a) throws Exception {
        list(a).setSelection(0);
        Host.idle(100);
        View ptr = a.findViewById(R.id.pull_refresh_explore);
        Host.drag(ptr, 20, 280);
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + 5000;
        // The loop resets i whenever the count is not 16 (15 albums plus the footer), so it exits
        // only after 100 passes in a row at 16, or when 5 s of wall time run out.
        for (int i = 0; i < 100 && System.currentTimeMillis() < end; i++) {
            // Each pass moves Robolectric's clock by one 16 ms frame and runs at most 100 queued
            // tasks, since the reposting checker never lets the looper go idle.
            ShadowSystemClock.advanceBy(Duration.ofMillis(16));
            for (int j = 0; j < 100 && !looper.isIdle(); j++) looper.runOneTask();
            // Gives the background request thread real time to deliver its answer.
            Thread.sleep(10);
            if (list(a).getAdapter().getCount() != 16) i = 0;
        }
        assertEquals(16, list(a).getAdapter().getCount());
    }

    @Test
    public void tabsAndBack() throws Exception {
        server = Host.startServer();
        Activity home = Host.home();
        home.findViewById(R.id.nav_explore_btn).performClick();
        Intent intent = next(home, ExploreActivity.class);
        assertTrue(reorders(intent));
        Activity explore = Host.start(intent);
        explore.findViewById(R.id.go_home).performClick();
        assertTrue(reorders(next(explore, HomeActivity.class)));
        // Back from explore finishes the home activity as well, so both end together.
        back(explore);
        assertTrue(explore.isFinishing() && home.isFinishing());
        home = Host.home();
        back(home);
        assertTrue(home.isFinishing());
    }

    @Test
    public void locatedCityIsToastedRequestedAndSaved() throws Exception {
        Activity a = explore("上海市");
        rows(a, 6);
        assertEquals("当前城市: 上海", ShadowToast.getTextOfLatestToast());
        assertEquals("上海", text(a, R.id.locate_text));
        assertEquals("上海", prefs(a).getString("city", null));
    }

    @Test
    public void failedLocationKeepsTheSavedCity() throws Exception {
        // Saves a city before Explore starts; with location failing, Explore shows this saved
        // city.
        org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("fanpianr", 0).edit().putString("city", "广州").commit();
        Activity a = explore(null);
        assertEquals("定位失败, 请检查网络及设置", ShadowToast.getTextOfLatestToast());
        assertEquals("广州", text(a, R.id.locate_text));
    }

    @Test
    public void sortMenu() throws Exception {
        Activity a = explore("北京市");
        rows(a, 15);
        sort(a, R.id.sort_hottest);
        // The preference is polled because it is written some time after the click, not at once.
        Host.waitFor(3000, () -> "hottest".equals(prefs(a).getString("sort", null)));
        assertEquals("当日最热", text(a, R.id.current_sort_text));
        rows(a, 15);
        sort(a, R.id.sort_newest);
        Host.waitFor(3000, () -> "newcomer".equals(prefs(a).getString("sort", null)));
        assertEquals("最新注册", text(a, R.id.current_sort_text));
        assertEquals(1, prefs(a).getInt("explore_index", -1));
        // the current sort only hides the menu (a request would fail here)
        System.setProperty("api.base", server.baseUrl() + "/down");
        sort(a, R.id.sort_newest);
        assertFalse(FAILED.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void albumRows() throws Exception {
        Activity a = explore("上海市");
        rows(a, 6);
        View two = list(a).getChildAt(0);
        // Waits until the row is bound: photo2 only gets its click listener then.
        Host.waitFor(5000, () -> two.findViewById(R.id.photo2).hasOnClickListeners());
        assertTrue(Host.text(two).startsWith("阿澜\nAWP黄带\n"));
        assertTrue(((com.facebook.drawee.view.SimpleDraweeView) two.findViewById(R.id.cover)).hasController());
        // The first album has two photos, so photo3 stays invisible (keeping its grid space) and
        // the bottom band is gone, while the second row's band shows.
        assertEquals(View.INVISIBLE, two.findViewById(R.id.photo3).getVisibility());
        assertEquals(View.GONE, two.findViewById(R.id.bottom_band).getVisibility());
        assertEquals(View.VISIBLE, list(a).getChildAt(1).findViewById(R.id.bottom_band).getVisibility());
        two.findViewById(R.id.photo2).performClick();
        Intent gallery = next(a, ImagesGalleryActivity.class);
        // The gallery opens at the tapped photo's index, 1 for photo2, with both photos in the
        // thumb and origin lists.
        assertEquals(1, gallery.getIntExtra("index", -1));
        assertEquals(2, gallery.getStringArrayListExtra("images_thumb").size());
        assertTrue(gallery.getStringArrayListExtra("images_origin").get(1).contains("u05-1-1"));
        // Both the title and the cover open the photographer page, one checked by uid and the
        // other by name.
        two.findViewById(R.id.title).performClick();
        assertEquals("u05", next(a, PhotographerActivity.class).getStringExtra("uid"));
        two.findViewById(R.id.cover).performClick();
        assertEquals("阿澜", next(a, PhotographerActivity.class).getStringExtra("name"));
    }

    /** A recycled row bound to an album without photos hides its grid; one with two shows a band. */
    @Test
    public void recycledRowFollowsItsNewAlbum() throws Exception {
        Activity a = explore("上海市");
        rows(a, 6);
        View row = list(a).getChildAt(1);
        assertEquals(View.VISIBLE, row.findViewById(R.id.bottom_band).getVisibility());
        User user = new User("u99", "空", null, 0, null);
        Photo photo = new Photo(server.baseUrl() + "/img/x/36x36.png", server.baseUrl() + "/img/x/72x72.png", 36, 36, 72, 72, "x");
        ExploreListAdapter adapter = (ExploreListAdapter) list(a).getAdapter();
        // Two albums, one with no photos and one with two, so one row view can be rebound to each
        // in turn.
        adapter.setItems(Arrays.asList(new Album("空", user, 0, null, new ArrayList<Photo>(), 0),
                new Album("二", user, 2, photo, Arrays.asList(photo, photo), 0)));
        // Passing the same row as the convert view makes the adapter reuse it, so visibility left
        // from the earlier binding has to be reset.
        adapter.getView(0, row, list(a));
        assertEquals(View.GONE, row.findViewById(R.id.top_band).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.bottom_band).getVisibility());
        adapter.getView(1, row, list(a));
        assertEquals(View.VISIBLE, row.findViewById(R.id.top_band).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.photo2).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.bottom_band).getVisibility());
    }

    @Test
    public void loadMoreRefreshAndCache() throws Exception {
        Activity a = explore("北京市");
        rows(a, 15);
        footer(a);
        // Reaching the end loads one more page, 15 rows growing to 20; that short page brings up
        // the footer's last-page text.
        rows(a, 20);
        assertTrue(Host.text(footer(a)).contains("已经是最后一页了哦"));
        refresh(a);
        back(a);
        // A second explore with location failing shows 15 rows while no loading dialog is showing.
        a = explore(null);
        rows(a, 15);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertFalse(dialog instanceof LoadingDialog && dialog.isShowing());
    }

    @Test
    public void cityWithoutPhotographers() throws Exception {
        Activity a = explore("成都市");
        Host.waitFor(3000, () -> ShadowDialog.getLatestDialog() instanceof NoPhotographerDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(Host.text(dialog.getWindow().getDecorView()).contains("成都 暂无摄影师作品"));
        // Confirming the dialog opens the city picker for a result.
        dialog.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        assertEquals(CitiesActivity.class.getName(), shadowOf(a).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    /** A failed request rolls city, sort and page back: the next requests use the old ones. */
    @Test
    public void failureRollsBack() throws Exception {
        Activity a = explore("北京市");
        rows(a, 15);
        String base = server.baseUrl();
        // Requests sent to /down fail, so this sort change fails.
        System.setProperty("api.base", base + "/down");
        sort(a, R.id.sort_hottest);
        Host.waitFor(3000, () -> FAILED.equals(ShadowToast.getTextOfLatestToast()));
        // Reset so the next wait needs a new failure toast instead of matching the first.
        ShadowToast.reset();
        a.findViewById(R.id.city_filter).performClick();
        // Feeds a picker answer straight to Explore without starting the picker.
        shadowOf(a).receiveResult(next(a, CitiesActivity.class), 0, new Intent().putExtra("city", "上海"));
        Host.waitFor(3000, () -> FAILED.equals(ShadowToast.getTextOfLatestToast()));
        System.setProperty("api.base", base);
        // With the base restored, paging goes on with the original city and sort, reaching 20
        // rows.
        footer(a);
        rows(a, 20);
        assertEquals("北京", text(a, R.id.locate_text));
        refresh(a);
        // After a refresh the saved sort and city are still the original ones, not the ones whose
        // requests failed.
        assertEquals("auto", prefs(a).getString("sort", null));
        assertEquals("北京", prefs(a).getString("city", null));
        assertEquals("智能排序", text(a, R.id.current_sort_text));
    }

    @Test
    public void personalTabs() throws Exception {
        server = Host.startServer();
        Activity home = Host.home();
        home.findViewById(R.id.nav_personal_btn).performClick();
        Activity p = Host.follow(home, 1000);
        assertTrue(p instanceof PersonalActivity);
        // Looked up by numeric id rather than an R field; the click must bring HomeActivity
        // forward.
        p.findViewById(0x7f0a007e).performClick();
        assertTrue(reorders(next(p, HomeActivity.class)));
        p.findViewById(0x7f0a007f).performClick();
        assertTrue(reorders(next(p, ExploreActivity.class)));
    }
}
