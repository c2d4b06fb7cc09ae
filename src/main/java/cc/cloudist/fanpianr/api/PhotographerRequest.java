/*
 * Fetches one photographer by uid, appended to the photographers path, through a GET that sends no
 * query params.
 */
package cc.cloudist.fanpianr.api;

import android.os.Handler;

public final class PhotographerRequest extends BaseRequest {

  private String path = "/v1/photographers/";

  public PhotographerRequest(String photographerUid) {
    path = path + photographerUid;
  }

  public void fetch(Handler handler) {
    ApiClient.get(path, null, new PhotographerHandler(this, handler));
  }
}
