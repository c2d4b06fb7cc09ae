/*
 * Reports a photographer lookup to the caller's Handler. Message 1200 carries the JSON object only
 * when its error_code equals 100; a missing, different or unreadable error_code, and both failure
 * callbacks, send an empty 1210.
 */
package cc.cloudist.fanpianr.api;

import android.os.Handler;
import android.os.Message;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class PhotographerHandler extends JsonHttpResponseHandler {

  final Handler handler;
  final PhotographerRequest request;

  PhotographerHandler(PhotographerRequest request, Handler handler) {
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

  @Override
  public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
    try {
      // has() runs first, so a body without error_code goes straight to 1210 without throwing.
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
