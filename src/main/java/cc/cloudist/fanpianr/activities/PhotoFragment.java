package cc.cloudist.fanpianr.activities;

import android.app.Activity;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cc.cloudist.fanpianr.R;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pnikosis.materialishprogress.ProgressWheel;

import uk.co.senab.photoview.PhotoView;

/**
 * Shows one gallery image, loading a thumbnail into a drawee view and passing decoded bitmaps to
 * its handler.
 */
public class PhotoFragment extends Fragment {

  ImageViewerHandler handler;
  ProgressWheel progressWheel;
  PhotoView photoView;
  private SimpleDraweeView draweeView;
  String origin;

  /**
   * A messageWhat of 0 marks the thumbnail load and starts the progress wheel; the code is also
   * tagged on every bitmap message.
   */
  private void loadImage(Uri uri, int messageWhat) {
    if (messageWhat == 0) {
      progressWheel.d();
    }
    BitmapMessageProcessor messageProcessor = new BitmapMessageProcessor(this, messageWhat);
    // Requests are decoded at no more than 1080 by 1920, and the processor copies each decoded
    // bitmap out to the handler.
    com.facebook.imagepipeline.k.a_2 imageRequest = com.facebook.imagepipeline.k.d.a(uri)
                            .a(new com.facebook.imagepipeline.d.d(1080, 1920))
                            .a(messageProcessor)
                            .l();
    com.facebook.drawee.c.a_2 draweeController = com.facebook.drawee.a.a.a_2.a().b(imageRequest).g();
    draweeView.setController(draweeController);
  }

  /**
   * Stops the wheel only while it is spinning, then finishes the activity with a custom exit
   * animation.
   */
  private void finishWithTransition(Activity activity) {
    if (progressWheel.a()) {
      progressWheel.c();
    }
    activity.finish();
    activity.overridePendingTransition(0, 2131034130);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_photo, container, false);
    progressWheel = (ProgressWheel) view.findViewById(R.id.view_photo_progress_wheel);
    progressWheel.setBarColor(Color.rgb(242, 65, 150));
    progressWheel.setBarWidth(10);
    progressWheel.setRimColor(Color.rgb(230, 230, 230));
    progressWheel.setRimWidth(10);
    handler = new ImageViewerHandler(this);

    // Expects the fragment arguments to carry "origin" and "thumbnail"; Uri.parse throws if the
    // thumbnail is missing.
    Bundle data = b();
    origin = data.getString("origin");
    String thumbnail = data.getString("thumbnail");

    photoView = (PhotoView) view.findViewById(R.id.photo_view);
    draweeView = (SimpleDraweeView) view.findViewById(R.id.photo_drawee_view);

    Uri thumbnailUri = Uri.parse(thumbnail);
    loadImage(thumbnailUri, 0);

    return view;
  }

  @Override
  public void o() {
    super.o();
    progressWheel = null;
    draweeView = null;
    handler = null;
    photoView = null;
  }
}
