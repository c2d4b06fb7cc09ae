/*
 * Once the final image of a photo is set, makes the view open that photo through the explore
 * listener and resizes the view to keep the image's aspect ratio at a fixed width. The click
 * handler reads listener and item back from this object.
 */
package cc.cloudist.fanpianr.adapters;

import android.graphics.drawable.Animatable;
import android.view.ViewGroup;

import cc.cloudist.fanpianr.ExploreListener;
import cc.cloudist.fanpianr.models.Photo;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;

final class AspectRatioClickListener extends BaseControllerListener<ImageInfo> {

  final SimpleDraweeView view;
  final Photo item;
  final int targetWidth;
  final ExploreListener listener;

  AspectRatioClickListener(final ExploreListener listener, final SimpleDraweeView view, final Photo item, final int targetWidth) {
    super();
    this.listener = listener;
    this.view = view;
    this.item = item;
    this.targetWidth = targetWidth;
  }

  @Override public void onFinalImageSet(String code, ImageInfo info, Animatable animatable) {
    if (listener != null) {
      view.setOnClickListener(new PhotoViewClickListener(this));
    }
    if (info != null) {
      final ViewGroup.LayoutParams params = view.getLayoutParams();
      // Height is the target width scaled by the image's height-to-width ratio; for 300 pixels and
      // an 800×600 image, 300 / 800 × 600 = 225.
      params.height = (int) ((double) targetWidth / info.getWidth() * info.getHeight());
      view.setLayoutParams(params);
    }
  }
}
