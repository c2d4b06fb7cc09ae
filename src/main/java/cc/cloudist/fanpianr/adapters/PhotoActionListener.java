package cc.cloudist.fanpianr.adapters;

import android.view.View;

import cc.cloudist.fanpianr.models.Photo;

class PhotoActionListener implements View.OnClickListener {
    final PhotoListAdapter owner;
    final Photo photo;
    final PhotoItemHolder holder;

    PhotoActionListener(PhotoListAdapter owner, Photo photo, PhotoItemHolder holder) {
        this.owner = owner;
        this.photo = photo;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (owner.userDetail != null) {
            // Without a user detail, an empty uid is sent. The two tag views are passed so the collect
            // state can be shown on them.
            owner.listener.toggleFavorite(photo.getId(), owner.userDetail.getUid(), holder.rightTag, holder.leftTag);
        } else {
            owner.listener.toggleFavorite(photo.getId(), "", holder.rightTag, holder.leftTag);
        }
    }
}
