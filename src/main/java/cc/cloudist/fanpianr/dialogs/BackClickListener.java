/*
 * Handles the confirm button of the no-photographer dialog. When the dialog's context is an
 * ExploreActivity, it opens CitiesActivity for a result with request code 0 and the enter and exit
 * animations. In every case it then dismisses the dialog.
 */
package cc.cloudist.fanpianr.dialogs;

import android.content.Context;
import android.content.Intent;

import cc.cloudist.fanpianr.R;
import cc.cloudist.fanpianr.activities.CitiesActivity;
import cc.cloudist.fanpianr.activities.ExploreActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.pedant.SweetAlert.SweetAlertDialog.OnSweetClickListener;

class BackClickListener implements OnSweetClickListener {

  final NoPhotographerDialog dialog;
  final Context context;

  BackClickListener(NoPhotographerDialog dialog, Context context) {
    this.dialog = dialog;
    this.context = context;
  }

  @Override
  public void onClick(SweetAlertDialog sweetAlertDialog) {
    if (context instanceof ExploreActivity) {
      ExploreActivity activity = (ExploreActivity) context;
      Intent citiesActivity = new Intent(activity, CitiesActivity.class);
      activity.startActivityForResult(citiesActivity, 0);
      activity.overridePendingTransition(R.anim.anim_enter, R.anim.anim_exit);
    }
    dialog.dismiss();
  }
}
