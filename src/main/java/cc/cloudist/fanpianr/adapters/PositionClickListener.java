package cc.cloudist.fanpianr.adapters;

import android.view.View;

import cc.cloudist.fanpianr.ExploreListener;

import java.util.ArrayList;

/**
 * Reports a tap on the item at a fixed position, together with the full thumbnail and origin URL
 * lists it belongs to.
 */
final class PositionClickListener implements View.OnClickListener {

  final int position;
  final ArrayList thumbnails;
  final ArrayList origins;
  final ExploreListener listener;

  /**
   * The position is captured at construction, so a reused view needs a new listener after
   * rebinding.
   */
  PositionClickListener(ExploreListener listener, ArrayList thumbnails, ArrayList origins, int position) {
    this.listener = listener;
    this.thumbnails = thumbnails;
    this.origins = origins;
    this.position = position;
  }

  @Override public void onClick(View v) {
    listener.openImageGallery(thumbnails, origins, position);
  }
}
