/*
 * Caches the title text of a letter header row.
 */
package cc.cloudist.fanpianr.adapters;

import android.widget.TextView;

class LetterHeaderHolder {
  TextView title;
}
