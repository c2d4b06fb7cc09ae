/*
 * Feeds a view pager with one PhotoFragment per photo. Each page receives its thumbnail and
 * original URL through the fragment's argument bundle under the keys "thumbnail" and "origin".
 */
package cc.cloudist.fanpianr.adapters;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import cc.cloudist.fanpianr.activities.PhotoFragment;

import java.util.List;

public class PhotoPagerAdapter extends FragmentStatePagerAdapter {

    private List<String> thumbnails;
    private List<String> origins;

    public PhotoPagerAdapter(FragmentManager fm, List<String> thumbnails, List<String> origins) {
        super(fm);
        this.thumbnails = thumbnails;
        this.origins = origins;
    }

    /**
     * Builds a fresh fragment for each requested page and reads both lists at the same index, so
     * origins needs at least as many entries as thumbnails.
     */
    @Override
    public Fragment getItem(int position) {
        PhotoFragment fragment = new PhotoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("thumbnail", thumbnails.get(position));
        bundle.putString("origin", origins.get(position));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        // The page count follows the thumbnail list alone.
        return thumbnails.size();
    }

}
