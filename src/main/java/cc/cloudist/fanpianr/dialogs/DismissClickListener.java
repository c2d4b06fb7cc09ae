/*
 * Confirm handler for the network error dialog that dismisses the stored dialog rather than the
 * clicked argument.
 */
package cc.cloudist.fanpianr.dialogs;

import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.pedant.SweetAlert.SweetAlertDialog.OnSweetClickListener;

class DismissClickListener implements OnSweetClickListener {

  final NetworkErrorDialog dialog;

  DismissClickListener(NetworkErrorDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onClick(SweetAlertDialog sweetAlertDialog) {
    dialog.dismiss();
  }
}
