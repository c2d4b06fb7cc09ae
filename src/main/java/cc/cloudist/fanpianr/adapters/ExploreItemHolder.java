/*
 * Caches one explore row's avatar, name, six grid images, level text, the two grid bands and two
 * panels, so recycled rows skip repeated view lookups.
 */
package cc.cloudist.fanpianr.adapters;

import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

class ExploreItemHolder {
  SimpleDraweeView cover;
  TextView title;
  SimpleDraweeView photo1;
  SimpleDraweeView photo2;
  SimpleDraweeView photo3;
  SimpleDraweeView photo4;
  SimpleDraweeView photo5;
  SimpleDraweeView photo6;
  TextView count;
  View topView;
  View bottomView;
  View panel1;
  View panel2;
}
