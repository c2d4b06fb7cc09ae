/*
 * Turns a photo list reply into a message on the caller's Handler. It sends 1200 with the JSON
 * object when the body's error_code is 100, and an empty 1210 when the code is missing or
 * different. Both failure overloads also send 1210, whether the error body arrived as JSON or as
 * text.
 */
package cc.cloudist.fanpianr.api;

import android.os.Handler;
import android.os.Message;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class PhotoListHandler extends JsonHttpResponseHandler {

  final Handler handler;
  final PhotoListRequest request;

  PhotoListHandler(PhotoListRequest request, Handler handler) {
    this.request = request;
    this.handler = handler;
  }

  @Override
  public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
    handler.sendEmptyMessage(1210);
  }

  @Override
  public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
    handler.sendEmptyMessage(1210);
  }

  // Only an error_code of 100 counts as success; anything else reports failure
  @Override
  public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
    // A JSONException from getInt, such as a non-numeric error_code, is printed and falls through
    // to the 1210 below.
    try {
      // For example, {"error_code":100,...} is forwarded whole, while {"error_code":101} or a body
      // without the key gives 1210.
      if (response != null && response.has("error_code") && response.getInt("error_code") == 100) {
        Message message = new Message();
        message.what = 1200;
        message.obj = response;
        handler.sendMessage(message);
        return;
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
    handler.sendEmptyMessage(1210);
  }
}
