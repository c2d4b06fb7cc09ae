/*
 * Drives a photographer's profile list: a header row bound from UserDetail, one cover row per
 * album, and a load-more footer. setUserDetail clears earlier albums, so it comes before
 * appendItems. appendItems adds a page of albums, marks the last page when fewer than 15 arrive,
 * and rebuilds the thumbnail and origin URL lists that album rows hand on. The footer row,
 * LoadMoreClickListener and LoadMoreHandler share the loadingMore flag and handler: the footer
 * calls loadMoreListener.loadMore while the flag is set, and offline a delayed handler message
 * clears it again.
 */
package cc.cloudist.fanpianr.adapters;

import android.content.Context;
import android.graphics.Color;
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

import cc.cloudist.fanpianr.App;
import cc.cloudist.fanpianr.AppUtils;
import cc.cloudist.fanpianr.ExploreListener;
import cc.cloudist.fanpianr.LoadMoreListener;
import cc.cloudist.fanpianr.R;
import cc.cloudist.fanpianr.models.Album;
import cc.cloudist.fanpianr.models.Contact;
import cc.cloudist.fanpianr.models.Location;
import cc.cloudist.fanpianr.models.Photo;
import cc.cloudist.fanpianr.models.UserDetail;
import cc.cloudist.fanpianr.widgets.GrapherBackgroundImage;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * List layout: position 0 is the profile header, positions 1 to count-2 are albums (item i-1), and
 * the last position is the load-more footer. count is the number of albums plus 2 once the user detail is
 * set; before that it is 1, footer only.
 */
public class PhotoListAdapter extends BaseAdapter {
    /**
     * Also read by LoadMoreClickListener for its network check.
     */
    Context context;
    /**
     * Posts the message that clears loadingMore 1.5 seconds after an offline load attempt;
     * LoadMoreClickListener posts to it too.
     */
    LoadMoreHandler handler;
    ExploreListener listener;
    LoadMoreListener loadMoreListener;
    /**
     * Null until setUserDetail; while null, the list is footer only, and share and favourite
     * clicks fall back to a default name or an empty uid.
     */
    UserDetail userDetail;
    /**
     * While true, each draw of the footer shows the spinner and calls loadMore; appendItems and
     * stopLoading clear it.
     */
    boolean loadingMore = false;
    /**
     * Drawn in album rows during a fling instead of the real cover.
     */
    private Uri placeholder;
    private LayoutInflater inflater;
    private List<Album> items = new ArrayList<Album>();
    /**
     * Album row positions that have loaded their real cover; a position in this set loads normally
     * even while flinging.
     */
    private Set<Integer> animatedPositions = new HashSet<Integer>(20);
    /**
     * Passed to ViewBinder as the size argument for album covers.
     */
    private int columns;
    /**
     * 1 for footer only, 2 after setUserDetail for header and footer, plus one per appended album.
     */
    private int count = 1;
    private boolean flinging = false;
    private boolean flag = false;
    /**
     * Set when a page brings fewer than 15 albums; the footer then shows the closing text and
     * takes no taps.
     */
    private boolean lastPage = false;
    /**
     * Cover URLs in album order, rebuilt by collectUrls; album row p passes index p-1 into these
     * lists.
     */
    private ArrayList<String> thumbnails = new ArrayList<String>(15);
    private ArrayList<String> origins = new ArrayList<>(15);

    public PhotoListAdapter(LayoutInflater inflater, int columns, Context context) {
        this.inflater = inflater;
        this.columns = columns;
        this.context = context;
        // Resolved once and reused for every placeholder draw.
        placeholder = AppUtils.getRawResourceUri(context, R.drawable.large_place_holder);
        handler = new LoadMoreHandler(this);
    }


    /**
     * Starts a fresh profile by clearing albums and URL lists, resetting the paging flags and
     * setting count to 2 for header plus footer. It does not request a redraw itself.
     */
    public void setUserDetail(UserDetail userDetail) {
        lastPage = false;
        loadingMore = false;
        items.clear();
        // Running after the clear leaves both URL lists empty, matching items.
        collectUrls();
        this.userDetail = userDetail;
        count = 2;
    }

    /**
     * Rebuilds both lists from scratch from each album's cover, so index i in thumbnails and
     * origins matches album i.
     */
    private void collectUrls() {
        thumbnails.clear();
        origins.clear();
        for (Album info : items) {
            thumbnails.add(info.getCover().getThumbnailUrl());
            origins.add(info.getCover().getOriginUrl());
        }
    }

