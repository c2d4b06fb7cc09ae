/*
 * Lists strings where positions in headerPositions are letter headers and all others are entries,
 * each with its own layout and holder. Both types show the string at their own position, so header
 * texts sit in the same list as entries. getItem returns null for headers.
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

public class LetterIndexAdapter extends BaseAdapter {

  /**
   * Letters offered for an index; I, O, U and V are absent. Nothing in this class reads it.
   */
  public static final String[] LETTERS =
      new String[] {"A", "B", "C", "D", "E", "F", "G", "H", "J", "K", "L", "M", "N", "P", "Q", "R",
          "S", "T", "W", "X", "Y", "Z"};

  private List<String> items = new ArrayList<>();
  private List<Integer> headerPositions = new ArrayList<>();
  private LayoutInflater inflater;

  /**
   * Keeps the given lists by reference, so the caller's later changes show up after a notify.
   */
  public LetterIndexAdapter(List<String> items, List<Integer> headerPositions, LayoutInflater inflater) {
    this.items = items;
    this.headerPositions = headerPositions;
    this.inflater = inflater;
  }

  @Override public int getCount() {
    return items.size();
  }

  @Override public Object getItem(int position) {
    // With headers at 0 and 3, getItem(1) returns items.get(1) and getItem(3) returns null.
    return !headerPositions.contains(position) ? items.get(position) : null;
  }

  @Override public long getItemId(int position) {
    return position;
  }

  @Override public int getViewTypeCount() {
    return 2;
  }

  @Override public int getItemViewType(int position) {
    // The list reuses recycled views only within the same type, which keeps the holder casts below
    // valid.
    return headerPositions.contains(position) ? 0 : 1;
  }

  @Override public View getView(int position, View convertView, ViewGroup parent) {
    if (getItemViewType(position) == 0) {
      LetterHeaderHolder holder;
      if (convertView == null) {
        // Headers use the city layout and entries the province layout; each holder is stored as
        // the view's tag.
        convertView = inflater.inflate(R.layout.list_item_city, parent, false);
        holder = new LetterHeaderHolder();
        holder.title = (TextView) convertView.findViewById(R.id.header_title);
        convertView.setTag(holder);
      } else {
        holder = (LetterHeaderHolder) convertView.getTag();
      }
      holder.title.setText(items.get(position));
    } else {
      LetterItemHolder holder;
      if (convertView == null) {
        convertView = inflater.inflate(R.layout.list_item_province, parent, false);
        holder = new LetterItemHolder();
        holder.title = (TextView) convertView.findViewById(R.id.title);
        convertView.setTag(holder);
      } else {
        holder = (LetterItemHolder) convertView.getTag();
      }
      holder.title.setText(items.get(position));
    }
    return convertView;
  }
}
