/*
 * Robolectric tests that tap a photo on the home feed or the explore grid and check the screen it
 * opens against a local API server started for each test. Each test first waits for the list to
 * show a clickable photo. It then builds the screen from the Intent that the tap recorded and
 * drives the main looper, touch events and the network state itself. The drawable's intrinsic
 * width tells which image is shown: 360 for the thumbnail and 720 for the original. Every test
 * ends by checking that the screen finishes with the fade-out exit animation.
 */
package cc.cloudist.fanpianr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.pnikosis.materialishprogress.ProgressWheel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import apiserver.ApiServer;
import cc.cloudist.fanpianr.activities.PhotoViewActivity;
import uk.co.senab.photoview.PhotoView;

/**
 * The full-size viewer (from a home feed photo) and the gallery (from an explore grid photo),
 * against the stand-in server, whose thumbnails are 360 px wide and originals 720 px.
 */
@RunWith(RobolectricTestRunner.class)
public class ViewerTest {
    /**
     * Created in setUp and stopped in tearDown, so each test has its own server and favour counts.
     */
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = Host.startServer();
        // The LocationClient in this document posts a location whose city is this property. Home's
        // location lookup therefore resolves to this city. System properties are JVM-wide, so
        // tearDown clears it to keep it from reaching other test classes.
        System.setProperty("location.city", "北京市");
    }

    @After
    public void tearDown() {
        System.clearProperty("location.city");
        server.stop();
    }

    @Test
    public void feedPhotoShowsThumbnailThenOriginalAndTapCloses() throws Exception {
        Activity viewer = openViewer(feedReady());
        final PhotoView photo = (PhotoView) viewer.findViewById(R.id.photo_view);
        final ProgressWheel wheel = (ProgressWheel) viewer.findViewById(R.id.progress_wheel);
        // Each distinct state of the photo, as width plus " spinning" while the wheel turns, in
        // the order it appears. Polls with no drawable (width 0) are skipped, and so are repeats
        // of the last entry. For example, polls seeing 0, "360 spinning", "360 spinning", "720"
        // record ["360 spinning", "720"]. That proves the thumbnail came first with the wheel
        // turning and that nothing came between it and the original.
        final List<String> seen = new ArrayList<String>();
        assertTrue(Host.waitFor(8000, new Callable<Boolean>() {
            public Boolean call() {
                String state = width(photo) + (wheel.isSpinning() ? " spinning" : "");
                if (width(photo) > 0 && (seen.isEmpty() || !seen.get(seen.size() - 1).equals(state))) {
                    seen.add(state);
                }
                return width(photo) == 720;
            }
        }));
        assertEquals(Arrays.asList("360 spinning", "720"), seen);
        assertFalse(wheel.isSpinning());
        assertEquals(View.GONE, wheel.getVisibility());
        assertClosedByTap(viewer, photo);
    }

    @Test
    public void offlineViewerKeepsThumbnailAndBackCloses() throws Exception {
        Activity home = feedReady();
        // Goes offline before the tap, so the thumbnail is the only image the viewer gets.
        goOffline(home);
        Activity viewer = openViewer(home);
        PhotoView photo = (PhotoView) viewer.findViewById(R.id.photo_view);
        assertStopsAfterTwoSeconds((ProgressWheel) viewer.findViewById(R.id.progress_wheel), photo);
        assertClosedByTap(viewer, photo);

        // Back while the wheel still spins stops it and closes the same way.
        viewer = openViewer(home);
        ProgressWheel wheel = (ProgressWheel) viewer.findViewById(R.id.progress_wheel);
        // Waits only for the thumbnail, then presses Back inside the two seconds before the wheel
        // stops on its own.
        assertTrue(waitWidth((PhotoView) viewer.findViewById(R.id.photo_view), 360));
        assertTrue(wheel.isSpinning());
        viewer.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(wheel.isSpinning());
        assertTrue(viewer.isFinishing());
        assertEquals(R.anim.fade_out, shadowOf(viewer).getPendingTransitionExitAnimationResourceId());
    }

    /** Back before the thumbnail is shown: it arrives after the viewer is destroyed and is dropped. */
    @Test
    public void imageArrivingAfterTheViewerIsDestroyedIsDropped() throws Exception {
        Activity home = feedReady();
        firstPhoto(home).performClick();
        // Built without visible() and pressed Back at once, so the viewer is finishing before any
        // image is decoded.
        ActivityController<PhotoViewActivity> viewer = Robolectric.buildActivity(PhotoViewActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        viewer.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // A real sleep rather than idling the looper, because the decode runs off the main thread.
        // The test asserts nothing after this, so it passes as long as delivering the late image
        // to the destroyed viewer throws nothing.
        Thread.sleep(1500); // the pipeline decodes and posts the thumbnail meanwhile
        viewer.pause().stop().destroy();
        Host.idle(500);
    }

    @Test
    public void galleryOfflineKeepsThumbnailAndTapCloses() throws Exception {
        Activity gallery = openGallery(true);
        // Item 1 is the page for the second photo tapped in openGallery.
        View page = page((ViewPager) gallery.findViewById(R.id.pager), 1);
        PhotoView photo = (PhotoView) page.findViewById(R.id.photo_view);
        assertStopsAfterTwoSeconds((ProgressWheel) page.findViewById(R.id.view_photo_progress_wheel), photo);
        assertClosedByTap(gallery, photo);
    }

    @Test
    public void explorePhotoOpensGalleryAtIndexAndSwipes() throws Exception {
        Activity gallery = openGallery(false);
        ViewPager pager = (ViewPager) gallery.findViewById(R.id.pager);
        TextView counter = (TextView) gallery.findViewById(R.id.page_string);
        int n = pager.getAdapter().getCount();
        // The pager index is 0-based and the counter text is 1-based, so item 1 shows "2 / n".
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2 / " + n, counter.getText().toString());
        View page = page(pager, 1);
        PhotoView photo = (PhotoView) page.findViewById(R.id.photo_view);
        assertTrue(waitWidth(photo, 720));
        assertEquals(View.GONE, page.findViewById(R.id.view_photo_progress_wheel).getVisibility());

        swipeLeft(pager);
        // Lets the fling animation settle; without drawing frames, the pager would not reach item
        // 2.
        frames(gallery, 600);
        assertEquals(2, pager.getCurrentItem());
        assertEquals("3 / " + n, counter.getText().toString());
        photo = (PhotoView) page(pager, 2).findViewById(R.id.photo_view);
        assertTrue(waitWidth(photo, 720));
        assertClosedByTap(gallery, photo);
    }

    /** Home, once the first row's photo has loaded (it is clickable only then). */
    private static Activity feedReady() throws Exception {
        final Activity home = Host.home();
        assertTrue(Host.waitFor(8000, new Callable<Boolean>() {
            public Boolean call() {
                // The row's photo gets its click listener only after it loads. Clicking earlier
                // would start no activity.
                return firstPhoto(home) != null && firstPhoto(home).hasOnClickListeners();
            }
        }));
        return home;
    }

    private static View firstPhoto(Activity home) {
        View row = ((ListView) home.findViewById(R.id.my_ptr_stream)).getChildAt(0);
        return row == null ? null : row.findViewById(R.id.thumb);
    }

    /** Taps the photo and starts the viewer it asks for, without running the looper yet. */
    private static Activity openViewer(Activity home) throws Exception {
        firstPhoto(home).performClick();
        // Robolectric only records the started Intent, so the viewer is built by hand from it.
        // Nothing runs it on the looper until a later idle or wait.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(PhotoViewActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(PhotoViewActivity.class, intent).setup().visible().get();
    }

    /** Home's explore tab, then the second photo of the first album. */
    private Activity openGallery(boolean offline) throws Exception {
        Activity home = Host.home();
        home.findViewById(R.id.nav_explore_btn).performClick();
        Activity explore = Host.follow(home, 1000);
        final ListView list = (ListView) explore.findViewById(R.id.explore_photos);
        assertTrue(Host.waitFor(8000, new Callable<Boolean>() {
            public Boolean call() {
                View row = list.getChildAt(0);
                return row != null && row.findViewById(R.id.photo2) != null
                        && row.findViewById(R.id.photo2).hasOnClickListeners();
            }
        }));
        // Offline only after the grid photos have loaded, so only the gallery's own loads see no
        // network.
        if (offline) {
            goOffline(explore);
        }
        list.getChildAt(0).findViewById(R.id.photo2).performClick();
        return Host.follow(explore, 1000);
    }

    /** Runs the main looper and draws the window each frame, as the display would. */
    private static void frames(Activity activity, long ms) {
        View root = activity.getWindow().getDecorView();
        // The canvas is sized from the decor view. Bitmap.createBitmap throws when the width or
        // height is 0, so the window must already be laid out.
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        // Steps of 16 ms until ms is reached. For ms 600 that is 38 steps, or 608 ms of looper
        // time, each followed by one draw of the window.
        for (long t = 0; t < ms; t += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            root.draw(canvas);
        }
    }

    private static void goOffline(Activity activity) {
        // The shadow reports the default network inactive to code that asks ConnectivityManager.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(false);
    }

    /** The pager's page view for an item (pages are laid out side by side, a margin apart). */
    private static View page(ViewPager pager, int item) {
        // Pages sit at item × (width + margin). For example, item 2 with a 480 px pager and no
        // margin sits at left 960. A page that is not laid out yet matches no child and fails the
        // test.
        int left = item * (pager.getWidth() + pager.getPageMargin());
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == left) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page " + item);
    }

    /** Offline, the thumbnail stays and the wheel stops 2 s after it is shown. */
    private static void assertStopsAfterTwoSeconds(ProgressWheel wheel, PhotoView photo) throws Exception {
        assertTrue(waitWidth(photo, 360));
        // 1500 ms after the thumbnail shows, the wheel still spins. 600 ms later, at 2100 ms, it
        // has stopped, which brackets the two-second delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(wheel.isSpinning());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertFalse(wheel.isSpinning());
        assertEquals(View.GONE, wheel.getVisibility());
        assertEquals(360, width(photo));
    }

    private static int width(PhotoView view) {
        Drawable d = view.getDrawable();
        // 0 means no drawable yet. Otherwise it is the intrinsic width that the tests compare with
        // 360 and 720.
        return d == null ? 0 : d.getIntrinsicWidth();
    }

    private static boolean waitWidth(final PhotoView view, final int w) throws Exception {
        return Host.waitFor(8000, new Callable<Boolean>() {
            public Boolean call() {
                return width(view) == w;
            }
        });
    }

    private static void touch(View view, int action, float x, float y, long down, long at) {
        // Down time and event time are passed separately, so every event of one gesture shares the
        // down time t. recycle returns the event to MotionEvent's pool after dispatch.
        MotionEvent event = MotionEvent.obtain(down, at, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private static void swipeLeft(View pager) {
        long t = SystemClock.uptimeMillis();
        float y = pager.getHeight() / 2f;
        // The drag starts at 90% of the width and moves 10% left each 10 ms for eight moves. It
        // ends at 10%, a drag of 0.8 widths in 90 ms, which moves the pager to the next page.
        float x = pager.getWidth() * 0.9f;
        touch(pager, MotionEvent.ACTION_DOWN, x, y, t, t);
        for (int i = 1; i <= 8; i++) {
            touch(pager, MotionEvent.ACTION_MOVE, x - i * pager.getWidth() * 0.1f, y, t, t + i * 10);
        }
        touch(pager, MotionEvent.ACTION_UP, x - 0.8f * pager.getWidth(), y, t, t + 90);
    }

    /** A single tap on the photo finishes the screen with the fade-out exit animation. */
    private static void assertClosedByTap(final Activity activity, View photo) throws Exception {
        long t = SystemClock.uptimeMillis();
        // Down and up at the same centre point 50 ms apart form a single tap with no movement.
        touch(photo, MotionEvent.ACTION_DOWN, photo.getWidth() / 2f, photo.getHeight() / 2f, t, t);
        touch(photo, MotionEvent.ACTION_UP, photo.getWidth() / 2f, photo.getHeight() / 2f, t, t + 50);
        // Waits for finishing rather than asserting at once, because the tap may be handled only
        // after later looper work.
        assertTrue(Host.waitFor(2000, new Callable<Boolean>() {
            public Boolean call() {
                return activity.isFinishing();
            }
        }));
        // Robolectric records the exit animation passed to overridePendingTransition; this checks
        // it is the fade-out.
        assertEquals(R.anim.fade_out, shadowOf(activity).getPendingTransitionExitAnimationResourceId());
    }
}
