/*
 * Click handler for a user entry that passes the bound user's uid and name to the owning feed
 * adapter's photoListener.openPhotographer.
 */
package cc.cloudist.fanpianr.adapters;

import android.view.View;

import cc.cloudist.fanpianr.models.User;

class DetailClickListener implements View.OnClickListener {
    final FeedAdapter owner;
    final User info;

    DetailClickListener(FeedAdapter owner, User info) {
        this.owner = owner;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        owner.photoListener.openPhotographer(info.getUid(), info.getName());
    }
}
