package cc.cloudist.fanpianr.adapters;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the views of the play/load-more row that PlayClickListener toggles.
 */
class PlayHolder {
    ImageView loadingIcon;
    TextView hintText;
}
