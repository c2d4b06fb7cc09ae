/*
 * Callback receiving the search result a user tapped.
 */
package cc.cloudist.fanpianr.adapters;

public interface OnQueryListener {
  void onQuery(String query);
}
