/*
 * Static helpers that bind model data to views. Level numbers pick background images, badge
 * backgrounds and label strings. Portrait and photo URLs are loaded into drawee views, the photo
 * loads through Fresco requests resized toward 720 by 800 with listeners attached. Photo lists
 * fill six image slots split over a first and second row, and the rows are shown according to the
 * photo count. Several helpers return silently on a null view or model.
 */
package cc.cloudist.fanpianr.adapters;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.cloudist.fanpianr.ExploreListener;
import cc.cloudist.fanpianr.R;
import cc.cloudist.fanpianr.models.Photo;
import cc.cloudist.fanpianr.models.Portrait;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * A class to help bind data to views.
 */
public class ViewBinder {
    /**
     * Chooses the background image by level threshold, checked top down, so each branch covers the range above
     * the previous one: 11 and below, 12 to 22, 23 to 24, 25 to 26, 27, and anything above 27. A
     * null view is ignored.
     */
    public static void setLevelBackgroundImage(ImageView view, int level) {
        if (view == null) return;
        if (level <= 11) {
            view.setImageResource(R.drawable.photographer_background_default);
        } else if (level <= 22) {
            view.setImageResource(R.drawable.photographer_background_22);
        } else if (level <= 24) {
            view.setImageResource(R.drawable.photographer_background_24);
        } else if (level <= 26) {
            view.setImageResource(R.drawable.photographer_background_26);
        } else if (level <= 27) {
            view.setImageResource(R.drawable.photographer_background_27);
        } else {
            view.setImageResource(R.drawable.photographer_background_28);
        }
    }

    /**
     * Only the exact levels 22, 24, 26, 27 and 28 get a badge background; any other level, such as
     * 23, leaves the background as it was.
     */
    public static void setLevelBackground(LinearLayout view, int level) {
        switch (level) {
            case 22:
                view.setBackgroundResource(R.drawable.photoer_level_yellow);
                break;
            case 24:
                view.setBackgroundResource(R.drawable.photoer_level_blue);
                break;
            case 26:
                view.setBackgroundResource(R.drawable.photoer_level_red);
                break;
            case 27:
                view.setBackgroundResource(R.drawable.photoer_level_black);
                break;
            case 28:
                view.setBackgroundResource(R.drawable.photoer_level_green);
                break;
            default:
                break;
        }
    }

