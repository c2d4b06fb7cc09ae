/*
 * Robolectric tests of liking a photo and of the share popup, on the home feed and the
 * photographer page, against the test API server. setUp starts the server and home, waits for the
 * first bound feed row and keeps its album's cover id and photographer uid, which later checks
 * compare with the server's favour count and the share links. The helpers wait instead of
 * sleeping: until fails the test when Host.waitFor gives up after 5 s, row polls for a bound row,
 * shows waits for an icon swap, and send checks what a share handed to the target package.
 */
package cc.cloudist.fanpianr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import apiserver.ApiServer;
import cc.cloudist.fanpianr.models.Album;

/** Issue 6: favourite and share, from the app's start against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class FavouriteShareTest {
    private ApiServer server;
    private Activity home;
    private String photoId;
    private String uid;

    @Before
    public void setUp() throws Exception {
        server = Host.startServer();
        home = Host.home();
        row(home, R.id.my_ptr_stream, R.id.mask);
        Album album = (Album) list(home, R.id.my_ptr_stream).getAdapter().getItem(0);
        // The photo the like taps act on, since the tapped mask belongs to the first row.
        photoId = album.getCover().getId();
        uid = album.getPhotographer().getUid();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void favouriteOnHomeAndPhotographerPage() throws Exception {
        View row = row(home, R.id.my_ptr_stream, R.id.mask);
        int count = server.favourCount(photoId);
        row.findViewById(R.id.mask).performClick(); // the second tap, within 500 ms, is ignored
        tap(row.findViewById(R.id.mask), "点赞成功");
        shows(row, R.id.right_thumb, R.id.flower_hint);
        // One net like despite the doubled tap, so the server count rises by exactly one.
        assertEquals(count + 1, server.favourCount(photoId));
        assertTrue(App.getInstance().getDataStore().isFavored(photoId));

        ((BaseAdapter) list(home, R.id.my_ptr_stream).getAdapter()).notifyDataSetChanged();
        row = row(home, R.id.my_ptr_stream, R.id.mask);
        shows(row, R.id.right_thumb, R.id.flower_hint);

        // Waits past the 500 ms window so the next tap is not ignored as a repeat.
        Host.idle(500);
        tap(row.findViewById(R.id.mask), "取消点赞");
        shows(row, R.id.flower_hint, R.id.right_thumb);
        assertEquals(count, server.favourCount(photoId));
        assertFalse(App.getInstance().getDataStore().isFavored(photoId));

        // The photographer page: its first photo is the newest album's cover, the one above.
        Activity page = photographer();
        row = row(page, R.id.photographer_listView, R.id.icon_container);
        // On the photographer page the same photo is liked through its icon_container, swapping
        // plus for check, and the counts move as on home.
        tap(row.findViewById(R.id.icon_container), "点赞成功");
        shows(row, R.id.check, R.id.plus);
        assertEquals(count + 1, server.favourCount(photoId));
        assertTrue(App.getInstance().getDataStore().isFavored(photoId));
        tap(row.findViewById(R.id.icon_container), "取消点赞");
        shows(row, R.id.plus, R.id.check);
        assertEquals(count, server.favourCount(photoId));
        assertFalse(App.getInstance().getDataStore().isFavored(photoId));
    }

    @Test
    public void shareWithoutWechatGreysItsTargets() throws Exception {
        ViewGroup parent = (ViewGroup) home.findViewById(R.id.my_ptr_container);
        View mask = home.findViewById(R.id.home_container);
        View share = row(home, R.id.my_ptr_stream, R.id.mask).findViewById(R.id.share_icon);
        share.performClick();
        share.performClick(); // within 500 ms: ignored
        // Waits for the dim mask's fade to pass 0.79 alpha before checking it is visible.
        until(() -> mask.getAlpha() > 0.79f);
        assertEquals(View.VISIBLE, mask.getVisibility());
        SharePopupView popup = popup(parent);
        // The popup is the parent's last child and the one below it is not another popup, so the
        // ignored second tap added none.
        assertEquals(parent.getChildAt(parent.getChildCount() - 1), popup);
        assertFalse(parent.getChildAt(parent.getChildCount() - 2) instanceof SharePopupView);
        assertFalse(((ImageView) popup.findViewById(R.id.view_share_wechat_image)).getDrawable() instanceof ColorDrawable);
        assertFalse(((ImageView) popup.findViewById(R.id.view_share_moments_image)).getDrawable() instanceof ColorDrawable);
        popup.findViewById(R.id.view_share_wechat_button).performClick();
        popup.findViewById(R.id.view_share_moments_button).performClick();
        Host.idle(300);
        // Tapping either target without the package installed starts no activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // The overlay answers with a toast instead of sharing.
        tap(popup.findViewById(R.id.view_share_overlay), "敬请期待");
        popup.findViewById(R.id.view_share_cancel).performClick();
        // Cancel removes the popup from the parent and hides the mask again.
        until(() -> popup(parent) == null && mask.getVisibility() == View.GONE);
    }

    @Test
    public void shareToWechatAndMoments() throws Exception {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // Registers a package under the target's name so the app finds it installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);

        // A home row: the photo's link and thumbnail.
        ViewGroup homeLayout = (ViewGroup) home.findViewById(R.id.my_ptr_container);
        row(home, R.id.my_ptr_stream, R.id.mask).findViewById(R.id.share_icon).performClick();
        View preview = popup(homeLayout).findViewById(R.id.view_share_preview_image);
        Intent sent = send(popup(homeLayout), R.id.view_share_wechat_button);
        // The preview image turns opaque once it shows the photo.
        until(() -> Host.opaque(preview)); // the preview shows the photo
        // Scene 0 comes from the first target, 1 from the second, as the moments check below
        // shows.
        assertEquals(0, sent.getIntExtra("scene", -1));
        // The link is a fixed gallery base plus the photo id.
        assertEquals("http://gallery.example:8000/#/photo/" + photoId, sent.getStringExtra("webpage_url"));
        // Tapping the dim container closes the popup.
        home.findViewById(R.id.home_container).performClick();
        until(() -> popup(homeLayout) == null);

        // The photographer page's share button: name, place, link and portrait.
        Activity page = photographer();
        page.findViewById(R.id.header_share).performClick();
        SharePopupView popup = popup((ViewGroup) page.findViewById(R.id.photographer_all_layout));
        sent = send(popup, R.id.view_share_wechat_button);
        assertEquals(0, sent.getIntExtra("scene", -1));
        String name = sent.getStringExtra("title");
        // The description starts with the title and ' - ' and ends with ' - ' and the app name.
        assertTrue(sent.getStringExtra("description").startsWith(name + " - "));
        assertTrue(sent.getStringExtra("description").endsWith(" - 翻片儿 Fanpianr"));
        assertEquals("http://gallery.example:8000/#/photographer/" + uid, sent.getStringExtra("webpage_url"));
        sent = send(popup, R.id.view_share_moments_button);
        assertEquals(1, sent.getIntExtra("scene", -1));
        assertTrue(sent.getStringExtra("title").startsWith(name + " - "));
        assertEquals("http://gallery.example:8000/#/photographer/" + uid, sent.getStringExtra("webpage_url"));
    }

    /** Opens the photographer of home's first row by tapping its name; waits for its photos. */
    private Activity photographer() throws Exception {
        row(home, R.id.my_ptr_stream, R.id.mask).findViewById(R.id.title).performClick();
        Activity page = Host.follow(home, 2000);
        // Returns only once the page's first photo row is bound.
        row(page, R.id.photographer_listView, R.id.icon_container);
        return page;
    }

    /** Waits for the preview to arm the target, taps it and returns what went to WeChat. */
    private Intent send(SharePopupView popup, int target) throws Exception {
        View button = popup.findViewById(target);
        // Targets get click listeners only after the preview loads, so an earlier tap would do
        // nothing.
        until(button::hasOnClickListeners); // the preview has loaded
        button.performClick();
        // The share goes out as an activity start recorded on the application.
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(sent);
        assertEquals("com.tencent.mm", sent.getPackage());
        assertTrue(sent.getStringExtra("title").length() > 0);
        assertTrue(sent.getByteArrayExtra("thumb").length > 0);
        return sent;
    }

    private static void tap(View view, String toast) throws Exception {
        // Reset first so a toast from an earlier tap cannot satisfy the wait.
        ShadowToast.reset();
        view.performClick();
        until(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Waits for the icon swap's slides to end: shown visible, hidden gone. */
    private static void shows(View row, int shown, int hidden) throws Exception {
        // Waits on the hidden icon, which turns gone only when its slide ends, before checking the
        // shown one.
        until(() -> row.findViewById(hidden).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, row.findViewById(shown).getVisibility());
    }

    private static void until(Callable<Boolean> condition) throws Exception {
        assertTrue(Host.waitFor(5000, condition));
    }

    private static SharePopupView popup(ViewGroup parent) {
        // Scans direct children only; a popup nested deeper is not found, and none gives null.
        for (int i = 0; i < parent.getChildCount(); i++) {
            if (parent.getChildAt(i) instanceof SharePopupView) {
                return (SharePopupView) parent.getChildAt(i);
            }
        }
        return null;
    }

    private static ListView list(Activity activity, int id) {
        return (ListView) activity.findViewById(id);
    }

    /** Waits for the first shown row of the list that holds the given view. */
    private static View row(Activity activity, int listId, int inner) throws Exception {
        ListView list = list(activity, listId);
        // A one-element array so the lambda can hand the found row out.
        View[] row = new View[1];
        until(() -> {
            // Stops at the first child whose inner view has a click listener; unbound rows have
            // none, so the wait covers binding too.
            for (int i = 0; i < list.getChildCount() && row[0] == null; i++) {
                View found = list.getChildAt(i).findViewById(inner);
                row[0] = found != null && found.hasOnClickListeners() ? list.getChildAt(i) : null;
            }
            return row[0] != null;
        });
        return row[0];
    }
}
