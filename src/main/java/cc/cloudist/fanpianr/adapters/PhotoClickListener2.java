package cc.cloudist.fanpianr.adapters;

import android.view.View;

/**
 * Opens a photo using the thumbnail and original URLs of the owner's item.
 */
class PhotoClickListener2 implements View.OnClickListener {

  final AspectRatioClickListener owner;

  PhotoClickListener2(AspectRatioClickListener owner) {
    this.owner = owner;
  }

  @Override public void onClick(View v) {
    owner.listener.openPhotoView(owner.item.getThumbnailUrl(), owner.item.getOriginUrl());
  }
}
