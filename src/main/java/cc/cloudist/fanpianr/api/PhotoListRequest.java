/*
 * Builds the photo list query on top of BaseRequest's page size. The setters add or overwrite
 * page_index, sort, city and photographer_uid, and fetch sends a GET to /v1/photos that reports
 * through PhotoListHandler.
 */
package cc.cloudist.fanpianr.api;

import android.os.Handler;

public final class PhotoListRequest extends BaseRequest {

  public PhotoListRequest() {
    // Starts at page 0, so the first fetch needs no setPageIndex.
    params.put("page_index", 0);
  }

  public void setPageIndex(int pageIndex) {
    params.put("page_index", pageIndex);
  }

  public void fetch(Handler handler) {
    ApiClient.get("/v1/photos", params, new PhotoListHandler(this, handler));
  }

  public void setSort(String sort) {
    params.put("sort", sort);
  }

  public void setCity(String city) {
    params.put("city", city);
  }

  public void setPhotographerUid(String photographerUid) {
    params.put("photographer_uid", photographerUid);
  }
}
