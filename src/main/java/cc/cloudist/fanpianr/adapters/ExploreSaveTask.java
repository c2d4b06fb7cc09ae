package cc.cloudist.fanpianr.adapters;

import cc.cloudist.fanpianr.App;
import cc.cloudist.fanpianr.models.Album;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores the current albums as a string in the app cache under the key "explore".
 */
class ExploreSaveTask implements Runnable {

  final List<Album> albums;

  ExploreSaveTask(ExploreListAdapter owner) {
    // Copied on the UI thread, so the next page or a refresh cannot change the list being saved.
    this.albums = new ArrayList<Album>(owner.items);
  }

  @Override public void run() {
    String items = new com.google.gson.Gson().toJson(albums);
    App.getInstance().getDataStore().savePageData("explore", items);
  }
}
