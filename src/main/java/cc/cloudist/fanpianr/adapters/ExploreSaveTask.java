package cc.cloudist.fanpianr.adapters;

import cc.cloudist.fanpianr.App;

/**
 * Stores the current albums as a string in the app cache under the key "explore".
 */
class ExploreSaveTask implements Runnable {

  final ExploreListAdapter owner;

  ExploreSaveTask(ExploreListAdapter owner) {
    this.owner = owner;
  }

  @Override public void run() {
    // Runs on its own thread and reads items directly, so it may see the list while the UI thread
    // is changing it.
    String items = new com.google.gson.Gson().toJson(owner.items);
    App.getInstance().getDataStore().savePageData("explore", items);
  }
}
