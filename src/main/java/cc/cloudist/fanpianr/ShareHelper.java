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
    /**
     * Adds a bottom-aligned SharePopupView to parent and shows backView; clicking backView or the
     * cancel icon dismisses through one shared listener.
     */
    @SuppressWarnings("deprecation")
    public static void showPopup(Context context, View backView, ViewGroup parent, String title, String author, String link, String previewUrl) {
        SharePopupView view = new SharePopupView(context, title, author, link, previewUrl);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            ViewHelper.setAlpha(backView, 0.8f);
        }
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The bottom rule only applies if parent lays out its children as a RelativeLayout.
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        view.setLayoutParams(params);

        PopupDismissListener dismissListener = new PopupDismissListener(backView, parent, view);
        backView.setOnClickListener(dismissListener);
        view.setCancelClickListener(dismissListener);
        parent.addView(view);

        // backView must be made visible again here because dismissal sets it GONE.
        backView.setVisibility(View.VISIBLE);
        ValueAnimator anim = ValueAnimator.ofFloat(0f, .8f);
        anim.setDuration(300);
        anim.setEvaluator(new FloatEvaluator());
        anim.addUpdateListener(new ViewAlphaUpdater(backView));
        anim.start();

        YoYo.with(Techniques.SlideInUp).duration(400).playOn(view);
    }

    public static void animateUpSwap(ImageView in, ImageView out) {
        // in is made visible before its slide; out is set GONE by HideOnSlideUpEnd.
        in.setVisibility(View.VISIBLE);
        YoYo.with(Techniques.SlideInUp).duration(300).playOn(in);
        YoYo.with(Techniques.SlideOutUp).duration(300)
                .withListener(new HideOnSlideUpEnd(out))
                .playOn(out);
    }

    public static void animateDownSwap(ImageView in, ImageView out) {
        // Here out is the view shown and slid in, while in slides out and is hidden.
        out.setVisibility(View.VISIBLE);
        YoYo.with(Techniques.SlideInDown).duration(300).playOn(out);
        YoYo.with(Techniques.SlideOutDown).duration(300)
                .withListener(new HideOnSlideDownEnd(in))
                .playOn(in);
    }
}
