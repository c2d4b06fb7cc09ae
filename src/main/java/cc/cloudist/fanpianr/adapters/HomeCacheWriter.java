package cc.cloudist.fanpianr.adapters;

import cc.cloudist.fanpianr.App;

/**
 * Serialises the adapter's current albums to JSON and stores them as the "home" cache. It runs off
 * the UI thread while the list may still change.
 */
class HomeCacheWriter implements Runnable {
    final FeedAdapter adapter;

    HomeCacheWriter(FeedAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        String json = new com.google.gson.Gson().toJson(this.adapter.items);
        App.getInstance().getDataStore().savePageData("home", json);
    }
}
