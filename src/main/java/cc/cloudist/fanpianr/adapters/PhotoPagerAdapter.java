package cc.cloudist.fanpianr.adapters;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.ab;
import android.support.v4.app.t;

import cc.cloudist.fanpianr.activities.PhotoFragment;

import java.util.List;

/**
 * Builds one PhotoFragment per position, passing it the thumbnail and origin URLs as arguments.
 * Both lists must be the same length, since the page count comes from thumbnails alone.
 */
public class PhotoPagerAdapter extends ab {

    private List<String> thumbnails;
    private List<String> origins;

    public PhotoPagerAdapter(t fm, List<String> thumbnails, List<String> origins) {
        super(fm);
        this.thumbnails = thumbnails;
        this.origins = origins;
    }

    @Override
    public Fragment a(int position) {
        PhotoFragment fragment = new PhotoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("thumbnail", thumbnails.get(position));
        bundle.putString("origin", origins.get(position));
        fragment.b(bundle);
        return fragment;
    }

    @Override
    public int b() {
        return thumbnails.size();
    }

}
