package cc.cloudist.fanpianr.adapters;

import android.view.View;

import cc.cloudist.fanpianr.ExploreListener;

import java.util.ArrayList;

/**
 * Reports a tap on the item at a fixed position, together with the full name and id lists it
 * belongs to.
 */
final class PositionClickListener implements View.OnClickListener {

  final int position;
  final ArrayList names;
  final ArrayList ids;
  final ExploreListener listener;

  /**
   * The position is captured at construction, so a reused view needs a new listener after
   * rebinding.
   */
  PositionClickListener(ExploreListener listener, ArrayList names, ArrayList ids, int position) {
    this.listener = listener;
    this.names = names;
    this.ids = ids;
    this.position = position;
  }

  @Override public void onClick(View v) {
    listener.openImageGallery(names, ids, position);
  }
}
