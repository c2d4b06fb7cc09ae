/*
 * Swipeable gallery. onCreate reads lists of thumbnail and original URLs plus a start index from
 * the intent and hands the lists to PhotoPagerAdapter. PageCounterListener keeps the page counter
 * text in step with swipes.
 */
package cc.cloudist.fanpianr.activities;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import cc.cloudist.fanpianr.R;
import cc.cloudist.fanpianr.adapters.PhotoPagerAdapter;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class ImagesGalleryActivity extends android.support.v4.app.FragmentActivity {

    private PhotoPagerAdapter adapter;
    ViewPager pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_gallery);

        // The images_thumb extra is required: its size is the page count, and
        // getStringArrayListExtra returns null when the extra is absent.
        List<String> thumbnails = getIntent().getStringArrayListExtra("images_thumb");
        ArrayList<String> images = getIntent().getStringArrayListExtra("images_origin");
        int index = getIntent().getIntExtra("index", 0);

        pager = (ViewPager) findViewById(R.id.pager);
        // ViewPager raises limits below 1 to 1, so one page is kept on each side.
        pager.setOffscreenPageLimit(0);
        pager.setPageMargin(25);
        TextView pageString = (TextView) findViewById(R.id.page_string);
        // The counter is 1-based, as PageCounterListener shows it: the first page reads "1 / n".
        pageString.setText((index + 1) + " / " + thumbnails.size());
        adapter = new PhotoPagerAdapter(getSupportFragmentManager(), thumbnails, images);
        pager.setAdapter(adapter);
        // Jumps to the start page before the listener is set, which is why the counter text was
        // written by hand above.
        pager.setCurrentItem(index);
        pager.setOnPageChangeListener(new PageCounterListener(this, pageString, thumbnails));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        pager = null;
        adapter = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
