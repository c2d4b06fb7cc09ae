/*
 * Click listener that shows a short toast with a fixed message, built from the context given at
 * construction.
 */
package cc.cloudist.fanpianr;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

class ComingSoonListener implements View.OnClickListener {
    final SharePopupView owner;
    final Context myContext;

    ComingSoonListener(SharePopupView owner, Context context) {
        this.owner = owner;
        myContext = context;
    }

    @Override
    public void onClick(View view) {
        Toast.makeText(myContext, "\u656c\u8bf7\u671f\u5f85", Toast.LENGTH_SHORT).show();
    }
}
