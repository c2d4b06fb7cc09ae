package cc.cloudist.fanpianr.api;

import com.c.a.a.a_2;
import com.c.a.a.ae;
import com.c.a.a.ah;
import com.c.a.a.g;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.ConnectionPoolTimeoutException;

/**
 * Shared static HTTP client; every path is appended to one fixed base URL.
 */
public class ApiClient {

  private static a_2 client = new a_2();

  private static String buildUrl(String path) {
    return "http://photos.example:80" + path;
  }

  /**
   * Call once before any request; the first group of exceptions is marked retryable, the second
   * never retried, then 3 retries 800 ms apart are allowed.
   */
  public static void init() {
    a_2.a(IOException.class);
    a_2.a(SocketTimeoutException.class);
    a_2.a(ConnectTimeoutException.class);

    a_2.b(UnknownHostException.class);
    a_2.b(ConnectionPoolTimeoutException.class);

    client.a(3, 800);
  }

  /**
   * Casts the handler to ah, so get() fails for handlers that are not of that type; getPlain()
   * skips the cast.
   */
  public static void get(String path, ae params, g handler) {
    client.a(buildUrl(path), params, (ah) handler);
  }

  public static void post(String path, ae params, g handler) {
    client.b(buildUrl(path), params, handler);
  }

  public static void getPlain(String path, ae params, g handler) {
    client.a(buildUrl(path), params, handler);
  }

}
