/*
 * Share handler for an album row's action icon. On click it builds the photo's share page URL from
 * its id. It passes that URL, the album title, a share title built from the album title and
 * photographer name, and the photo thumbnail to the adapter's listener.sharePhoto.
 */
package cc.cloudist.fanpianr.adapters;

import android.view.View;

import cc.cloudist.fanpianr.AppUtils;
import cc.cloudist.fanpianr.models.Album;
import cc.cloudist.fanpianr.models.Photo;

class PhotoClickListener implements View.OnClickListener {
    final PhotoListAdapter owner;
    final Photo photo;
    final Album entry;

    PhotoClickListener(PhotoListAdapter owner, Photo photo, Album entry) {
        this.owner = owner;
        this.photo = photo;
        this.entry = entry;
    }

    @Override
    public void onClick(View v) {
        // Falls back to a default photographer name when no user detail is set.
        String name = owner.userDetail != null ? owner.userDetail.getName() : "翻片儿摄影师";
        owner.listener.sharePhoto("http://share.example:8000/#/photo/" + photo.getId(),
                entry.getTitle(), AppUtils.buildShareTitle(entry.getTitle(), name), photo.getThumbnailUrl());
    }
}
