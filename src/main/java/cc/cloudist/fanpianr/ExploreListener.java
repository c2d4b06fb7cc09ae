package cc.cloudist.fanpianr;

import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Callbacks from photo browsing; onCancelled takes strings where onPhotosChosen takes lists for
 * the same kinds of data.
 */
public interface ExploreListener {
    public void onSelected(String photoId, String contributor);

    public void onSelectedWithViews(String photoId, String contributor, ImageView photoView, ImageView avatarView);

    public void onShareInfo(String title, String description, String link, String previewUrl);

    public void onPhotosChosen(ArrayList<String> candidates, ArrayList<String> selectIds, int slotId);

    public void onCancelled(String candidates, String selectIds);
}
