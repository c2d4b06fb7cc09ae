/*
 * Builds a favour call for one photo. The photo id ends the path, and the uid goes in the params.
 */
package cc.cloudist.fanpianr.api;

import android.os.Handler;

public final class FavourRequest extends BaseRequest {

  private String path = "/v1/favour/";

  public FavourRequest(String photoId, String uid) {
    path = path + photoId;
    params.put("uid", uid);
  }

  public void fetch(int action, Handler handler) {
    // Action 0 posts through FavourHandler; any other value sends a GET through UnfavourHandler.
    if (action == 0) {
      ApiClient.post(path, params, new FavourHandler(this, handler));
    } else {
      ApiClient.getPlain(path, params, new UnfavourHandler(this, handler));
    }
  }
}
