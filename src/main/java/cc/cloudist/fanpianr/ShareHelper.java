package cc.cloudist.fanpianr;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.d.a.ak;

public class ShareHelper {
    /**
     * Adds a bottom-aligned SharePopupView to parent and shows backView; clicking backView or the
     * cancel icon dismisses through one shared listener.
     */
    @SuppressWarnings("deprecation")
    public static void showPopup(Context context, View backView, ViewGroup parent, String title, String author, String link, String previewUrl) {
        SharePopupView view = new SharePopupView(context, title, author, link, previewUrl);
        if (Build.VERSION.SDK_INT < 11) {
            com.d.c.a_2.a(backView, 0.8f);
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
        ak anim = ak.b(0f, .8f);
        anim.c(300);
        anim.a(new com.d.a.k());
        anim.a(new ViewAlphaUpdater(backView));
        anim.a();

        com.a.a.a.c_2.a(com.a.a.a.b_2.SlideInUp).a(400).a(view);
    }

    public static void animateUpSwap(ImageView in, ImageView out) {
        // in is made visible before its slide; out is set GONE by HideOnSlideUpEnd.
        in.setVisibility(View.VISIBLE);
        com.a.a.a.c_2.a(com.a.a.a.b_2.SlideInUp).a(300).a(in);
        com.a.a.a.c_2.a(com.a.a.a.b_2.SlideOutUp).a(300)
                .a(new HideOnSlideUpEnd(out))
                .a(out);
    }

    public static void animateDownSwap(ImageView in, ImageView out) {
        // Here out is the view shown and slid in, while in slides out and is hidden.
        out.setVisibility(View.VISIBLE);
        com.a.a.a.c_2.a(com.a.a.a.b_2.SlideInDown).a(300).a(out);
        com.a.a.a.c_2.a(com.a.a.a.b_2.SlideOutDown).a(300)
                .a(new HideOnSlideDownEnd(in))
                .a(in);
    }
}
