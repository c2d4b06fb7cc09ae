/*
 * Photographer page. onCreate reads uid and name from the intent, wires PhotoListAdapter and the
 * pull-to-refresh and scroll listeners, then calls requestPhotographerInfo, whose reply goes to
 * PhotographerInfoHandler. showUserDetail sends the first PhotoListRequest, which
 * PhotographerListHandler answers. The package-private fields headerPending, firstLoad,
 * endReached, hasMore and pageIndex are state shared with those handlers and listeners. The
 * adapter calls back in for photo taps, the gallery, favorites, sharing and paging, and a loading
 * dialog appears on the first window focus change.
 */
package cc.cloudist.fanpianr.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cc.cloudist.fanpianr.App;
import cc.cloudist.fanpianr.AppUtils;
import cc.cloudist.fanpianr.ExploreListener;
import cc.cloudist.fanpianr.LoadMoreListener;
import cc.cloudist.fanpianr.R;
import cc.cloudist.fanpianr.ShareHelper;
import cc.cloudist.fanpianr.adapters.PhotoListAdapter;
import cc.cloudist.fanpianr.api.FavourRequest;
import cc.cloudist.fanpianr.api.PhotoListRequest;
import cc.cloudist.fanpianr.api.PhotographerRequest;
import cc.cloudist.fanpianr.dialogs.LoadingDialog;
import cc.cloudist.fanpianr.models.UserDetail;
import cc.cloudist.fanpianr.widgets.FanpianrListView;
import cc.cloudist.fanpianr.widgets.UltraPtrView;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * Photographer profile and photo list. Requests the info first; the list is fetched by
 * requestPhotoList.
 */
public class PhotographerActivity extends Activity implements ExploreListener, LoadMoreListener {

    /**
     * Photographer id from the "uid" extra, sent with both the profile request and the list
     * request.
     */
    String uid;
    private FanpianrListView listView;
    PhotoListAdapter adapter;
    LoadingDialog progressDialog;
    UserDetail userDetail;
    private PhotographerInfoHandler infoHandler;
    private PhotographerListHandler listHandler;
    /**
     * Page sent by requestPhotoList; forced back to 0 whenever headerPending is set.
     */
    int pageIndex = 0;
    private boolean loaded = false;
    boolean firstLoad = true;
    private boolean scrolling = false;
    /**
     * Set by requestPhotographerInfo; while it is true, list requests start from page 0.
     */
    boolean headerPending = true;
    private boolean loadingDialogShown = false;
    UltraPtrView ptrView;
    View headerView;
    boolean endReached = false;
    boolean hasMore = false;
    ViewGroup headerContainer;

    final void requestPhotographerInfo() {
        // Both flags are reset on every profile request, so the list that follows is treated as a
        // fresh first page.
        headerPending = true;
        endReached = false;
        new PhotographerRequest(uid).fetch(infoHandler);
    }

    final void requestPhotoList() {
        // Offline, nothing is sent and no error is shown.
        if (AppUtils.isNetworkConnected(this)) {
            if (headerPending) {
                // For example, with pageIndex at 3 and headerPending still true, page 0 is
                // requested instead.
                pageIndex = 0;
            }
            PhotoListRequest request = new PhotoListRequest();
            request.setPhotographerUid(uid);
            request.setPageIndex(pageIndex);
            request.fetch(listHandler);
        }
    }

    /**
     * Called once the profile has arrived: fetches the first list page, which installs the header.
     */
    final void showUserDetail() {
        requestPhotoList();
    }

    @Override
    public void loadMore() {
        // Runs only while no page request is pending: the list handler sets firstLoad again on each reply.
        if (firstLoad) {
            requestPhotoList();
            // Cleared even when offline and nothing was sent, so loadMore stays blocked until the
            // list handler sets firstLoad again.
            firstLoad = false;
        }
    }

