/*
 * Shows the home photo feed. onCreate restores the saved page index and fills FeedAdapter from the
 * page JSON cached under "home". When online it resets to page 0 and sends a PhotoListRequest
 * whose reply goes to HomeListHandler. The adapter calls back into the ExploreListener and
 * LoadMoreListener methods for photo taps, favorites, sharing, photographer pages and paging. The
 * package-private fields homeIndex, firstLoad, canRefresh, refreshPending and hasMore are state
 * shared with HomeListHandler and with the scroll and refresh listeners built in onCreate. Window
 * focus changes show a loading dialog or a network error dialog, each at most once.
 */
package cc.cloudist.fanpianr.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cc.cloudist.fanpianr.App;
import cc.cloudist.fanpianr.AppUtils;
import cc.cloudist.fanpianr.ExploreListener;
import cc.cloudist.fanpianr.LoadMoreListener;
import cc.cloudist.fanpianr.R;
import cc.cloudist.fanpianr.ShareHelper;
import cc.cloudist.fanpianr.adapters.FeedAdapter;
import cc.cloudist.fanpianr.api.FavourRequest;
import cc.cloudist.fanpianr.api.PhotoListRequest;
import cc.cloudist.fanpianr.dialogs.LoadingDialog;
import cc.cloudist.fanpianr.dialogs.NetworkErrorDialog;
import cc.cloudist.fanpianr.models.Album;
import cc.cloudist.fanpianr.widgets.FanpianrListView;
import cc.cloudist.fanpianr.widgets.UltraPtrView;

import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;

import java.util.ArrayList;
import java.util.List;

public class HomeActivity extends Activity implements View.OnClickListener, ExploreListener, LoadMoreListener {
    UltraPtrView ptrView;
    FanpianrListView listView;
    FeedAdapter adapter;
    LoadingDialog welcomeDialog;
    private HomeListHandler homeLoader;
    private String cachedHomeJson;
    private RelativeLayout overlayLayout;
    private View rootView;
    /**
     * Page sent by requestHomeList; saveHomeIndex stores it as "home_index" in the "fanpianr"
     * preferences.
     */
    int homeIndex = 0;
    private boolean dialogShown = false;
    /**
     * Starts true for the request made in onCreate. loadMore sets it to whether the next request
     * is for page 0, and onCreate clears it when offline.
     */
    boolean firstLoad = true;
    /**
     * Cleared by loadMore before each retry request, so a second retry is ignored until this is set
     * true again.
     */
    boolean canRefresh = true;
    boolean refreshPending = false;
    boolean hasMore = false;
    private boolean networkErrorShown = false;
    /**
     * Times of the last like tap and the last share tap, used for the 500 ms repeat-tap guard.
     */
    private long lastPhotoClickTime = 0;
    private long lastShareClickTime = 0;


    /**
     * Sends the page at homeIndex. homeLoader must already exist, which is why onCreate builds it
     * before the first call.
     */
    final void requestHomeList() {
        PhotoListRequest request = new PhotoListRequest();
        request.setPageIndex(homeIndex);
        request.fetch(homeLoader);
    }

    /**
     * commit() writes the index synchronously before returning.
     */
    final void saveHomeIndex() {
        getSharedPreferences("fanpianr", MODE_PRIVATE)
                .edit().putInt("home_index", homeIndex).commit();
    }

    private void restoreHomeIndex() {
        // A missing key yields page 0.
        homeIndex = getSharedPreferences("fanpianr", MODE_PRIVATE).getInt("home_index", 0);
    }

    @Override
    public void loadMore() {
        // Skipped when offline or while canRefresh is false, so a request already sent is not
        // repeated.
        if (AppUtils.isNetworkConnected(this) && canRefresh) {
            // Page 0 (the first load failed) still replaces the rows; later pages are appended.
            firstLoad = homeIndex == 0;
            canRefresh = false;
            requestHomeList();
        }
    }

