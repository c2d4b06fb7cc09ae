/*
 * Shows the share popup and animates the favorite icons. showPopup builds a SharePopupView pinned
 * to the bottom of the parent, fades the backdrop in to .8 alpha and slides the popup up. It gives
 * one PopupDismissListener to the backdrop and the cancel button, so either one undoes the
 * display. The two swap methods slide one icon in while the other slides out and is hidden when
 * its slide ends.
 */
package cc.cloudist.fanpianr;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.nineoldandroids.animation.FloatEvaluator;
import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.ViewHelper;

public class ShareHelper {
    @SuppressWarnings("deprecation")
    public static void showPopup(Context context, View backView, ViewGroup parent, String title, String description, String link, String previewUrl) {
        SharePopupView view = new SharePopupView(context, title, description, link, previewUrl);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            ViewHelper.setAlpha(backView, 0.8f);
        }
        // The bottom-alignment rule takes effect only when parent is a RelativeLayout.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        view.setLayoutParams(params);

        // One listener instance is shared, so both click targets run the same dismissal with the
        // same parent and popup.
        PopupDismissListener dismissListener = new PopupDismissListener(backView, parent, view);
        backView.setOnClickListener(dismissListener);
        view.setCancelClickListener(dismissListener);
        parent.addView(view);

        // Made visible before its fade, since HideAnchorOnEnd leaves the backdrop GONE after a
        // dismissal.
        backView.setVisibility(View.VISIBLE);
        ValueAnimator anim = ValueAnimator.ofFloat(0f, .8f);
        anim.setDuration(300);
        anim.setEvaluator(new FloatEvaluator());
        anim.addUpdateListener(new ViewAlphaUpdater(backView));
        anim.start();

        YoYo.with(Techniques.SlideInUp).duration(400).playOn(view);
    }

    public static void animateUpSwap(ImageView likedIcon, ImageView unlikedIcon) {
        // likedIcon is made visible before its slide; unlikedIcon is set GONE by HideOnSlideUpEnd.
        likedIcon.setVisibility(View.VISIBLE);
        YoYo.with(Techniques.SlideInUp).duration(300).playOn(likedIcon);
        YoYo.with(Techniques.SlideOutUp).duration(300)
                .withListener(new HideOnSlideUpEnd(unlikedIcon))
                .playOn(unlikedIcon);
    }

    public static void animateDownSwap(ImageView likedIcon, ImageView unlikedIcon) {
        // unlikedIcon is made visible before its slide; likedIcon is set GONE by HideOnSlideDownEnd.
        unlikedIcon.setVisibility(View.VISIBLE);
        YoYo.with(Techniques.SlideInDown).duration(300).playOn(unlikedIcon);
        YoYo.with(Techniques.SlideOutDown).duration(300)
                .withListener(new HideOnSlideDownEnd(likedIcon))
                .playOn(likedIcon);
    }
}
