/*
 * Touch listener that recolors one given row layout while a finger is held on it, keeping the
 * owning city activity alongside.
 */
package cc.cloudist.fanpianr.activities;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Gives pressed-state feedback by darkening the row on press and restoring it on release or cancel.
 */
class CitiesTouchListener implements View.OnTouchListener {
	final CitiesActivity activity;
	final RelativeLayout layout;

	CitiesTouchListener(CitiesActivity activity, RelativeLayout layout) {
		this.activity = activity;
		this.layout = layout;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Only press, release and cancel change the color; moves and other actions leave the
		// current shade as it is.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			layout.setBackgroundColor(Color.rgb(228, 228, 228));
		} else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			layout.setBackgroundColor(Color.rgb(245, 245, 245));
		}

		// Returning false leaves the event unconsumed, so the view's own click handling still runs
		// after the recolor.
		return false;
	}

}
