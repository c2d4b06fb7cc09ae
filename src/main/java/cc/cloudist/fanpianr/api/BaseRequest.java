/*
 * Gives every request a parameter set preloaded with a page size of 15.
 */
package cc.cloudist.fanpianr.api;

import com.loopj.android.http.RequestParams;

public abstract class BaseRequest {
  protected RequestParams params = new RequestParams();

  public BaseRequest() {
    params.put("page_size", 15);
  }
}
