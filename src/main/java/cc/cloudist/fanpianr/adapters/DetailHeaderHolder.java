package cc.cloudist.fanpianr.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cc.cloudist.fanpianr.widgets.GrapherBackgroundImage;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Holds the views of a detail header: an avatar, five stat texts each with its own container, a
 * background and a divider.
 */
class DetailHeaderHolder {
  RelativeLayout header;
  SimpleDraweeView avatar;
  TextView stat1Text;
  TextView stat2Text;
  TextView stat3Text;
  TextView stat4Text;
  TextView stat5Text;
  LinearLayout stat1Container;
  LinearLayout stat2Container;
  LinearLayout stat3Container;
  LinearLayout stat4Container;
  LinearLayout stat5Container;
  GrapherBackgroundImage background;
  View divider;
}
