/*
 * Caches the footer row's loading icon and load-more text views.
 */
package cc.cloudist.fanpianr.adapters;

import android.widget.ImageView;
import android.widget.TextView;

class LoadMoreHolder {
    ImageView loadingIcon;
    TextView loadMoreText;
}
