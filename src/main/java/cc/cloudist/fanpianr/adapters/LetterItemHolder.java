/*
 * Caches the title text of an ordinary letter-list entry row.
 */
package cc.cloudist.fanpianr.adapters;

import android.widget.TextView;

class LetterItemHolder {
  TextView title;
}
