package cc.cloudist.fanpianr.adapters;

import android.graphics.drawable.Animatable;

import cc.cloudist.fanpianr.ExploreListener;

import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;

import java.util.ArrayList;

/**
 * Makes a thumbnail clickable once its final image arrives, then reports the click with the shared
 * thumbnail and origin URL lists and this thumbnail's index.
 */
final class ThumbnailLoadListener implements ControllerListener {

  final int index;
  final ArrayList thumbnails;
  final ArrayList origins;

  final ExploreListener callback;

  /**
   * Shared array of thumbnail views; index picks the one this listener owns.
   */
  final SimpleDraweeView[] views;

  ThumbnailLoadListener(SimpleDraweeView[] views, int index, ExploreListener callback, ArrayList thumbnails, ArrayList origins) {
    this.views = views;
    this.index = index;
    this.callback = callback;
    this.thumbnails = thumbnails;
    this.origins = origins;
  }

  /**
   * Only the final-image and intermediate-image callbacks are forwarded; the rest are ignored.
   */
  @Override public void onSubmit(String code, Object o) {
  }

  @Override public void onFinalImageSet(String code, Object o, Animatable animatable) {
    // The pipeline hands the image info as Object, so it is cast to the type onFinalImage expects.
    onFinalImage(code, (ImageInfo) o, animatable);
  }

  @Override public void onIntermediateImageFailed(String code, Throwable throwable) {
  }

  @Override public void onIntermediateImageSet(String code, Object o) {
    onIntermediateImage(code, (ImageInfo) o);
  }

  @Override public void onFailure(String code, Throwable throwable) {
  }

  @Override public void onRelease(String code) {
  }

  public void onIntermediateImage(String code, ImageInfo info) {
  }

  // The thumbnail becomes clickable only once its image has loaded
  public void onFinalImage(String code, ImageInfo info, Animatable animatable) {
    // Registering here, not at bind time, means a thumbnail whose image never loads never responds
    // to taps.
    views[index].setOnClickListener(new ThumbnailClickListener(this));
  }
}
