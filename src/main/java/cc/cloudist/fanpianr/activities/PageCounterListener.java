/*
 * Keeps a gallery's page counter label in step with its ViewPager by rewriting it as one-based
 * "current / total" text while the pager scrolls.
 */
package cc.cloudist.fanpianr.activities;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

import java.util.List;

class PageCounterListener implements ViewPager.OnPageChangeListener {

  final ImagesGalleryActivity activity;
  final TextView indicator;
  final List pages;

  PageCounterListener(ImagesGalleryActivity activity, TextView indicator, List pages) {
    this.activity = activity;
    this.indicator = indicator;
    this.pages = pages;
  }

  @Override
  public void onPageScrollStateChanged(int value) {

  }

  @Override
  public void onPageScrolled(int position, float fraction, int offset) {
    // Uses the pager's current item, not the scroll position argument: item 0 of 5 pages shows "1
    // / 5", and item 4 shows "5 / 5".
    indicator.setText((activity.pager.getCurrentItem() + 1) + " / " + pages.size());
  }

  @Override
  public void onPageSelected(int page) {
  }

}
