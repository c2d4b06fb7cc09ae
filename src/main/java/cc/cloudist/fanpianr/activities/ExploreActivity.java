/*
 * Runs the explore feed, a pull-to-refresh list of albums filtered by city and by a sort mode and
 * paged by an index. City, sort and page index are read back from the "fanpianr" preferences at
 * start, and a cached "explore" page, if one exists, is shown at once. Picking a new city (through
 * onActivityResult) or a new sort resets the page index to 0, keeps the old values in the
 * previous* fields, sets needsRefresh and calls applyFilters, whose response goes to
 * ExploreListHandler. The activity also acts as the adapter's photo listener and load-more
 * listener, and Back calls App.finishAll.
 */
package cc.cloudist.fanpianr.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.cloudist.fanpianr.App;
import cc.cloudist.fanpianr.AppUtils;
import cc.cloudist.fanpianr.ExploreListener;
import cc.cloudist.fanpianr.LoadMoreListener;
import cc.cloudist.fanpianr.LocationTask;
import cc.cloudist.fanpianr.R;
import cc.cloudist.fanpianr.adapters.ExploreListAdapter;
import cc.cloudist.fanpianr.api.PhotoListRequest;
import cc.cloudist.fanpianr.dialogs.LoadingDialog;
import cc.cloudist.fanpianr.dialogs.NetworkErrorDialog;
import cc.cloudist.fanpianr.models.Album;
import cc.cloudist.fanpianr.widgets.FanpianrListView;
import cc.cloudist.fanpianr.widgets.UltraPtrView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class ExploreActivity extends Activity implements View.OnClickListener, ExploreListener, LoadMoreListener {
    FanpianrListView photoList;
    UltraPtrView pullRefresh;
    TextView cityLabel;
    private TextView sortLabel;
    View filterButton;
    ExploreListAdapter photoAdapter;
    LoadingDialog loadingDialog;
    LinearLayout sortMenu;
    private ExploreListHandler listHandler;

    /**
     * Page index sent with each request; set back to 0 whenever the city or the sort changes.
     */
    int exploreIndex = 0;
    /**
     * Receives exploreIndex's old value just before a reset; previousCity and previousSort work
     * the same way.
     */
    int previousIndex = 0;
    /**
     * Defaults to Beijing, the same fallback that loadCity uses.
     */
    String city = "北京";
    String previousCity = "北京";
    /**
     * Takes "auto", "hottest" or "newcomer" in this activity's code; "auto" is the default.
     */
    String sort = "auto";
    String previousSort = "auto";
    boolean locationHandled = false;
    boolean hasMore = false;
    /**
     * Lets loadMore issue a request only once; cleared after the first call made with a
     * connection.
     */
    boolean firstLoad = true;
    boolean flagP = false;
    boolean restoredFromCache = false;
    /**
     * Set to false when a cached page is shown; set true again by every city or sort change before
     * its request.
     */
    boolean needsRefresh = true;
    private boolean unusedFlagU = false;


    /**
     * Requests one page for the current city, sort and index. The result goes to listHandler.
     */
    final void applyFilters() {
        PhotoListRequest request = new PhotoListRequest();
        request.setCity(city);
        request.setSort(sort);
        request.setPageIndex(exploreIndex);
        request.fetch(listHandler);
    }


    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(R.layout.activity_explore);

        // Registering with App lets the finishAll called from the Back handler reach this
        // activity.
        App app = App.getInstance();
        app.addActivity(this);
        loadingDialog = new LoadingDialog(this);

        findViewById(R.id.go_home).setOnClickListener(this);
        findViewById(R.id.toggle_sort_menu).setOnClickListener(this);
        findViewById(R.id.sort_smart).setOnClickListener(this);
        findViewById(R.id.sort_hottest).setOnClickListener(this);
        findViewById(R.id.sort_newest).setOnClickListener(this);


        cityLabel = (TextView) findViewById(R.id.locate_text);
        sortLabel = (TextView) findViewById(R.id.current_sort_text);
        sortMenu = (LinearLayout) findViewById(R.id.explore_sort_menu);
        pullRefresh = (UltraPtrView) findViewById(R.id.pull_refresh_explore);
        photoList = (FanpianrListView) findViewById(R.id.explore_photos);
        filterButton = findViewById(R.id.hide_sort);


        // The handler must exist before any request, since applyFilters passes it to fetch.
        listHandler = new ExploreListHandler(this);
        photoAdapter = new ExploreListAdapter(
                this.getLayoutInflater(), AppUtils.getScreenWidth(this.getWindowManager()), this);
        // The activity receives the adapter's photo callbacks and the load-more calls made from
        // its footer.
        photoAdapter.setPhotoListener(this);
        photoAdapter.setLoadMoreListener(this);
        photoList.setAdapter(photoAdapter);
        photoList.bindOverlay((ImageView) findViewById(R.id.city_overlay));
        findViewById(R.id.city_filter).setOnClickListener(new ExploreCityClickListener(this));
        findViewById(R.id.show_sort).setOnClickListener(new ExploreToggleListener(this));
        filterButton.setOnClickListener(new ExploreHideListener(this));

        pullRefresh.setPtrHandler(new ExploreRefreshListener(this));

        photoList.setOnScrollListener(new ExploreScrollListener(this));
        // These run after the label views are found, because loadCity and loadSort write to them.
        loadCity();
        loadSort();
        loadExploreIndex();


        String cachedJson = app.getDataStore().loadPageData("explore");
        if (cachedJson != null) {
            // The type token supplies the generic List<Album> type that Gson needs to rebuild the
            // cached page.
            List<Album> cache = new Gson().fromJson(cachedJson, new ExploreListTypeToken(this).getType());
            this.photoAdapter.setItems(cache);
            restoredFromCache = true;
            needsRefresh = false;
        }

        // Offline, neither locating nor the loading dialog starts, so only the cache, if any, is
        // shown.
        if (AppUtils.isNetworkConnected(this)) {
            LocationTask task = new LocationTask(this, new ExploreLocationHandler(this));
            task.startLocating();

            // The dialog shows only when there is nothing cached to look at meanwhile.
            if (cachedJson == null) {
                loadingDialog.show();
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
    }

    final void hideMenu() {
        // Fades the sort menu out upward over 300 ms; ExploreAnimatorListener receives the
        // animation events.
        YoYo.with(Techniques.FadeOutUp)
                .withListener(new ExploreAnimatorListener(this))
                .duration(300L).playOn(sortMenu);
    }

    @Override
    public void loadMore() {
        // Offline calls leave firstLoad true, so a later call made with a connection can still
        // fetch.
        if (AppUtils.isNetworkConnected(this)) {
            if (this.firstLoad) {
                this.applyFilters();
                this.firstLoad = false;
            }
        }
    }

    final void saveCity() {
        SharedPreferences preferences = getSharedPreferences("fanpianr", MODE_PRIVATE);
        // commit writes synchronously; the keys match the ones read by loadCity, loadSort and
        // loadExploreIndex.
        preferences.edit().putString("city", city).commit();
    }

    final void saveSort() {
        SharedPreferences preferences = getSharedPreferences("fanpianr", MODE_PRIVATE);
        preferences.edit().putString("sort", sort).commit();
    }

    final void saveExploreIndex() {
        SharedPreferences preferences = getSharedPreferences("fanpianr", MODE_PRIVATE);
        preferences.edit().putInt("explore_index", exploreIndex).commit();
    }

    private void loadCity() {
        SharedPreferences preferences = getSharedPreferences("fanpianr", MODE_PRIVATE);
        city = preferences.getString("city", "北京");
        cityLabel.setText(city);
    }

    private void loadSort() {
        SharedPreferences preferences = getSharedPreferences("fanpianr", MODE_PRIVATE);
        sort = preferences.getString("sort", "auto");
        // For "auto" the label is not set here; the null branch resets sort to "auto" and shows
        // the "smart sort" label.
        if (sort != null) {
            if (sort.equals("newcomer")) {
                sortLabel.setText("最新注册");
            } else if (sort.equals("hottest")) {
                sortLabel.setText("当日最热");
            }
        } else {
            sort = "auto";
            sortLabel.setText("智能排序");
        }
    }

    private void loadExploreIndex() {
        SharedPreferences preferences = getSharedPreferences("fanpianr", MODE_PRIVATE);
        // Starts at page 0 when no index was saved.
        exploreIndex = preferences.getInt("explore_index", 0);
    }

    final void updateSortLabel() {
        // Maps each sort key to its Chinese label; any other value leaves the label unchanged.
        if (sort.equals("auto")) {
            sortLabel.setText("智能排序");
        } else if (sort.equals("hottest")) {
            sortLabel.setText("当日最热");
        } else if (sort.equals("newcomer")) {
            sortLabel.setText("最新注册");
        }
    }


    @Override
    public void toggleFavorite(String photoId, String uid, ImageView shared, ImageView unshared) {
    }

    @Override
    public void sharePhoto(String url, String title, String desc, String img) {
    }

    @Override
    public void openPhotoView(String thumb, String origin) {
    }


    @Override
    public void openImageGallery(ArrayList<String> thumb, ArrayList<String> origin, int index) {
        // The gallery gets parallel lists of thumbnail and original URLs plus the index to open
        // at.
        Intent intent = new Intent(this, ImagesGalleryActivity.class);
        intent.putStringArrayListExtra("images_thumb", thumb);
        intent.putStringArrayListExtra("images_origin", origin);
        intent.putExtra("index", index);
        startActivity(intent);
        overridePendingTransition(R.anim.gallery_enter, 0);
    }

    @Override
    public void openPhotographer(String uid, String name) {
        // Without a connection the profile screen is not opened and an error dialog shows instead.
        if (AppUtils.isNetworkConnected(this)) {
            Intent intent = new Intent(this, PhotographerActivity.class);
            intent.putExtra("uid", uid);
            intent.putExtra("name", name);
            this.startActivity(intent);
            this.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        } else {
            new NetworkErrorDialog(this).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any request code is accepted; a result code of 0 with data carrying a "city" extra
        // switches the city and reloads from page 0.
        if (resultCode == 0 && data != null) {
            needsRefresh = true;
            previousCity = city;
            city = data.getStringExtra("city");
            previousIndex = exploreIndex;
            exploreIndex = 0;
            // The guard avoids calling show on a dialog that is already on screen.
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
            applyFilters();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.go_home:
                if (sortMenu.getVisibility() == View.VISIBLE) {
                    this.hideMenu();
                }
                Intent intent = new Intent(this, HomeActivity.class);
                // REORDER_TO_FRONT brings an existing HomeActivity forward instead of stacking a
                // new one.
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                this.startActivity(intent);
                this.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                break;
            case R.id.toggle_sort_menu:
                if (this.sortMenu.getVisibility() == View.VISIBLE) {
                    this.hideMenu();
                }
                // This button hides an open menu and then scrolls the list back to the top, only
                // if it isn't already there.
                if(!AppUtils.isListAtTop(this.photoList)) {
                    AppUtils.scrollListToTop(this.photoList);
                }
                break;
            case R.id.sort_smart:
                // Tapping the sort already in use sends no request; the menu is hidden either way.
                if (!sort.equals("auto")) {
                    this.sortLabel.setText("智能排序");
                    previousSort = sort;
                    sort = "auto";
                    previousIndex = exploreIndex;
                    exploreIndex = 0;
                    needsRefresh = true;
                    this.applyFilters();
                }
                this.hideMenu();
                break;
            case R.id.sort_hottest:
                if (!sort.equals("hottest")) {
                    this.sortLabel.setText("当日最热");
                    previousSort = sort;
                    sort = "hottest";
                    previousIndex = exploreIndex;
                    exploreIndex = 0;
                    needsRefresh = true;
                    this.applyFilters();
                }
                this.hideMenu();
                break;
            case R.id.sort_newest:
                if (!sort.equals("newcomer")) {
                    this.sortLabel.setText("最新注册");
                    previousSort = sort;
                    sort = "newcomer";
                    previousIndex = exploreIndex;
                    exploreIndex = 0;
                    needsRefresh = true;
                    this.applyFilters();
                }
                this.hideMenu();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Slides left-to-right, the reverse of the transition openPhotographer uses.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public void showNetworkError() {
        new NetworkErrorDialog(this).show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        // Back is consumed here: App.finishAll runs, and returning true skips the default handling
        // that would finish only this activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            App app = App.getInstance();
            app.finishAll();
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Analytics pause and resume calls are paired the same way as in CitiesActivity.
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