    @Override
    public void openPhotoView(String thumb, String origin) {
        Intent intent = new Intent(this, PhotoViewActivity.class);
        intent.putExtra("origin_url", origin);
        intent.putExtra("thumbnail_url", thumb);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_zoom_in, 0);
    }

    @Override
    public void toggleFavorite(String photoId, String uid, ImageView likeIcon, ImageView likeIconShadow) {
        // The timestamp below is updated on every tap, ignored ones included, so the window
        // restarts each time. With taps at 0, 400 and 800 ms, only the first is handled, because
        // 800 - 400 is not over 500.
        if (System.currentTimeMillis() - lastPhotoClickTime > 500) {  // 禁用快速重复点击事件
            // Local favorite state and the icon animation change before the server replies. Fetch
            // code 0 goes with adding and 1 with removing, and LikeToastHandler is told the photo
            // id and which way it went.
            if (!App.getInstance().getDataStore().isFavored(photoId)) {
                FavourRequest request = new FavourRequest(photoId, uid);
                ShareHelper.animateUpSwap(likeIcon, likeIconShadow);
                App.getInstance().getDataStore().addFavorite(photoId);
                request.fetch(0, new LikeToastHandler(this, photoId, true));
            } else {
                FavourRequest request = new FavourRequest(photoId, uid);
                ShareHelper.animateDownSwap(likeIcon, likeIconShadow);
                App.getInstance().getDataStore().removeFavorite(photoId);
                request.fetch(1, new LikeToastHandler(this, photoId, false));
            }
        }
        lastPhotoClickTime = System.currentTimeMillis();
    }

    @Override
    public void sharePhoto(String link, String title, String text, String previewUrl) {
        // Same 500 ms guard as toggleFavorite, but with its own timestamp, so likes and shares do
        // not block each other.
        if (System.currentTimeMillis() - lastShareClickTime > 500) {
            ShareHelper.showPopup(this, rootView, overlayLayout, title, text, link, previewUrl);
        } // 禁用快速重复点击事件
        lastShareClickTime = System.currentTimeMillis();
    }

    @Override
    public void openPhotographer(String uid, String name) {

        // Offline, the photographer page is not opened and the error dialog shows instead.
        if (AppUtils.isNetworkConnected(this)) {
            Intent intent = new Intent(HomeActivity.this, PhotographerActivity.class);
            intent.putExtra("uid", uid);
            intent.putExtra("name", name);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
        } else {
            new NetworkErrorDialog(this).show();
        }
    }


    @Override
    public void openImageGallery(ArrayList<String> thumb, ArrayList<String> origin, int current) {

    }

    @Override
    public void showNetworkError() {
        new NetworkErrorDialog(this).show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.nav_home_btn:
                // The home button scrolls the feed to the top unless it is already there.
                if (!AppUtils.isListAtTop(listView)) {
                    AppUtils.scrollListToTop(listView);
                }
                break;
            case R.id.nav_explore_btn:
                Intent intent = new Intent(HomeActivity.this, ExploreActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(intent);
                break;
            case R.id.nav_personal_btn:
                Intent personal = new Intent(HomeActivity.this, PersonalActivity.class);
                personal.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(personal);
                break;
        }
        // Runs after every click, so the home button also plays this transition.
        overridePendingTransition(R.anim.activity_entrance, R.anim.fade);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        App.getInstance().setCurrentActivity(this);
        App.getInstance().addActivity(this);

        UmengUpdateAgent.update(this);


        findViewById(R.id.nav_home_btn).setOnClickListener(this);
        findViewById(R.id.nav_explore_btn).setOnClickListener(this);
        findViewById(R.id.nav_personal_btn).setOnClickListener(this);
        // Keeps the nav bar drawn above the list and pull-to-refresh views.
        findViewById(R.id.nav_view).bringToFront();

        rootView = findViewById(R.id.home_container);
        overlayLayout = (RelativeLayout) findViewById(R.id.my_ptr_container);
        ptrView = (UltraPtrView) findViewById(R.id.my_ptr);
        listView = (FanpianrListView) findViewById(R.id.my_ptr_stream);


        // 瀑布流标签加载
        adapter = new FeedAdapter(getLayoutInflater(), AppUtils.getScreenWidth(getWindowManager()), this);
        adapter.setPhotoListener(this);
        adapter.setLoadMoreListener(this);

        listView.setAdapter(adapter);
        homeLoader = new HomeListHandler(this);

        listView.bindOverlay((ImageView) findViewById(R.id.header_shadow));
        listView.setOnScrollListener(new HomeScrollListener(this));
        ptrView.setPtrHandler(new HomeRefreshListener(this));

        // The restored index survives only offline; when connected it is overwritten with 0 below.
        restoreHomeIndex();
        cachedHomeJson = App.getInstance().getDataStore().loadPageData("home");

        if (cachedHomeJson != null) {
            // HomeListTypeToken supplies the List<Album> type that Gson needs for the generic
            // list.
            List<Album> items = new Gson().fromJson(cachedHomeJson, new HomeListTypeToken(this).getType());
            adapter.setItems(items);
        }

        if (AppUtils.isNetworkConnected(this)) {
            homeIndex = 0;
            requestHomeList();
        } else {
            // Offline: no request is made, so the first-load phase ends here and loadMore may fetch
            // later.
            firstLoad = false;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back closes every activity that App tracks rather than returning to the previous
            // screen.
            App.getInstance().finishAll();
            handled = true;
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Runs when the nav buttons reorder this existing instance to the front.
        overridePendingTransition(R.anim.activity_entrance, R.anim.fade);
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
        boolean connected = AppUtils.isNetworkConnected(this);
        // Runs on each focus change; dialogShown and networkErrorShown limit each dialog to one
        // showing. With no cached feed, being online shows the loading dialog unless the error
        // dialog has already appeared, and being offline shows the error dialog.
        if (!dialogShown && cachedHomeJson == null && connected) {
            if (!networkErrorShown) {
                dialogShown = true;
                welcomeDialog = new LoadingDialog(this);
                welcomeDialog.show();
            }
        } else if (!networkErrorShown && !connected && cachedHomeJson == null) {
            networkErrorShown = true;
            new NetworkErrorDialog(this).show();
        }
    }
}
