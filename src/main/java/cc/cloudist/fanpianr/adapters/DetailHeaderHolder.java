package cc.cloudist.fanpianr.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cc.cloudist.fanpianr.widgets.GrapherBackgroundImage;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Holds the views of a detail header: an avatar, level, location and three contact texts each with its own container, a
 * background and a divider.
 */
class DetailHeaderHolder {
  RelativeLayout header;
  SimpleDraweeView avatar;
  TextView levelText;
  TextView locationText;
  TextView firstText;
  TextView secondText;
  TextView thirdText;
  LinearLayout levelContainer;
  LinearLayout locationContainer;
  LinearLayout firstContainer;
  LinearLayout secondContainer;
  LinearLayout thirdContainer;
  GrapherBackgroundImage background;
  View divider;
}
