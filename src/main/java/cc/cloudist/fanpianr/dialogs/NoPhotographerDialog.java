/*
 * A plain alert saying the named photographer has no works; its back button uses
 * BackClickListener, which may open city selection before closing.
 */
package cc.cloudist.fanpianr.dialogs;

import android.content.Context;

import cn.pedant.SweetAlert.SweetAlertDialog;

public class NoPhotographerDialog extends SweetAlertDialog {

  public NoPhotographerDialog(Context context, String photographerName) {
    super(context, SweetAlertDialog.NORMAL_TYPE);
    setTitleText(photographerName + " 暂无摄影师作品");
    setConfirmText("返回");
    setConfirmClickListener(new BackClickListener(this, context));
  }
}
