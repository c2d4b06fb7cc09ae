package cc.cloudist.fanpianr.api;

import com.c.a.a.ae;

/**
 * Every request starts with page_size 15.
 */
public abstract class BaseRequest {
  protected ae params = new ae();

  public BaseRequest() {
    params.a("page_size", 15);
  }
}
