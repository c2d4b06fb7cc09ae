/*
 * Filters items by prefix, falling back to a parallel list of names when no item matches, and
 * shows the matches as rows. Tapping a row passes its item to the query listener. The list starts
 * empty until filter runs.
 */
package cc.cloudist.fanpianr.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cc.cloudist.fanpianr.R;

import java.util.ArrayList;
import java.util.List;

public class SearchResultAdapter extends BaseAdapter {

  /**
   * Parallel to items: the fallback maps a match at names.get(i) back to items.get(i).
   */
  private List<String> names;
  private List<String> items;
  private LayoutInflater inflater;
  /**
   * Read by the row click listener at tap time.
   */
  List<String> filtered = new ArrayList<>();
  OnQueryListener listener;

  public SearchResultAdapter(LayoutInflater inflater, List<String> items, List<String> names) {
    this.inflater = inflater;
    this.items = items;
    this.names = names;
  }

  public void setOnQueryListener(OnQueryListener listener) {
    this.listener = listener;
  }

  /**
   * An empty prefix matches every item, so all items are shown.
   */
  public void filter(String prefix) {
    filtered.clear();
    boolean hasCodeMatched = false;
    for (String item : items) {
      // Item matching is case-sensitive and skips the name fallback once any item matches.
      if (item.startsWith(prefix)) {
        hasCodeMatched = true;
        filtered.add(item);
      }
    }
    // Fall back to matching the names when no item starts with the prefix
    if (!hasCodeMatched) {
      for (int i = 0; i < names.size(); i++) {
        String s = names.get(i);
        // Names match the prefix as typed, fully upper-cased or fully lower-cased; prefix "sh"
        // matches names starting "sh" or "SH" but not "Sh".
        if (s.startsWith(prefix) || s.startsWith(prefix.toUpperCase()) || s.startsWith(prefix.toLowerCase())) {
          filtered.add(items.get(i));
        }
      }
    }
    notifyDataSetChanged();
  }

  @Override public int getCount() {
    return filtered.size();
  }

  @Override public Object getItem(int position) {
    return filtered.get(position);
  }

  @Override public long getItemId(int position) {
    return position;
  }

  @Override public View getView(int position, View convertView, ViewGroup parent) {
    SearchItemHolder holder;
    if (convertView == null) {
      convertView = inflater.inflate(R.layout.list_item_province, parent, false);
      holder = new SearchItemHolder();
      holder.title = (TextView) convertView.findViewById(R.id.title);
      convertView.setTag(holder);
    } else {
      holder = (SearchItemHolder) convertView.getTag();
    }
    holder.title.setText(filtered.get(position));
    // A new listener per bind carries the current position, so a recycled row reports its new
    // result.
    convertView.setOnClickListener(new SearchResultClickListener(this, position));
    return convertView;
  }
}
