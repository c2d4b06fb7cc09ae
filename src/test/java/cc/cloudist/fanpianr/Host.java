package cc.cloudist.fanpianr;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.concurrent.Callable;

import apiserver.ApiServer;

/**
 * The host's part under Robolectric: starts the stand-in server, launches activities as the
 * system would, runs the main looper in bounded waits, and reads what a screen shows.
 */
public final class Host {
    private Host() {
    }

    /** Starts the stand-in API server on a free port and points the app at it. */
    public static ApiServer startServer() throws Exception {
        // Port 0 picks a free port. The base is set before any activity starts, so the first
        // request uses it.
        ApiServer server = ApiServer.start(0);
        System.setProperty("api.base", server.baseUrl());
        return server;
    }

    /** Starts the manifest's MAIN/LAUNCHER activity the way the launcher does. */
    public static Activity launch() throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        // If the manifest has no launcher activity, info is null and this throws.
        return start(intent.setClassName(info.activityInfo.packageName, info.activityInfo.name));
    }

    /** Launches the app and follows the splash to the screen it opens (home). */
    public static Activity home() throws Exception {
        return follow(launch(), 5000);
    }

    /** Creates, resumes and shows the activity an intent names. */
    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().visible().get();
        // visible() does not report window focus; code that waits for focus needs this call.
        activity.onWindowFocusChanged(true);
        // Lets the work posted during start-up run before the caller looks at the screen.
        idle(200);
        return activity;
    }

    /** Starts the next activity that the given one asked for; waits up to ms for the request. */
    public static Activity follow(final Activity from, long ms) throws Exception {
        final Intent[] next = new Intent[1];
        waitFor(ms, new Callable<Boolean>() {
            public Boolean call() {
                // Reading the next started activity consumes it, so the same request is never
                // followed twice.
                next[0] = shadowOf(from).getNextStartedActivity();
                return next[0] != null;
            }
        });
        // Fails with a message naming the activity, instead of a null pointer in start.
        if (next[0] == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " started no activity");
        }
        return start(next[0]);
    }

    /** Runs the main looper and lets background threads work for about ms milliseconds. */
    public static void idle(long ms) {
        long end = System.currentTimeMillis() + ms;
        do {
            // Each pass moves the looper clock one 16 ms frame, then sleeps 10 ms of real time so
            // background threads can deliver. The do-while makes even ms = 0 run one frame.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            sleep(10);
        } while (System.currentTimeMillis() < end);
    }

    /** Runs the main looper until the condition holds or ms milliseconds pass; returns it. */
    public static boolean waitFor(long ms, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + ms;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            if (condition.call()) {
                return true;
            }
            // The condition is checked once more after the deadline's last frame before giving up.
            if (System.currentTimeMillis() > end) {
                return false;
            }
            sleep(10);
        }
    }

    /**
     * Runs the main looper in 16 ms frames of at most 100 tasks until done and nothing is due, or ms
     * pass. ultra-ptr's scroller re-posts itself at once: idleFor would run it at one instant forever.
     */
    public static boolean frames(long ms, Callable<Boolean> done) throws Exception {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (long end = System.currentTimeMillis() + ms; System.currentTimeMillis() < end; Thread.sleep(5)) {
            long frameEnd = SystemClock.uptimeMillis() + 16;
            for (int i = 0; i < 100; i++) {
                // A next time of 0 means no task is scheduled.
                long next = looper.getNextScheduledTaskTime().toMillis();
                // The frame ends when nothing is due within it. The 100-task cap keeps a task that
                // re-posts itself from stalling the loop.
                if (looper.isIdle() && (next == 0 || next > frameEnd)) {
                    break;
                }
                looper.runOneTask();
            }
            if (SystemClock.uptimeMillis() < frameEnd) {
                // Moves the clock to the frame's end, so delayed tasks become due in the next
                // frame.
                ShadowSystemClock.advanceBy(Duration.ofMillis(frameEnd - SystemClock.uptimeMillis()));
            }
            // Also requires an idle looper, so no animation is left half-run.
            if (done.call() && looper.isIdle()) {
                return true;
            }
        }
        return false;
    }

    /** A finger drag down the view's middle, in 20 px moves. */
    public static void drag(View view, int fromY, int toY) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 160, fromY, 0));
        for (int y = fromY; y <= toY; y += 20) {
            // Event time grows with y, so the moves carry later times. For example, 20 to 280
            // sends 14 moves, at y = 20, 40, …, 280.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 160, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + toY + 20, MotionEvent.ACTION_UP, 160, toY, 0));
    }

    /** The text of every shown TextView under the view, one per line. */
    public static String text(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // Skips INVISIBLE and GONE views, along with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped, so the lines match only what the screen shows.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /**
     * Draws the activity's window into a PNG file. Nothing draws the window here between frames, and
     * Fresco fades an image in (300 ms) from the first draw after it arrived: draw, let the fade run
     * on the clock, draw again.
     */
    public static File screenshot(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        // At least 1 × 1, because createBitmap throws on a zero dimension.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // 25 frames of 16 ms make 400 ms, longer than the 300 ms fade.
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        // Cleared to transparent, so the second draw is not blended over the first.
        bitmap.eraseColor(0);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return file;
    }

    /** Whether the view, drawn (Fresco fades in from the first draw), is opaque in the middle. */
    public static boolean opaque(View view) {
        // The view must be laid out; a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The top byte is alpha; only 0xff counts as opaque.
        return bitmap.getPixel(view.getWidth() / 2, view.getHeight() / 2) >>> 24 == 0xff;
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // Restores the interrupt flag, so the caller can still see the interrupt.
            Thread.currentThread().interrupt();
        }
    }
}
