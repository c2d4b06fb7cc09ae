/*
 * A progress-style alert titled as loading, with its bar and rim both set to the same pink.
 */
package cc.cloudist.fanpianr.dialogs;

import android.content.Context;
import android.graphics.Color;

import cn.pedant.SweetAlert.SweetAlertDialog;

public class LoadingDialog extends SweetAlertDialog {

  public LoadingDialog(Context context) {
    super(context, SweetAlertDialog.PROGRESS_TYPE);
    setTitleText("加载中...");
    getProgressHelper().setBarColor(Color.rgb(255, 131, 191));
    getProgressHelper().setRimColor(Color.rgb(255, 131, 191));
  }

}