    /**
     * Levels 22, 24, 26 and 27 share one label and 28 has its own; every other level, including
     * negatives, leaves the text unchanged.
     */
    public static void setLevelText(TextView view, int level) {
        if (view == null) return;
        if (level >= 0) {
            switch (level) {
                case 22:
                case 24:
                case 26:
                case 27:
                    view.setText("AWP");
                    break;
                case 28:
                    view.setText("评委");
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Maps each of the five badge levels to its own label string; any other level yields an empty
     * string rather than null.
     */
    public static String getLabelText(int level) {
        switch (level) {
            case 22:
                return "AWP黄带";
            case 24:
                return "AWP蓝带";
            case 26:
                return "AWP红带";
            case 27:
                return "AWP黑带";
            case 28:
                return "AWP评委";
            default:
                return "";
        }
    }

    /**
     * Skips the update when either argument is null, so a null text leaves the previous text in
     * place.
     */
    public static void setText(TextView view, String text) {
        if (view != null && text != null) {
            view.setText(text);
        }
    }

    /**
     * size selects the portrait URL, 0 small, 1 medium and 2 large; any other size or a null URL
     * leaves the view's current image untouched.
     */
    public static void loadImage(SimpleDraweeView imageView, Portrait portrait, int size) {
        if (imageView == null || portrait == null) return;
        String url = null;
        switch (size) {
            case 0:
                url = portrait.getSmallUrl();
                break;
            case 1:
                url = portrait.getMediumUrl();
                break;
            case 2:
                url = portrait.getLargeUrl();
                break;
            default:
                break;
        }
        if (url != null) {
            imageView.setImageURI(Uri.parse(url));
        }
    }

    /**
     * urlType 0 loads the thumbnail and 1 the original; any other value or a null URL sets
     * nothing. size and listener go to the AspectRatioClickListener registered as the controller
     * listener for the load.
     */
    public static void loadPhoto(SimpleDraweeView view, Photo photo, int urlType,
                                 int size, ExploreListener listener) {
        if (view == null || photo == null) {
            return;
        }
        String url = null;
        switch (urlType) {
            case 0:
                url = photo.getThumbnailUrl();
                break;
            case 1:
                url = photo.getOriginUrl();
                break;
            default:
                break;
        }

        if (url != null) {
            AspectRatioClickListener subscriber = new AspectRatioClickListener(listener, view, photo, size);
            // Resize options of 720 by 800 let the image pipeline decode a smaller bitmap than the
            // full photo.
            ImageRequest imageRequest =
                    ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                            .setResizeOptions(new ResizeOptions(720, 800))
                            .build();
            DraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setImageRequest(imageRequest)
                    .setControllerListener(subscriber)
                    .build();
            // Setting a new controller replaces the view's previous request, so a recycled view
            // drops its old photo load.
            view.setController(controller);
        }
    }

    /**
     * Same URL choice and resizing as loadPhoto, but clicks go to a PositionClickListener on the
     * view itself. That listener is built from the shared thumbnail and origin lists and the
     * photo's index in them, while AspectRatioListener gets only the view and size.
     */
    public static void loadPhotoWithClick(SimpleDraweeView view, Photo photo, int urlType,
                                          int size, ExploreListener listener,
                                          ArrayList<String> thumbnails, ArrayList<String> origins, int position) {
        if (view == null || photo == null) {
            return;
        }
        String url = null;
        switch (urlType) {
            case 0:
                url = photo.getThumbnailUrl();
                break;
            case 1:
                url = photo.getOriginUrl();
                break;
            default:
                break;
        }

        if (url != null) {
            // No click handler is attached when listener is null, but the image still loads.
            if (listener != null) {
                view.setOnClickListener(new PositionClickListener(listener, thumbnails, origins, position));
            }
            AspectRatioListener subscriber = new AspectRatioListener(view, size);
            ImageRequest imageRequest =
                    ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                            .setResizeOptions(new ResizeOptions(720, 800))
                            .build();
            DraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setImageRequest(imageRequest)
                    .setControllerListener(subscriber)
                    .build();
            view.setController(controller);
        }
    }


    /**
     * Fills the slots in list order with uri for each non-null photo, hides slots past the list
     * size and shows the rows by photo count. A null entry leaves its slot as it was.
     */
    public static void showPhotoGrid(SimpleDraweeView o1, SimpleDraweeView o2,
                                     SimpleDraweeView o3, SimpleDraweeView o4,
                                     SimpleDraweeView o5, SimpleDraweeView o6, List<Photo> list, View first, View second, Uri uri) {
        if (list == null || uri == null) {
            return;
        }
        int size = list.size();
        SimpleDraweeView[] array = new SimpleDraweeView[]{o1, o2, o3, o4, o5, o6};
        for (int i = 0; i < size; i++) {
            Photo photo = list.get(i);
            if (photo != null) {
                array[i].setVisibility(View.VISIBLE);
                array[i].setImageURI(uri);
            }
        }
        // Slots past the list end become INVISIBLE rather than GONE, so they keep their space in
        // the row.
        for (int i = size; i < 6; i++) {
            array[i].setVisibility(View.INVISIBLE);
        }

        // No photos hides both rows; 1 to 3 photos show only the first row.
        if (size == 0) {
            first.setVisibility(View.GONE);
            second.setVisibility(View.GONE);
        } else if (size <= 3) {
            first.setVisibility(View.VISIBLE);
            second.setVisibility(View.GONE);
        } else {
            first.setVisibility(View.VISIBLE);
            second.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Like showPhotoGrid, but each non-null photo loads its own thumbnail. Its controller gets a
     * ThumbnailLoadListener holding the whole slot array, the slot index, the listener and URL
     * lists built in list order, so list index and URL index match.
     */
    public static void showPhotoGridWithClicks(SimpleDraweeView o1, SimpleDraweeView o2,
                                     SimpleDraweeView o3, SimpleDraweeView o4,
                                     SimpleDraweeView o5, SimpleDraweeView o6,
                                     List<Photo> list, View first, View second, ExploreListener listener) {
        if (list == null) {
            return;
        }
        int size = list.size();
        SimpleDraweeView[] array = new SimpleDraweeView[]{o1, o2, o3, o4, o5, o6};
        // Built before any slot is filled, so every slot's listener shares the complete lists:
        // with four photos, each of the four listeners sees all four URLs.
        ArrayList<String> thumbnails = new ArrayList<String>(6);
        ArrayList<String> origins = new ArrayList<>(6);
        for (Photo photo : list) {
            thumbnails.add(photo.getThumbnailUrl());
            origins.add(photo.getOriginUrl());
        }

        for (int i = 0; i < size; i++) {
            Photo photo = list.get(i);
            if (photo != null) {
                array[i].setVisibility(View.VISIBLE);
                ThumbnailLoadListener subscriber = new ThumbnailLoadListener(array, i, listener,
                        thumbnails, origins);
                DraweeController controller = Fresco.newDraweeControllerBuilder()
                        .setControllerListener(subscriber)
                        .setUri(Uri.parse(photo.getThumbnailUrl()))
                        .build();
                array[i].setController(controller);
            }
        }
        for (int i = size; i < 6; i++) {
            array[i].setVisibility(View.INVISIBLE);
        }

        // Same row rule as showPhotoGrid: five photos show both rows, and two show only the first.
        if (size == 0) {
            first.setVisibility(View.GONE);
            second.setVisibility(View.GONE);
        } else if (size <= 3) {
            first.setVisibility(View.VISIBLE);
            second.setVisibility(View.GONE);
        } else {
            first.setVisibility(View.VISIBLE);
            second.setVisibility(View.VISIBLE);
        }
    }
}
