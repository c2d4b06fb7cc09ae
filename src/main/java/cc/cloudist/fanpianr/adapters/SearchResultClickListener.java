/*
 * Reports the tapped search result to the adapter's query listener, reading the filtered list at
 * tap time by the row's position.
 */
package cc.cloudist.fanpianr.adapters;

import android.view.View;

class SearchResultClickListener implements View.OnClickListener {

  final int position;
  final SearchResultAdapter owner;

  SearchResultClickListener(SearchResultAdapter owner, int position) {
    this.owner = owner;
    this.position = position;
  }

  @Override public void onClick(View v) {
    owner.listener.onQuery(owner.filtered.get(position));
  }
}