    @Override
    public void openPhotoView(String thumbnailUrl, String originUrl) {
        Intent intent = new Intent(PhotographerActivity.this, PhotoViewActivity.class);
        intent.putExtra("thumbnail_url", thumbnailUrl);
        intent.putExtra("origin_url", originUrl);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_zoom_in, 0);
    }

    @Override
    public void toggleFavorite(String photoId, String uid, ImageView likeIcon, ImageView likeIconShadow) {
        // Local favorite state and the icon animation change before the server replies. Fetch code
        // 0 goes with adding and 1 with removing, and PhotographerLikeHandler learns the photo id
        // and the direction. Unlike the home screen, there is no repeat-tap guard here.
        if (!App.getInstance().getDataStore().isFavored(photoId)) {
            FavourRequest request = new FavourRequest(photoId, uid);
            ShareHelper.animateUpSwap(likeIcon, likeIconShadow);
            App.getInstance().getDataStore().addFavorite(photoId);
            request.fetch(0, new PhotographerLikeHandler(this, photoId, true));
        } else {
            FavourRequest request = new FavourRequest(photoId, uid);
            ShareHelper.animateDownSwap(likeIcon, likeIconShadow);
            App.getInstance().getDataStore().removeFavorite(photoId);
            request.fetch(1, new PhotographerLikeHandler(this, photoId, false));
        }
    }

    @Override
    public void sharePhoto(String link, String title, String text, String previewUrl) {
        // The popup is anchored to the header content view and the page's root layout.
        ShareHelper.showPopup(PhotographerActivity.this, headerView, headerContainer, title, text, link, previewUrl);
    }

    @Override
    public void openPhotographer(String uid, String name) {

    }

    @Override
    public void openImageGallery(ArrayList<String> thumb, ArrayList<String> origin, int current) {
        // The extra keys match what ImagesGalleryActivity reads; current becomes its starting
        // page.
        Intent intent = new Intent(PhotographerActivity.this, ImagesGalleryActivity.class);
        intent.putStringArrayListExtra("images_thumb", thumb);
        intent.putStringArrayListExtra("images_origin", origin);
        intent.putExtra("index", current);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_zoom_in, 0);
    }

    @Override
    public void showNetworkError() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_photographer);

        uid = getIntent().getStringExtra("uid");
        ((TextView) findViewById(R.id.header_title)).setText(getIntent().getStringExtra("name"));

        ptrView = (UltraPtrView) findViewById(R.id.photographer_ptr);
        listView = (FanpianrListView) findViewById(R.id.photographer_listView);
        headerView = findViewById(R.id.classic_list_header_content);
        // headerView and headerContainer are kept as the share popup's anchors.
        headerContainer = (ViewGroup) findViewById(R.id.photographer_all_layout);

        infoHandler = new PhotographerInfoHandler(this);
        listHandler = new PhotographerListHandler(this);

        findViewById(R.id.header_back).setOnClickListener(new PhotographerBackListener(this));
        adapter = new PhotoListAdapter(getLayoutInflater(), AppUtils.getScreenWidth(getWindowManager()), this);
        // The adapter reports taps and paging back to this activity.
        adapter.setListener(this);
        adapter.setLoadMoreListener(this);
        listView.setAdapter(adapter);
        listView.bindOverlay((ImageView) findViewById(R.id.photographer_back_to_top));

        findViewById(R.id.header_share).setOnClickListener(new PhotographerShareListener(this, this));

        ptrView.setPtrHandler(new PhotographerRefreshListener(this));
        listView.setOnScrollListener(new PhotographerScrollListener(this));
        // Called last, after infoHandler exists.
        requestPhotographerInfo();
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

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Runs on the first focus change only; loadingDialogShown stops later focus changes from
        // stacking dialogs.
        if (!loadingDialogShown) {
            progressDialog = new LoadingDialog(this);
            progressDialog.show();
            loadingDialogShown = true;
        }
    }
}
