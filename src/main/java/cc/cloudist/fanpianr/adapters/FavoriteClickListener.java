/*
 * Forwards a tap on a feed row's favourite area to the adapter's ExploreListener with the photo
 * id, the photographer's uid and the row's two favourite icons.
 */
package cc.cloudist.fanpianr.adapters;

import android.view.View;

import cc.cloudist.fanpianr.models.Photo;
import cc.cloudist.fanpianr.models.User;

class FavoriteClickListener implements View.OnClickListener {
    final FeedAdapter adapter;
    final Photo photo;
    final User info;
    final PhotoHolder holder;

    FavoriteClickListener(FeedAdapter adapter, Photo item, User info, PhotoHolder holder) {
        this.adapter = adapter;
        this.photo = item;
        this.info = info;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // rightIcon, the icon shown when the photo is favoured, goes as the first icon argument.
        adapter.photoListener.toggleFavorite(photo.getId(), info.getUid(), holder.rightIcon, holder.leftIcon);
    }
}
