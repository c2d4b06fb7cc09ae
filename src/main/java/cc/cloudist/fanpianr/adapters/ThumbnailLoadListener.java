package cc.cloudist.fanpianr.adapters;

import android.graphics.drawable.Animatable;

import cc.cloudist.fanpianr.ExploreListener;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

/**
 * Makes a thumbnail clickable once its final image arrives, then reports the click with the shared
 * name and id lists and this thumbnail's index.
 */
final class ThumbnailLoadListener implements com.facebook.drawee.c.h {

  final int index;
  final ArrayList names;
  final ArrayList ids;

  final ExploreListener callback;

  /**
   * Shared array of thumbnail views; index picks the one this listener owns.
   */
  final SimpleDraweeView[] views;

  ThumbnailLoadListener(SimpleDraweeView[] views, int index, ExploreListener callback, ArrayList names, ArrayList ids) {
    this.views = views;
    this.index = index;
    this.callback = callback;
    this.names = names;
    this.ids = ids;
  }

  /**
   * Only the final-image and intermediate-image callbacks are forwarded; the rest are ignored.
   */
  @Override public void a(String code, Object o) {
  }

  @Override public void a(String code, Object o, Animatable animatable) {
    // The pipeline hands the image info as Object, so it is cast to the type onFinalImage expects.
    onFinalImage(code, (com.facebook.imagepipeline.h.e) o, animatable);
  }

  @Override public void a(String code, Throwable throwable) {
  }

  @Override public void b(String code, Object o) {
    onIntermediateImage(code, (com.facebook.imagepipeline.h.e) o);
  }

  @Override public void b(String code, Throwable throwable) {
  }

  @Override public void a(String code) {
  }

  public void onIntermediateImage(String code, com.facebook.imagepipeline.h.e info) {
  }

  // The thumbnail becomes clickable only once its image has loaded
  public void onFinalImage(String code, com.facebook.imagepipeline.h.e info, Animatable animatable) {
    // Registering here, not at bind time, means a thumbnail whose image never loads never responds
    // to taps.
    views[index].setOnClickListener(new ThumbnailClickListener(this));
  }
}
