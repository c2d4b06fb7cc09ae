/*
 * Caches the footer row's spinner icon and text label.
 */
package cc.cloudist.fanpianr.adapters;

import android.widget.ImageView;
import android.widget.TextView;

class FooterHolder {
  ImageView icon;
  TextView label;
}
