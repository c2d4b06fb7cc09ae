/*
 * Wraps one static AsyncHttpClient that every request class shares. init sets which exception
 * classes are retried, how many times, and the pause between attempts. get, post and getPlain only
 * prefix the path with the base URL and pass the params and handler to the client. Because the
 * client is static, the settings made by init apply only to requests sent after it runs.
 */
package cc.cloudist.fanpianr.api;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.ConnectionPoolTimeoutException;

/**
 * Shared static HTTP client; every path is appended to one base URL, the setting api.base when set.
 */
public class ApiClient {

  private static AsyncHttpClient client = new AsyncHttpClient();

  /**
   * No slash is inserted, so the path must start with one: "/v1/photos" is appended directly after
   * the base.
   */
  private static String buildUrl(String path) {
    return System.getProperty("api.base", "http://photos.example:80") + path;
  }

  public static void init() {
    AsyncHttpClient.allowRetryExceptionClass(IOException.class);
    AsyncHttpClient.allowRetryExceptionClass(SocketTimeoutException.class);
    AsyncHttpClient.allowRetryExceptionClass(ConnectTimeoutException.class);

    AsyncHttpClient.blockRetryExceptionClass(UnknownHostException.class);
    AsyncHttpClient.blockRetryExceptionClass(ConnectionPoolTimeoutException.class);

    // Allows up to 3 retries, with 800 ms as the pause between attempts.
    client.setMaxRetriesAndTimeout(3, 800);
  }

  public static void get(String path, RequestParams params, AsyncHttpResponseHandler handler) {
    client.get(buildUrl(path), params, handler);
  }

  public static void post(String path, RequestParams params, AsyncHttpResponseHandler handler) {
    client.post(buildUrl(path), params, handler);
  }

  public static void getPlain(String path, RequestParams params, AsyncHttpResponseHandler handler) {
    client.get(buildUrl(path), params, handler);
  }

}
