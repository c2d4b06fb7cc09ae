package cc.cloudist.fanpianr.adapters;

import android.view.View;

import cc.cloudist.fanpianr.models.User;

/**
 * Opens the photographer's user page when the title is tapped.
 */
class CellClickListener implements View.OnClickListener {

  final User photo;
  final ExploreListAdapter owner;

  CellClickListener(ExploreListAdapter owner, User photo) {
    this.owner = owner;
    this.photo = photo;
  }

  @Override public void onClick(View v) {
    owner.photoListener.openPhotographer(photo.getUid(), photo.getName());
  }
}
