/*
 * Resizes a Fresco view once its final image is set, so it keeps the image's aspect ratio at a
 * fixed target width; unlike the clickable variant it adds no click handling.
 */
package cc.cloudist.fanpianr.adapters;

import android.graphics.drawable.Animatable;
import android.view.ViewGroup;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;

final class AspectRatioListener extends BaseControllerListener<ImageInfo> {

  final SimpleDraweeView view;
  final int targetWidth;

  AspectRatioListener(final SimpleDraweeView view, final int targetWidth) {
    super();
    this.view = view;
    this.targetWidth = targetWidth;
  }

  @Override public void onFinalImageSet(String code, ImageInfo info, Animatable animatable) {
    if (info != null) {
      // Scale the height so the image keeps its aspect ratio at the target width
      final ViewGroup.LayoutParams params = view.getLayoutParams();
      // For a 300-pixel width and a 1000×500 image this gives 300 / 1000 × 500 = 150.
      params.height = (int) ((double) targetWidth / info.getWidth() * info.getHeight());
      view.setLayoutParams(params);
    }
  }
}
