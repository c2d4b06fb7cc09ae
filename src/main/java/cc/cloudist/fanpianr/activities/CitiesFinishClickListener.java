/*
 * Closes the CitiesActivity it was built with when the view it is attached to is clicked.
 */
package cc.cloudist.fanpianr.activities;

import android.view.View;

class CitiesFinishClickListener implements View.OnClickListener {
    final CitiesActivity activity;

    CitiesFinishClickListener(CitiesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
