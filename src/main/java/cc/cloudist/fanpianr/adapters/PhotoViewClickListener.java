/*
 * Opens the photo of its owning aspect-ratio listener, passing that photo's thumbnail and origin
 * URLs to the explore listener.
 */
package cc.cloudist.fanpianr.adapters;

import android.view.View;

class PhotoViewClickListener implements View.OnClickListener {

  final AspectRatioClickListener owner;

  PhotoViewClickListener(AspectRatioClickListener owner) {
    this.owner = owner;
  }

  @Override public void onClick(View v) {
    owner.listener.openPhotoView(owner.item.getThumbnailUrl(), owner.item.getOriginUrl());
  }
}
