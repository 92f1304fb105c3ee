/*
 * Handles a button click in the SOS call closing dialog. A non-zero action code passes the
 * dialog's phone number to its callback, and every click, whatever the code, dismisses the dialog
 * afterward.
 */
package unnamed;

import android.view.View;

import cn.solmeza.tanxian.app.ui.dialog.rescue.CloseSosCallDialog;

public final class CloseSosCallDialogClickListener implements View.OnClickListener {
   public final int action;
   public final CloseSosCallDialog dialog;

   public CloseSosCallDialogClickListener(CloseSosCallDialog dialog, int action) {
      this.action = action;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      if (this.action != 0) {
         kotlin.jvm.functions.Function1<Object, kotlin.Unit> callback = this.dialog.callback;
         String phoneNumber = this.dialog.phoneNumber;
         // If either the number or the callback is null, nothing is sent, but the dialog still
         // closes below.
         if (phoneNumber != null && callback != null) {
            callback.invoke(phoneNumber);
         }
      } else {
         int initialState = CloseSosCallDialog.INITIAL_STATE;
      }

      this.dialog.dismiss();
   }
}
