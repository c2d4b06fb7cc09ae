/*
 * Posts the unfavour reply's JSON object to the caller's Handler as 1200 without checking
 * error_code, unlike the list and photographer handlers. Failure callbacks are not overridden, so
 * failures send no message from this class.
 */
package cc.cloudist.fanpianr.api;

import android.os.Handler;
import android.os.Message;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * Same 1200 forwarding as FavourHandler, used for the non-zero (unfavour) action.
 */
class UnfavourHandler extends JsonHttpResponseHandler {

  final FavourRequest request;
  final Handler handler;

  UnfavourHandler(FavourRequest request, Handler handler) {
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
