package cc.cloudist.fanpianr;

import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Callbacks from photo browsing; openPhotoView takes strings where openImageGallery takes lists for
 * the same kinds of data.
 */
public interface ExploreListener {
    public void openPhotographer(String uid, String name);

    public void toggleFavorite(String photoId, String uid, ImageView likedIcon, ImageView unlikedIcon);

    public void sharePhoto(String link, String title, String text, String previewUrl);

    public void openImageGallery(ArrayList<String> thumbs, ArrayList<String> origins, int index);

    public void openPhotoView(String thumb, String origin);
}
