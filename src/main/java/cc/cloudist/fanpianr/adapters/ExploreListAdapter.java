/*
 * Backs the explore list: each album becomes a row with its photographer's avatar, name and level
 * label above a grid of up to six photos, and one extra footer row drives paging. appendItems adds
 * pages, marks the end when a page has fewer than 15 albums and saves the first pages in the
 * background. A footer bound while loading asks the load-more listener for the next page.
 * setFlinging switches unloaded rows to placeholders, and two position sets remember which rows
 * already got real images; offline, a delayed handler message clears the loading flag again.
 */
package cc.cloudist.fanpianr.adapters;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cc.cloudist.fanpianr.AppUtils;
import cc.cloudist.fanpianr.ExploreListener;
import cc.cloudist.fanpianr.LoadMoreListener;
import cc.cloudist.fanpianr.R;
import cc.cloudist.fanpianr.models.Album;
import cc.cloudist.fanpianr.models.User;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ExploreListAdapter extends BaseAdapter {

  /**
   * Albums in display order; a row position indexes this list directly, and the footer sits one
   * past its end.
   */
  List<Album> items = new ArrayList<>();
  Context context;
  LoadMoreListener loadMoreListener;
  /**
   * Read directly by the cell click listeners and passed to the grid binder for photo taps.
   */
  ExploreListener photoListener;
  private int width;
  private Uri placeholderUri;
  /**
   * While flinging, rows not yet loaded show placeholders instead of images.
   */
  private boolean flinging = false;
  /**
   * Positions whose avatar was loaded for real; such rows keep loading real images even during a
   * fling. Nothing in this class removes entries, so positions stay marked across refreshes.
   */
  private Set<Integer> loadedCovers = new HashSet<>();
  /**
   * Same bookkeeping, kept separately, for each row's photo grid.
   */
  private Set<Integer> loadedPhotos = new HashSet<>();
  /**
   * Rows reported to the list: album count plus one footer row, so it is 1 when there are no
   * albums.
   */
  private int itemCount = 1;
  /**
   * Set once a page comes back short; the footer then shows the last-page text instead of offering
   * more.
   */
  private boolean endReached = false;
  /**
   * True while a next page is requested; a footer bound in this state shows the spinner and calls
   * loadMore.
   */
  private boolean loading = false;
  /**
   * Delivers the delayed offline reset back to resetLoading.
   */
  private ExploreRefreshHandler handler;

  private LayoutInflater inflater;

  /**
   * width is the row width in pixels the grid is sized from; the placeholder URI points at a
   * transparent drawable used for unloaded grid cells during a fling.
   */
  public ExploreListAdapter(LayoutInflater inflater, int width, Context context) {
    this.inflater = inflater;
    this.width = width;
    this.context = context;
    placeholderUri = AppUtils.getRawResourceUri(context, R.drawable.transparent_fill);
    handler = new ExploreRefreshHandler(this);
  }

  /**
   * Called from ExploreRefreshHandler to stop the footer spinner after a delay when offline.
   */
  final void resetLoading() {
    // Only clears the flag; the handler rebinds right after so the footer leaves its spinner
    // state.
    this.loading = false;
  }

  /**
   * Assumes a RelativeLayout parent; other layout params make the cast throw.
   */
  private void setTopMargin(View view, int spacing) {
    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
    params.setMargins(0, spacing, 0, 0);
    view.setLayoutParams(params);
  }

  /**
   * Assumes a LinearLayout parent; other layout params make the cast throw.
   */
  private void setLeftMargin(SimpleDraweeView view, int spacing) {
    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
    params.setMargins(spacing, 0, 0, 0);
    view.setLayoutParams(params);
  }

  public void setPhotoListener(ExploreListener photoListener) {
    this.photoListener = photoListener;
  }

  public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
    this.loadMoreListener = loadMoreListener;
  }

  /**
   * Replaces all albums without touching endReached or loading; for 20 albums getCount then
   * returns 21.
   */
  public void setItems(List<Album> galleries) {
    items.clear();
    items.addAll(galleries);
    this.itemCount = galleries.size() + 1;
    notifyDataSetChanged();
  }

  /**
   * refresh drops earlier albums and clears the end flag before the new page is added; page only
   * decides whether to cache.
   */
  public void appendItems(List<Album> galleries, boolean refresh, int page) {
    if (refresh) {
      items.clear();
      itemCount = 1;
      endReached = false;
    }
    // A page below 15 albums is taken as the last; exactly 15 leaves paging open, so a following
    // short or empty page sets the flag.
    if (galleries.size() == 0 || galleries.size() < 15) {
      endReached = true;
    }
    items.addAll(galleries);
    itemCount += galleries.size();
    // Clearing the flag lets the rebind show the load-more label again instead of the spinner.
    loading = false;
    notifyDataSetChanged();
    // Cache the first pages in the background
    if (page < 3) {
      // The task copies items in its constructor on this thread, so later pages don't change what
      // it saves; each page number below 3 saves the whole list so far.
      new Thread(new ExploreSaveTask(this)).start();
    }
  }

  /**
   * A footer bound while the flag is true starts its spinner and calls loadMore. Offline, a
   * message after 1500 ms clears the flag and rebinds so the footer returns to its label.
   */
  public void setLoadingMore(boolean loadingMore) {
    loading = loadingMore;
    notifyDataSetChanged();
    if (!AppUtils.isNetworkConnected(context)) {
      handler.sendEmptyMessageDelayed(0, 1500);
    }
  }

  /**
   * Only the end of a fling rebinds, so visible rows that got placeholders now load their real
   * images.
   */
  public void setFlinging(boolean flinging) {
    this.flinging = flinging;
    if (!flinging) {
      notifyDataSetChanged();
    }
  }

  @Override public int getCount() {
    return itemCount;
  }

  /**
   * Always null; row data is read from items by position instead.
   */
  @Override public Object getItem(int position) {
    return null;
  }

  @Override public long getItemId(int position) {
    return position;
  }

  @Override public int getViewTypeCount() {
    return 2;
  }

  /**
   * Type 0 is an album row and 1 the last row, the footer; with itemCount 5, positions 0–3 are
   * albums and 4 is the footer.
   */
  @Override public int getItemViewType(int position) {
    return position == getCount() - 1 ? 1 : 0;
  }

  @Override public View getView(int position, View convertView, ViewGroup parent) {
    if (getItemViewType(position) == 0) {
      ExploreItemHolder holder;
      if (convertView == null) {
        // With a null parent the layout root's XML layout params are not applied; the sizes below
        // are set in code instead.
        convertView = inflater.inflate(R.layout.list_item_explore, null);
        holder = new ExploreItemHolder();
        holder.cover = (SimpleDraweeView) convertView.findViewById(R.id.cover);
        holder.title = (TextView) convertView.findViewById(R.id.title);
        holder.photo1 = (SimpleDraweeView) convertView.findViewById(R.id.photo1);
        holder.photo2 = (SimpleDraweeView) convertView.findViewById(R.id.photo2);
        holder.photo3 = (SimpleDraweeView) convertView.findViewById(R.id.photo3);
        holder.photo4 = (SimpleDraweeView) convertView.findViewById(R.id.photo4);
        holder.photo5 = (SimpleDraweeView) convertView.findViewById(R.id.photo5);
        holder.photo6 = (SimpleDraweeView) convertView.findViewById(R.id.photo6);
        holder.panel1 = convertView.findViewById(R.id.panel1);
        holder.panel2 = convertView.findViewById(R.id.panel2);
        holder.count = (TextView) convertView.findViewById(R.id.count);
        // Three images and two gaps fill the width: for 1080, imageSize = 1080 / 3.08 = 350 and
        // spacing = (1080 − 1050) / 2 = 15.
        int imageSize = (int) (this.width / 3.08);
        int spacing = (int) ((this.width - imageSize * 3) / 2d);

        // Each band is one image tall; the bottom band is pushed down by one gap.
        View topBand = convertView.findViewById(R.id.top_band);
        ViewGroup.LayoutParams topParams = topBand.getLayoutParams();
        topParams.height = imageSize;
        topBand.setLayoutParams(topParams);
        View bottomBand = convertView.findViewById(R.id.bottom_band);
        ViewGroup.LayoutParams bottomParams = bottomBand.getLayoutParams();
        bottomParams.height = imageSize;
        bottomBand.setLayoutParams(bottomParams);
        setTopMargin(bottomBand, spacing);
        holder.topView = topBand;
        holder.bottomView = bottomBand;

        // Only photos 2, 3, 5 and 6 get a left gap, so photos 1 and 4 start flush.
        setLeftMargin(holder.photo2, spacing);
        setLeftMargin(holder.photo3, spacing);
        setLeftMargin(holder.photo5, spacing);
        setLeftMargin(holder.photo6, spacing);
        for (SimpleDraweeView view : new SimpleDraweeView[] {holder.photo1, holder.photo2, holder.photo3, holder.photo4, holder.photo5, holder.photo6}) {
          view.setOnClickListener(null);
          ViewGroup.LayoutParams params = view.getLayoutParams();
          params.width = imageSize;
          params.height = imageSize;
          view.setLayoutParams(params);
        }

        // Sizes and margins are set only when the row is created; recycled rows keep them.
        convertView.setTag(holder);
      } else {
        holder = (ExploreItemHolder) convertView.getTag();
      }
      // A recycled row may hold listeners from a previous album, so each clickable view is cleared
      // before binding.
      holder.cover.setOnClickListener(null);
      holder.title.setOnClickListener(null);
      holder.photo1.setOnClickListener(null);
      holder.photo2.setOnClickListener(null);
      holder.photo3.setOnClickListener(null);
      holder.photo4.setOnClickListener(null);
      holder.photo5.setOnClickListener(null);
      holder.photo6.setOnClickListener(null);
      // Cleared so a row without a photographer shows no level label from an earlier album.
      holder.count.setText("");
      // Positions past the album list keep the cleared state.
      if (position < items.size()) {
        Album album = items.get(position);
        if (album != null) {
          User user = album.getPhotographer();
          if (user != null) {
            holder.count.setText(ViewBinder.getLabelText(user.getLevel()));
            ViewBinder.setText(holder.title, user.getName());
            holder.title.setOnClickListener(new CellClickListener(this, user));
            // Rows not loaded yet get the default avatar while the flag is set
            if (flinging && !loadedCovers.contains(position)) {
              holder.cover.setImageURI(AppUtils.getRawResourceUri(context, R.drawable.default_avatar));
            } else {
              // Loading for real records the position, so later binds show real images even
              // mid-fling; the avatar becomes clickable only in this branch.
              ViewBinder.loadImage(holder.cover, user.getPortrait(), 1);
              loadedCovers.add(position);
              holder.cover.setOnClickListener(new CellTapListener(this, user));
            }
          }
          // Same rule with its own set: placeholders without photo taps while flinging, otherwise
          // images with taps, after which the row is remembered.
          if (flinging && !loadedPhotos.contains(position)) {
            ViewBinder.showPhotoGrid(holder.photo1, holder.photo2, holder.photo3, holder.photo4, holder.photo5, holder.photo6, album.getPhotos(),
                holder.topView, holder.bottomView, placeholderUri);
          } else {
            ViewBinder.showPhotoGridWithClicks(holder.photo1, holder.photo2, holder.photo3, holder.photo4, holder.photo5, holder.photo6, album.getPhotos(),
                holder.topView, holder.bottomView, photoListener);
            loadedPhotos.add(position);
          }
        }
      }
    } else {
      FooterHolder footer;
      if (convertView == null) {
        convertView = inflater.inflate(R.layout.list_item_footer, parent, false);
        footer = new FooterHolder();
        footer.icon = (ImageView) convertView.findViewById(R.id.icon);
        footer.label = (TextView) convertView.findViewById(R.id.label);
        convertView.setTag(footer);
      } else {
        footer = (FooterHolder) convertView.getTag();
      }
      // With no albums only the footer exists, so both its label and icon are hidden.
      if (itemCount == 1) {
        footer.label.setVisibility(View.GONE);
        footer.icon.setVisibility(View.GONE);
      } else {
        footer.label.setVisibility(View.VISIBLE);
        footer.icon.setVisibility(View.GONE);
        // A recycled footer may still be spinning or hold an old click handler, so both are reset
        // before one state is chosen below.
        convertView.setOnClickListener(null);
        // If the icon's drawable is not an AnimationDrawable the cast throws; it is caught and
        // printed so binding continues.
        try {
          ((AnimationDrawable) footer.icon.getDrawable()).stop();
        } catch (ClassCastException e) {
          e.printStackTrace();
        }
        if (!endReached) {
          if (loading) {
            footer.icon.setVisibility(View.VISIBLE);
            footer.label.setVisibility(View.GONE);
            try {
              ((AnimationDrawable) footer.icon.getDrawable()).start();
            } catch (ClassCastException e) {
              e.printStackTrace();
            }
            // Each bind of the footer while loading calls loadMore again, until appendItems or the
            // offline reset clears the flag.
            loadMoreListener.loadMore();
          } else {
            // Idle and not at the end: the label reads "load more" and a tap on the footer starts
            // the next load.
            footer.label.setText("加载更多");
            convertView.setOnClickListener(new ExploreLoadMoreClickListener(this, footer));
          }
        } else {
          // The label reads "this is already the last page", and the footer keeps no click
          // handler.
          footer.label.setText("已经是最后一页了哦");
        }
      }
    }
    return convertView;
  }
}
