/*
 * Caches a photo row's container, cover image, left and right tag images and an icon.
 */
package cc.cloudist.fanpianr.adapters;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;

class PhotoItemHolder {
  RelativeLayout container;
  SimpleDraweeView cover;
  ImageView leftTag;
  ImageView rightTag;
  ImageView icon;
}
