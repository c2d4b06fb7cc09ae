package cc.cloudist.fanpianr.adapters;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the views of the load-more footer that FeedLoadMoreClickListener toggles.
 */
class FeedFooterHolder {
    /**
     * A visible loadingIcon marks a load in progress, and hintText is hidden meanwhile.
     */
    ImageView loadingIcon;
    TextView hintText;
}
