/*
 * A plain alert asking the user to check the network; its single confirm button closes it through
 * DismissClickListener.
 */
package cc.cloudist.fanpianr.dialogs;

import android.content.Context;

import cn.pedant.SweetAlert.SweetAlertDialog;

public class NetworkErrorDialog extends SweetAlertDialog {

  public NetworkErrorDialog(Context context) {
    super(context, SweetAlertDialog.NORMAL_TYPE);
    setTitleText("请检查网络连接");
    setConfirmText("确定");
    setConfirmClickListener(new DismissClickListener(this));
  }
}
