/*
 * Turns a tap on a feed row's share icon into a sharePhoto call on the adapter's listener.
 */
package cc.cloudist.fanpianr.adapters;

import android.view.View;

import cc.cloudist.fanpianr.AppUtils;
import cc.cloudist.fanpianr.models.Album;
import cc.cloudist.fanpianr.models.Photo;
import cc.cloudist.fanpianr.models.User;

class ShareClickListener implements View.OnClickListener {
    final FeedAdapter adapter;
    final Photo photo;
    final Album item;
    final User info;

    ShareClickListener(FeedAdapter adapter, Photo photo, Album item, User info) {
        this.adapter = adapter;
        this.photo = photo;
        this.item = item;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        // Passes a photo page link made by appending the photo id to a fixed base URL, the album
        // title, share text from buildShareTitle(title, photographer name) and the cover's
        // thumbnail URL.
        adapter.photoListener.sharePhoto("http://gallery.example:8000/#/photo/" + photo.getId(), item.getTitle(), AppUtils.buildShareTitle(item.getTitle(), info.getName()), photo.getThumbnailUrl());
    }
}
