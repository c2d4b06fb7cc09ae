/*
 * Forwards a successful JSON object reply to the caller's Handler as message 1200 with the object
 * attached; no failure callback is overridden, so errors send no message from this class.
 */
package cc.cloudist.fanpianr.api;

import android.os.Handler;
import android.os.Message;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

class FavourHandler extends JsonHttpResponseHandler {

  final FavourRequest request;
  final Handler handler;

  FavourHandler(FavourRequest request, Handler handler) {
    this.request = request;
    this.handler = handler;
  }

  @Override
  public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
    Message message = new Message();
    message.what = 1200;
    message.obj = response;
    handler.sendMessage(message);
  }
}
