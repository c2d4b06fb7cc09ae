/*
 * Click handler that opens a photographer's page through the owning adapter's photo listener,
 * passing the uid and name of the user it was built with.
 */
package cc.cloudist.fanpianr.adapters;

import android.view.View;

import cc.cloudist.fanpianr.models.User;

class CellClickListener implements View.OnClickListener {

  final User photographer;
  final ExploreListAdapter owner;

  CellClickListener(ExploreListAdapter owner, User photographer) {
    this.owner = owner;
    this.photographer = photographer;
  }

  @Override public void onClick(View v) {
    owner.photoListener.openPhotographer(photographer.getUid(), photographer.getName());
  }
}
