/*
 * Inflates the share popup layout into itself and keeps title, description and link for the share
 * listeners to read at click time. When WeChat is not installed it swaps in other icons, clears
 * both button listeners and stops. Otherwise, given a preview URL, it loads the image through
 * Fresco with a BitmapPostProcessor whose PreviewHandler later attaches the share listeners. The
 * buttons therefore get listeners from this class only after the preview has been decoded, and get
 * none when the preview URL is null.
 */
package cc.cloudist.fanpianr;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

/**
 * Layout for photo sharing popup menu.
 *
 */
public class SharePopupView extends RelativeLayout {
    /**
     * Package-visible so that PreviewHandler can attach listeners once the preview bitmap arrives.
     */
    RelativeLayout wechatButton;
    RelativeLayout momentsButton;

    /**
     * Read by WechatShareListener and MomentsShareListener when a button is clicked.
     */
    String title;
    String description;
    String link;

    private ImageView cancelView;
    private RelativeLayout overlay;

    public SharePopupView(Context context, String title, String description, String link, String previewUrl) {
        super(context);

        LayoutInflater.from(context).inflate(R.layout.view_share, this);
        this.title = title;
        this.description = description;
        this.link = link;

        cancelView = (ImageView) findViewById(R.id.view_share_cancel);
        wechatButton = (RelativeLayout) findViewById(R.id.view_share_wechat_button);
        momentsButton = (RelativeLayout) findViewById(R.id.view_share_moments_button);
        overlay = (RelativeLayout) findViewById(R.id.view_share_overlay);
        ImageView wechatImageView = (ImageView) findViewById(R.id.view_share_wechat_image);
        ImageView momentsImageView = (ImageView) findViewById(R.id.view_share_moments_image);

        // The overlay answers every click with a toast.
        overlay.setOnClickListener(new ComingSoonListener(this, context));

        // Requires App.initWxApi to have run; otherwise getWxApi returns null here.
        if (!App.getInstance().getWxApi().isWXAppInstalled()) {
            wechatImageView.setImageResource(R.drawable.wechat_icon_gsyc);
            momentsImageView.setImageResource(R.drawable.moments_icon_gsyc);
            wechatButton.setOnClickListener(null);
            momentsButton.setOnClickListener(null);
            return;
        }

        if (previewUrl != null) {
            SimpleDraweeView previewView = (SimpleDraweeView) findViewById(R.id.view_share_preview_image);

            PreviewHandler handler = new PreviewHandler(this);
            BitmapPostProcessor processor = new BitmapPostProcessor(this, handler);

            // ResizeOptions asks Fresco to decode near 720 by 720, which bounds the size of the
            // bitmap copied for sharing.
            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(previewUrl))
                    .setResizeOptions(new ResizeOptions(720, 720))
                    .setPostprocessor(processor)
                    .build();
            previewView.setController(Fresco.newDraweeControllerBuilder().setImageRequest(request).build());
        }
    }

    public void setCancelClickListener(OnClickListener listener) {
        cancelView.setOnClickListener(listener);
    }
}
