/*
 * Plain field bag holding one row's views: avatar, divider, two text lines, cover, two icons,
 * caption, label, badge and an overlay layout, with no behaviour of its own.
 */
package cc.cloudist.fanpianr.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

class PhotoHolder {
    SimpleDraweeView avatar;
    View divider;
    TextView title;
    TextView subtitle;
    SimpleDraweeView cover;
    ImageView leftIcon;
    ImageView rightIcon;
    TextView caption;
    TextView label;
    ImageView badge;
    RelativeLayout overlay;
}
