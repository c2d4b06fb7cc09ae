/*
 * Feeds a list view with one row per album plus a trailing footer row. Albums come in all at once
 * through setItems or page by page through appendItems. appendItems marks the end of the list when
 * a page holds fewer than 15 albums and, for early pages, saves the list to the "home" cache on a
 * background thread. Each album row shows the photographer, location, level label, caption and
 * cover, and routes taps to listener classes that call back into photoListener. While the list is
 * flinging, rows not bound before get placeholder images; the footer shows a spinner and calls
 * loadMoreListener while loadingMore is set, a load-more hint otherwise, or an end-of-list
 * message.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import cc.cloudist.fanpianr.AppUtils;
import cc.cloudist.fanpianr.App;
import cc.cloudist.fanpianr.ExploreListener;
import cc.cloudist.fanpianr.LoadMoreListener;
import cc.cloudist.fanpianr.R;
import cc.cloudist.fanpianr.models.Album;
import cc.cloudist.fanpianr.models.Location;
import cc.cloudist.fanpianr.models.Photo;
import cc.cloudist.fanpianr.models.User;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FeedAdapter extends BaseAdapter {
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;
    private static final int TYPE_COUNT = 2;

    private LayoutInflater inflater;
    /**
     * Albums in display order; HomeCacheWriter copies this list.
     */
    List<Album> items = new ArrayList<Album>(20);
    /**
     * Row count, the albums plus one footer row; it stays 0 until setItems or appendItems runs, so
     * an unfilled adapter shows no footer.
     */
    private int itemCount = 0;
    private boolean flinging = false;
    private boolean unusedFlag = false;
    /**
     * Set when a page arrives with fewer than 15 albums; only a refreshing appendItems clears it.
     */
    private boolean endOfList = false;
    /**
     * While true, each bind of the footer starts the spinner and calls loadMore.
     */
    private boolean loadingMore = false;
    /**
     * Positions whose images have already been bound once. While flinging, positions
     * not in these sets get placeholders instead of real images.
     */
    private Set<Integer> loadedThumbs = new HashSet<Integer>();
    private Set<Integer> loadedPhotos = new HashSet<Integer>();

    private Uri placeholderUri;
    private RefreshHandler feedUpdateHelper;
    private int columnWidth;
    ExploreListener photoListener;
    LoadMoreListener loadMoreListener;
    Context context;


    public FeedAdapter(LayoutInflater inflater, int columnWidth, Context context) {
        this.inflater = inflater;
        this.columnWidth = columnWidth;
        this.context = context;
        // Resolved once and reused for every cover bound during a fling.
        this.placeholderUri = AppUtils.getRawResourceUri(context, R.drawable.post_placeholder);
        this.feedUpdateHelper = new RefreshHandler(this);
    }

    final void resetLoading() {
        // Clears the flag without notifying, so the footer changes only on its next rebind.
        this.loadingMore = false;
    }

    public void setPhotoListener(ExploreListener photoListener) {
        this.photoListener = photoListener;
    }

    public void setLoadMoreListener(LoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    public void setItems(List<Album> items) {
        this.items.clear();
        this.items.addAll(items);
        // The +1 makes room for the footer row.
        this.itemCount = this.items.size() + 1;
        this.notifyDataSetChanged();
    }

    public void appendItems(List<Album> items, boolean refreshed, int previousIndex) {
        if (refreshed) {
            this.items.clear();
            // 1 counts only the footer before the new page is added.
            this.itemCount = 1;
            this.endOfList = false;
        }
        // Example: a page of 15 keeps paging open; a page of 12, or 0, sets endOfList, so the
        // footer shows the last-page message.
        if (items.size() == 0 || items.size() < 15) {
            this.endOfList = true;
        }
        this.items.addAll(items);
        this.itemCount += items.size();
        this.loadingMore = false;
        this.notifyDataSetChanged();
        // Cache writes happen only while previousIndex is below 3; the writer copies the list on
        // this thread before its own thread starts.
        if (previousIndex < 3) {
            new Thread(new HomeCacheWriter(this)).start();
        }
    }

    public void setFlinging(boolean flinging) {
        this.flinging = flinging;
        // Ending a fling rebinds the visible rows so placeholders give way to real images.
        if (!flinging) {
            this.notifyDataSetChanged();
        }
    }

    public void setLoadingMore(boolean loading) {
        // Offline, the call is ignored and the footer keeps its current state.
        if (AppUtils.isNetworkConnected(this.context)) {
            this.loadingMore = loading;
            this.notifyDataSetChanged();
        }
    }


    @Override
    public int getCount() {
        return itemCount;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // The last position, count minus one, is always the footer; every other position is an
        // album.
        return position == getCount() - 1 ? TYPE_FOOTER : TYPE_ITEM;
    }

    @Override
    public int getViewTypeCount() {
        return TYPE_COUNT;
    }

    @Override
    public View getView(int position, View row, ViewGroup parent) {
        if (getItemViewType(position) == TYPE_ITEM) {
            PhotoHolder holder;
            if (row == null) {
                holder = new PhotoHolder();
                row = inflater.inflate(R.layout.item_photo_5, parent, false);
                holder.avatar = (SimpleDraweeView) row.findViewById(R.id.photo_thumb);
                holder.title = (TextView) row.findViewById(R.id.title);
                holder.subtitle = (TextView) row.findViewById(R.id.description);
                holder.cover = (SimpleDraweeView) row.findViewById(R.id.thumb);
                holder.badge = (ImageView) row.findViewById(R.id.share_icon);
                holder.overlay = (RelativeLayout) row.findViewById(R.id.mask);
                holder.leftIcon = (ImageView) row.findViewById(R.id.flower_hint);
                holder.rightIcon = (ImageView) row.findViewById(R.id.right_thumb);
                holder.divider = row.findViewById(R.id.divider);
                holder.label = (TextView) row.findViewById(R.id.role);
                holder.caption = (TextView) row.findViewById(R.id.caption);
                holder.divider.setOnClickListener(null);
                row.setTag(holder);
            } else {
                holder = (PhotoHolder) row.getTag();
            }
            // Recycled rows may carry listeners for another album, so these are cleared before
            // binding; a row whose cover or photographer is null keeps no listener for it.
            holder.cover.setOnClickListener(null);
            holder.avatar.setOnClickListener(null);
            holder.title.setOnClickListener(null);
            holder.overlay.setOnClickListener(null);
            holder.badge.setOnClickListener(null);

            // The footer position never reaches here, and a null album returns the recycled row
            // with its old content.
            if (position < this.items.size()) {
                Album item = this.items.get(position);
                if (item == null) {
                    return row;
                }
                User info = item.getPhotographer();
                Photo photo = item.getCover();

                if (photo != null) {
                    // The data store decides which icon shows: rightIcon when the photo is
                    // favoured, leftIcon otherwise.
                    if (App.getInstance().getDataStore().isFavored(photo.getId())) {
                        holder.rightIcon.setVisibility(View.VISIBLE);
                        holder.leftIcon.setVisibility(View.GONE);
                    }
                    else {
                        holder.rightIcon.setVisibility(View.GONE);
                        holder.leftIcon.setVisibility(View.VISIBLE);
                    }
                    holder.overlay.setOnClickListener(new FavoriteClickListener(this, photo, info, holder));
                    holder.badge.setOnClickListener(new ShareClickListener(this, photo, item, info));
                }

                if (info != null) {
                    ViewBinder.setText(holder.title, info.getName());
                    DetailClickListener listener = new DetailClickListener(this, info);
                    holder.title.setOnClickListener(listener);
                    Location location = info.getLocation();
                    if (location != null) {
                        holder.subtitle.setText(location.getProvince() + " " + location.getCity());
                    }
                    holder.label.setText(ViewBinder.getLabelText(info.getLevel()));
                    // While flinging, an avatar position never loaded before gets the profile
                    // placeholder and no click listener; once loaded, the position is remembered,
                    // so later flings load it directly.
                    if (this.flinging && !this.loadedThumbs.contains(position)) {
                        holder.avatar.setImageURI(AppUtils.getRawResourceUri(context, R.drawable.profile_placeholder_4));
                    } else {
                        ViewBinder.loadImage(holder.avatar, info.getPortrait(), 1);
                        holder.avatar.setOnClickListener(listener);
                        this.loadedThumbs.add(position);
                    }
                }
                String caption = item.getTitle().trim();
                holder.caption.setText(caption);
                if (this.flinging && !this.loadedPhotos.contains(position)) {
                    // Placeholders are centred with FIT_CENTER; real covers are stretched with
                    // FIT_XY and loaded at columnWidth.
                    holder.cover.getHierarchy().setActualImageScaleType(com.facebook.drawee.drawable.ScalingUtils.ScaleType.FIT_CENTER);
                    holder.cover.setImageURI(placeholderUri);
                } else {
                    holder.cover.getHierarchy().setActualImageScaleType(com.facebook.drawee.drawable.ScalingUtils.ScaleType.FIT_XY);
                    ViewBinder.loadPhoto(holder.cover, item.getCover(), 0, this.columnWidth, photoListener);
                    this.loadedPhotos.add(position);
                }
            }
        } else {
            FeedFooterHolder holder;
            if (row == null) {
                row = inflater.inflate(R.layout.item_explore_bottom, parent, false);
                holder = new FeedFooterHolder();
                holder.loadingIcon = (ImageView) row.findViewById(R.id.loading_icon);
                holder.hintText = (TextView) row.findViewById(R.id.loading_text);
                row.setTag(holder);
            } else {
                holder = (FeedFooterHolder) row.getTag();
            }
            // Reset to the plain hint state first, since a recycled footer may still show the
            // spinner or hold a click listener.
            holder.hintText.setVisibility(View.VISIBLE);
            holder.loadingIcon.setVisibility(View.GONE);
            row.setOnClickListener(null);

            try {
                // Stops a running spinner on reuse; the catch covers an icon drawable that is not
                // an AnimationDrawable.
                AnimationDrawable animationDrawable = (AnimationDrawable) holder.loadingIcon.getDrawable();
                animationDrawable.stop();
            } catch (ClassCastException ex) {
                ex.printStackTrace();
            }
            if (!this.endOfList) {
                if (this.loadingMore) {
                    holder.loadingIcon.setVisibility(View.VISIBLE);
                    holder.hintText.setVisibility(View.GONE);
                    try {
                        AnimationDrawable animationDrawable = (AnimationDrawable) holder.loadingIcon.getDrawable();
                        animationDrawable.start();
                    } catch (ClassCastException ex) {
                        ex.printStackTrace();
                    }
                    // Runs on every bind of the footer while loadingMore is true, so the listener
                    // may be called more than once per page.
                    loadMoreListener.loadMore();
                } else {
                    // The hint reads "Load more"; a tap on the footer goes to
                    // FeedLoadMoreClickListener.
                    holder.hintText.setText("加载更多");
                    row.setOnClickListener(new FeedLoadMoreClickListener(this, holder));
                }
            } else {
                // The text reads "this is already the last page", and the footer gets no click
                // listener.
                holder.hintText.setText("已经是最后一页了哦");
            }
        }
        return row;
    }
}
