package cc.cloudist.fanpianr.adapters;

import cc.cloudist.fanpianr.App;
import cc.cloudist.fanpianr.models.Album;

import java.util.ArrayList;
import java.util.List;

/**
 * Serialises the adapter's current albums to JSON and stores them as the "home" cache. It runs off
 * the UI thread on a copy of the list taken when it is made, so later pages do not change it.
 */
class HomeCacheWriter implements Runnable {
    final List<Album> albums;

    HomeCacheWriter(FeedAdapter adapter) {
        this.albums = new ArrayList<Album>(adapter.items);
    }

    @Override
    public void run() {
        String json = new com.google.gson.Gson().toJson(this.albums);
        App.getInstance().getDataStore().savePageData("home", json);
    }
}
