/*
 * Robolectric tests of the city picker reached from Explore's city button. open builds Explore
 * with a given located city, clicks the filter, takes the started CitiesActivity intent and starts
 * it, keeping Explore and that intent in fields so later steps can reopen the picker or feed its
 * result back. answer checks the picker finished with result code 0 and reads its city extra, and
 * search types into the search box and collects the result list's items. Cleanup reuses
 * ExploreTest's stop, which clears the location property and stops the shared server.
 */
package cc.cloudist.fanpianr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cc.cloudist.fanpianr.activities.CitiesActivity;

/** The city picker, opened from Explore's city button. */
@RunWith(RobolectricTestRunner.class)
public class CitiesTest {
    /**
     * Kept so a test can hand the picker's result back to Explore with receiveResult.
     */
    Activity explore;
    /**
     * The picker's start intent, reused to open a fresh picker after an earlier one has finished.
     */
    Intent picker;

    @After
    public void stop() {
        // ExploreTest keeps its server in a static field, so a new instance's stop clears the
        // location property and stops the server that ExploreTest.explore started for these tests.
        new ExploreTest().stop();
    }

    Activity open(String located) throws Exception {
        explore = ExploreTest.explore(located);
        explore.findViewById(R.id.city_filter).performClick();
        picker = ExploreTest.next(explore, CitiesActivity.class);
        return Host.start(picker);
    }

    static ListView side(Activity c) {
        return (ListView) c.findViewById(R.id.side);
    }

    /** The city the picker answered with (result code 0), or null. */
    static String answer(Activity c) {
        assertTrue(c.isFinishing());
        assertEquals(0, shadowOf(c).getResultCode());
        Intent data = shadowOf(c).getResultIntent();
        // A picker that finished without a result intent yields null here instead of failing,
        // which the back-button cases rely on.
        return data == null ? null : data.getStringExtra("city");
    }

    static List<String> search(Activity c, String text) {
        ((EditText) c.findViewById(R.id.search_box)).setText(text);
        ListAdapter results = ((ListView) c.findViewById(R.id.list)).getAdapter();
        List<String> shown = new ArrayList<String>();
        for (int i = 0; i < results.getCount(); i++) shown.add((String) results.getItem(i));
        return shown;
    }

    @Test
    public void cityRowIsAnsweredAndRequested() throws Exception {
        Activity c = open("北京市");
        // Waits until Explore has loaded its 15 albums, so the later drop to 5 rows can only come
        // from the picked city.
        ExploreTest.rows(explore, 15);
        String shown = Host.text(side(c));
        assertTrue(shown, shown.startsWith("A\n鞍山\n安庆\nB\n北京\n"));
        ListView list = side(c);
        int row = 0;
        while (!"广州".equals(list.getAdapter().getItem(row))) row++;
        list.performItemClick(null, row, row);
        assertEquals("广州", answer(c));
        // Delivers the picker's result intent to Explore as the answer to its request, as the
        // framework would after the picker finishes.
        shadowOf(explore).receiveResult(picker, 0, shadowOf(c).getResultIntent());
        ExploreTest.rows(explore, 5);
        assertEquals("广州", ExploreTest.text(explore, R.id.locate_text));
        assertEquals(1, ExploreTest.prefs(explore).getInt("explore_index", -1));
    }

    @Test
    public void searchResultLocatedRowAndBack() throws Exception {
        Activity c = open("上海市");
        assertEquals("上海", ExploreTest.text(c, R.id.location));
        // The shown location is the located value minus its last character, and tapping the locate
        // row answers with that shown form.
        c.findViewById(R.id.locate).performClick();
        assertEquals("上海", answer(c));
        c = Host.start(picker);
        // A query typed in capitals matches by pinyin prefix; while results show, the side index
        // is hidden.
        assertEquals(Arrays.asList("广州"), search(c, "GUANG"));
        assertEquals(View.GONE, side(c).getVisibility());
        // Lets the result list lay out its children so getChildAt(0) is not null.
        Host.idle(100);
        ((ListView) c.findViewById(R.id.list)).getChildAt(0).performClick();
        assertEquals("广州", answer(c));
        // With the location property cleared the picker shows its failure text, and tapping the
        // locate row then keeps the picker open instead of answering.
        System.clearProperty("location.city");
        c = Host.start(picker);
        assertEquals("定位失败", ExploreTest.text(c, R.id.location));
        c.findViewById(R.id.locate).performClick();
        assertFalse(c.isFinishing());
        // Both back buttons finish without a city, so answer returns null for each.
        c.findViewById(R.id.back_cities_2).performClick();
        assertNull(answer(c));
        c = Host.start(picker);
        c.findViewById(R.id.back_cities_3).performClick();
        assertNull(answer(c));
    }

    /** Chinese prefixes first; only when none matches, pinyin prefixes typed in any case. */
    @Test
    public void searchPasses() throws Exception {
        Activity c = open(null);
        assertEquals(Arrays.asList("南京", "南宁"), search(c, "南"));
        assertEquals(Arrays.asList("南京", "南宁"), search(c, "NAN"));
        // Lowercase input also matches: xi is a prefix of both cities' pinyin, so two results come
        // back.
        assertEquals(Arrays.asList("西安", "厦门"), search(c, "xi"));
        assertEquals(Arrays.asList("苏州"), search(c, "Su"));
        // Clearing the box restores the index list and hides the result list.
        search(c, "");
        assertEquals(View.VISIBLE, side(c).getVisibility());
        assertEquals(View.GONE, c.findViewById(R.id.list).getVisibility());
    }

    /** The index strip's slots map to the letters; above and below it clamp to A and Z. */
    @Test
    public void sideIndexLetters() throws Exception {
        Activity c = open(null);
        ListView list = side(c);
        float density = c.getResources().getDisplayMetrics().density;
        float x = list.getWidth() - 22 * density;
        // The test's model of the index strip: a column 22 dp in from the right, 20 dp of padding
        // at top and bottom, and 22 equal slots between; at density 1 on a 480 px list a slot is
        // (480 - 40) / 22 = 20 px.
        float slot = (list.getHeight() - 40 * density) / 22f;
        // Centre of slot 6 counted from 0, the seventh letter after A, which is expected to bring
        // the G section into view.
        touch(list, x, 20 * density + 6.5f * slot);
        assertTrue(Host.text(list).contains("\nG\n广州\n"));
        // 12 dp above the bottom lies in the bottom padding, past the last slot, and still selects
        // Z; 12 dp from the top lies in the top padding and clamps to A at position 0.
        touch(list, x, list.getHeight() - 12 * density);
        assertTrue(Host.text(list).contains("\nZ\n郑州\n"));
        touch(list, x, 12 * density);
        assertEquals(0, list.getFirstVisiblePosition());
    }

    static void touch(View view, float x, float y) {
        // A down and an up 50 ms apart at one point, then an idle so the list's resulting scroll
        // runs before the caller reads it.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        Host.idle(100);
    }
}
