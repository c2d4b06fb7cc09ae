/*
 * Opens the image gallery at its owner's index, passing the owner's shared thumbnail and origin
 * lists.
 */
package cc.cloudist.fanpianr.adapters;

import android.view.View;

class ThumbnailClickListener implements View.OnClickListener {

  final ThumbnailLoadListener owner;

  ThumbnailClickListener(ThumbnailLoadListener owner) {
    this.owner = owner;
  }

  @Override public void onClick(View v) {
    owner.callback.openImageGallery(owner.thumbnails, owner.origins, owner.index);
  }
}
