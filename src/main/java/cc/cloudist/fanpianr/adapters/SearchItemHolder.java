/*
 * Caches the single title text of a search result row.
 */
package cc.cloudist.fanpianr.adapters;

import android.widget.TextView;

class SearchItemHolder {
  TextView title;
}
