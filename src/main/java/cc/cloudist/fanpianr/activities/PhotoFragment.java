/*
 * Shows one photo in a fragment. onCreateView inflates the layout, styles the progress wheel,
 * creates an ImageViewerHandler bound to this fragment, reads the "origin" and "thumbnail"
 * arguments and starts loading the thumbnail. loadImage sends a resized Fresco request into the
 * drawee view, with a BitmapMessageProcessor that posts the decoded bitmap to handler under the
 * given message code. onDestroyView nulls the views and the handler, so loadImage and
 * finishWithTransition must run only while the view exists.
 */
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

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.pnikosis.materialishprogress.ProgressWheel;

import uk.co.senab.photoview.PhotoView;

public class PhotoFragment extends Fragment {

  ImageViewerHandler handler;
  ProgressWheel progressWheel;
  PhotoView photoView;
  private SimpleDraweeView draweeView;
  String origin;

  void loadImage(Uri uri, int messageWhat) {
    // Only code 0 starts the wheel, and onCreateView uses code 0 for the thumbnail load.
    if (messageWhat == 0) {
      progressWheel.spin();
    }
    BitmapMessageProcessor messageProcessor = new BitmapMessageProcessor(this, messageWhat);
    // The resize options ask the pipeline to decode near 1080x1920, which bounds the bitmap the
    // postprocessor copies and posts.
    ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(uri)
                            .setResizeOptions(new ResizeOptions(1080, 1920))
                            .setPostprocessor(messageProcessor)
                            .build();
    DraweeController draweeController = Fresco.newDraweeControllerBuilder().setImageRequest(imageRequest).build();
    draweeView.setController(draweeController);
  }

  void finishWithTransition(Activity activity) {
    if (progressWheel.isSpinning()) {
      progressWheel.stopSpinning();
    }
    activity.finish();
    activity.overridePendingTransition(0, R.anim.fade_out);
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

    // Arguments are required, because a null bundle fails on getString; origin is only stored
    // here, while thumbnail is loaded right away.
    Bundle data = getArguments();
    origin = data.getString("origin");
    String thumbnail = data.getString("thumbnail");

    photoView = (PhotoView) view.findViewById(R.id.photo_view);
    draweeView = (SimpleDraweeView) view.findViewById(R.id.photo_drawee_view);

    Uri thumbnailUri = Uri.parse(thumbnail);
    loadImage(thumbnailUri, 0);

    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // After this point any loadImage call dereferences a null view and fails.
    progressWheel = null;
    draweeView = null;
    handler = null;
    photoView = null;
  }
}