    public void setListener(ExploreListener listener) {
        this.listener = listener;
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    /**
     * A page of fewer than 15 albums, including an empty one, closes paging: 15 keep it open, 9
     * close it. count grows by the page size, so two pages of 15 after setUserDetail give 32 rows.
     */
    public void appendItems(List<Album> items) {
        if (items.size() == 0 || items.size() < 15) lastPage = true;
        this.items.addAll(items);
        count += items.size();
        loadingMore = false;
        notifyDataSetChanged();
        collectUrls();
    }

    /**
     * Sets the flag and redraws, which makes the footer start the spinner and call loadMore.
     * Offline, a message 1.5 seconds later clears the flag through LoadMoreHandler.
     */
    public void setLoadingMore(boolean loadingMore) {
        this.loadingMore = loadingMore;
        notifyDataSetChanged();
        if (!AppUtils.isNetworkConnected(context)) {
            handler.sendEmptyMessageDelayed(0, 1500L);
        }
    }

    /**
     * Called by LoadMoreHandler, which redraws afterwards; this only clears the flag.
     */
    final void stopLoading() {
        loadingMore = false;
    }

    /**
     * Setting this back to false redraws the list, so rows that showed the placeholder during the
     * fling now load their real covers.
     */
    public void setFlinging(boolean flinging) {
        this.flinging = flinging;
        notifyDataSetChanged();
    }

    /**
     * After trimming, a value counts as missing when it is null, empty, only the scheme prefix,
     * ends in "null" or is longer than 50 characters. For example, a 60-character website is
     * treated as missing and its row is hidden. It is applied to location and contact fields
     * alike.
     */
    private boolean isInvalidUrl(String url) {
        if (url == null || url.trim().equals("") || url.trim().equals("http://") ||
                url.trim().endsWith("null") || url.trim().length() > 50) {
            return true;
        }
        return false;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Three row types, 0 header, 1 album and 2 footer, so ListView recycles each kind only
        // into its own views.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // With count 1 (no user detail yet) the only row is the footer.
        int count = getCount();
        // With 4 albums, count is 6: position 0 is the header, 1 to 4 are album rows and 5 is the
        // footer.
        if (count > 1) {
            if (position == 0) {
                return 0;
            } else if (position == count - 1) {
                return 2;
            } else {
                return 1;
            }
        }
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        if (type == 0) {
            DetailHeaderHolder holder;
            // Views are looked up and the avatar styled only on inflation; recycled header views
            // reuse the holder stored in their tag.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_photographer_info, parent, false);
                holder = new DetailHeaderHolder();
                holder.background = (GrapherBackgroundImage) convertView.findViewById(R.id.background);
                holder.header = (RelativeLayout) convertView.findViewById(R.id.detail_header);
                holder.avatar = (SimpleDraweeView) convertView.findViewById(R.id.grapher_avatar);
                holder.levelContainer = (LinearLayout) convertView.findViewById(R.id.grapher_level_container);
                holder.levelText = (TextView) convertView.findViewById(R.id.grapher_level);
                holder.locationContainer = (LinearLayout) convertView.findViewById(R.id.location_container);
                holder.locationText = (TextView) convertView.findViewById(R.id.location);
                holder.firstContainer = (LinearLayout) convertView.findViewById(R.id.space_container);
                holder.firstText = (TextView) convertView.findViewById(R.id.space);
                holder.secondContainer = (LinearLayout) convertView.findViewById(R.id.website_container);
                holder.secondText = (TextView) convertView.findViewById(R.id.website);
                holder.thirdContainer = (LinearLayout) convertView.findViewById(R.id.weiboid_container);
                holder.thirdText = (TextView) convertView.findViewById(R.id.weiboid);
                holder.divider = convertView.findViewById(R.id.divider);

                // Makes the avatar a black-bordered circle showing a placeholder until the
                // portrait loads.
                RoundingParams roundingParams = holder.avatar.getHierarchy().getRoundingParams();
                roundingParams.setBorder(Color.BLACK, 1f);
                roundingParams.setRoundAsCircle(true);
                holder.avatar.getHierarchy().setRoundingParams(roundingParams);
                holder.avatar.setImageURI(AppUtils.getRawResourceUri(context, R.drawable.photographer_placeholder));

                convertView.setTag(holder);
            } else {
                holder = (DetailHeaderHolder) convertView.getTag();
            }
            if (userDetail != null) {
                // Size 2 selects the large portrait URL.
                ViewBinder.loadImage(holder.avatar, userDetail.getPortrait(), 2);
                // Levels 11 and below hide the badge with INVISIBLE, keeping its space. Higher
                // levels show it, but only levels 22, 24, 26, 27 and 28 change its background and
                // text.
                if (userDetail.getLevel() <= 11) {
                    holder.levelContainer.setVisibility(View.INVISIBLE);
                } else {
                    holder.levelContainer.setVisibility(View.VISIBLE);
                    ViewBinder.setLevelBackground(holder.levelContainer, userDetail.getLevel());
                    ViewBinder.setLevelText(holder.levelText, userDetail.getLevel());
                }
                // currentTop adds the height and top margin of the header and of each visible info
                // row, plus the divider height, to size the background. Example: a 200 px header
                // with a 10 px margin, one 40 px row with an 8 px margin and a 1 px divider give
                // 259.
                ViewGroup.LayoutParams params = holder.header.getLayoutParams();
                // The cast requires the header's layout params to carry margins.
                int currentTop = params.height + ((ViewGroup.MarginLayoutParams) params).topMargin;
                Location location = userDetail.getLocation();
                if (location != null) {
                    // The location row is hidden only when both province and city are missing.
                    if (isInvalidUrl(location.getProvince()) && isInvalidUrl(location.getCity())) {
                        holder.locationContainer.setVisibility(View.GONE);
                    } else {
                        holder.locationContainer.setVisibility(View.VISIBLE);
                        String result = String.format("%s  %s", AppUtils.formatText(location.getProvince()),
                                AppUtils.formatText(location.getCity()));
                        ViewBinder.setText(holder.locationText, result);
                        params = holder.locationContainer.getLayoutParams();
                        currentTop = currentTop + params.height + ((ViewGroup.MarginLayoutParams) params).topMargin;
                    }
                }

                Contact contact = userDetail.getContact();
                if (contact != null) {
                    String space = contact.getSpace();
                    String website = contact.getWebsite();
                    String weibo = contact.getWeiboId();
                    if (isInvalidUrl(space)) {
                        holder.firstContainer.setVisibility(View.GONE);
                    } else {
                        holder.firstContainer.setVisibility(View.VISIBLE);
                        ViewBinder.setText(holder.firstText, space);
                        params = holder.firstContainer.getLayoutParams();
                        currentTop = currentTop + params.height + ((ViewGroup.MarginLayoutParams) params).topMargin;
                    }

                    if (isInvalidUrl(website)) {
                        holder.secondContainer.setVisibility(View.GONE);
                    } else {
                        holder.secondContainer.setVisibility(View.VISIBLE);
                        ViewBinder.setText(holder.secondText, website);
                        params = holder.secondContainer.getLayoutParams();
                        currentTop = currentTop + params.height + ((ViewGroup.MarginLayoutParams) params).topMargin;
                    }


                    if (isInvalidUrl(weibo)) {
                        holder.thirdContainer.setVisibility(View.GONE);
                    } else {
                        holder.thirdContainer.setVisibility(View.VISIBLE);
                        ViewBinder.setText(holder.thirdText, weibo);
                        params = holder.thirdContainer.getLayoutParams();
                        currentTop = currentTop + params.height + ((ViewGroup.MarginLayoutParams) params).topMargin;
                    }

                    params = holder.divider.getLayoutParams();
                    currentTop += params.height;

                    // This runs only inside the contact branch, so without a contact the
                    // background keeps its earlier height and image.
                    ViewGroup.LayoutParams relParams = holder.background.getLayoutParams();
                    relParams.height = currentTop;
                    holder.background.setLayoutParams(relParams);
                    ViewBinder.setLevelBackgroundImage(holder.background, userDetail.getLevel());
                }
            }
        } else if (type == 1) {
            PhotoItemHolder itemHolder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_photographer_image, parent, false);
                itemHolder = new PhotoItemHolder();
                itemHolder.cover = (SimpleDraweeView) convertView.findViewById(R.id.cover);
                itemHolder.icon = (ImageView) convertView.findViewById(R.id.action_picker);
                itemHolder.container = (RelativeLayout) convertView.findViewById(R.id.icon_container);
                itemHolder.leftTag = (ImageView) convertView.findViewById(R.id.plus);
                itemHolder.rightTag = (ImageView) convertView.findViewById(R.id.check);
                convertView.setTag(itemHolder);
            } else {
                itemHolder = (PhotoItemHolder) convertView.getTag();
            }
            // Position p maps to album p-1; positions beyond the loaded albums are left unbound.
            if (items.size() > position - 1) {
                Album info = items.get(position - 1);
                if (info != null) {
                    // Only the album's first photo is shown; an album without photos is not bound.
                    Photo photo = info.getPhotos() != null && !info.getPhotos().isEmpty()
                            ? info.getPhotos().get(0) : null;
                    if (info.getPhotos() != null && photo != null) {
                        // Shows the right tag when the stored data marks the photo as favoured,
                        // and the left tag otherwise.
                        if (App.getInstance().getDataStore().isFavored(photo.getId())) {
                            itemHolder.rightTag.setVisibility(View.VISIBLE);
                            itemHolder.leftTag.setVisibility(View.GONE);
                        } else {
                            itemHolder.rightTag.setVisibility(View.GONE);
                            itemHolder.leftTag.setVisibility(View.VISIBLE);
                        }
                        // While flinging, rows not yet seen show the placeholder fitted to
                        // centre, and the real image loads later once the fling is over.
                        if (flinging && !animatedPositions.contains(position)) {
                            itemHolder.cover.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
                            itemHolder.cover.setImageURI(placeholder);
                        } else {
                            // Recorded so that this row skips the placeholder on later flings.
                            animatedPositions.add(position);
                            itemHolder.cover.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY);
                            // urlType 0 loads the thumbnail; position - 1 is this album's index
                            // into thumbnails and origins.
                            ViewBinder.loadPhotoWithClick(itemHolder.cover, photo,
                                    0, columns, listener, thumbnails, origins, position - 1);
                        }
                        // Listeners are recreated on each bind so that a recycled view acts on the
                        // album it now shows.
                        itemHolder.icon.setOnClickListener(new PhotoClickListener(this, photo, info));
                        itemHolder.container.setOnClickListener(new PhotoActionListener(this, photo, itemHolder));
                    }
                }
            }
        } else {
            LoadMoreHolder holder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_bottom, parent, false);
                holder = new LoadMoreHolder();
                holder.loadingIcon = (ImageView) convertView.findViewById(R.id.loading_icon);
                holder.loadMoreText = (TextView) convertView.findViewById(R.id.load_more_text);
                convertView.setTag(holder);
            } else {
                holder = (LoadMoreHolder) convertView.getTag();
            }
            // count 1 means no user detail yet, so the footer shows neither text nor spinner.
            if (count == 1) {
                holder.loadMoreText.setVisibility(View.GONE);
                holder.loadingIcon.setVisibility(View.GONE);
            } else {
                holder.loadMoreText.setVisibility(View.VISIBLE);
                holder.loadingIcon.setVisibility(View.GONE);
                // The old click listener and animation are cleared first, so each branch below
                // starts from an idle footer.
                convertView.setOnClickListener(null);
                try {
                    AnimationDrawable ad = (AnimationDrawable) holder.loadingIcon.getDrawable();
                    ad.stop();
                } catch (ClassCastException e) {
                    e.printStackTrace();
                }
                if (!lastPage) {
                    // Drawing the footer with the flag set is what triggers loadMore; appendItems
                    // or LoadMoreHandler clear the flag again.
                    if (loadingMore) {
                        holder.loadingIcon.setVisibility(View.VISIBLE);
                        holder.loadMoreText.setVisibility(View.GONE);
                        try {
                            AnimationDrawable ad = (AnimationDrawable) holder.loadingIcon.getDrawable();
                            ad.start();
                        } catch (ClassCastException e) {
                            e.printStackTrace();
                        }
                        loadMoreListener.loadMore();
                    } else {
                        holder.loadMoreText.setText("加载更多");
                        // Only a footer that is neither loading nor on the last page accepts taps.
                        convertView.setOnClickListener(new LoadMoreClickListener(this, holder));
                    }
                } else {
                    // With its click listener cleared above, the last-page footer ignores taps.
                    holder.loadMoreText.setText("已经是最后一页了哦");
                }
            }
        }
        return convertView;
    }
}
