/*
 * Click handler for an agreement dialog that always dismisses the dialog and then runs a callback.
 * The constructor used sets kind, and kind decides whether the callback runs on every click or
 * only on the first click handled for that dialog.
 */
package unnamed;

import android.view.View;

import cn.solmeza.tanxian.baselib.ui.dialog.AgreementDialog;
import cn.solmeza.tanxian.baselib.ui.dialog.AgreementDialogSpec;

import kotlin.jvm.functions.Function0;

public final class AgreementDialogClickListener implements View.OnClickListener {
   /**
    * Fixed by the constructor: 1 for the three-argument form and 0 for the two-argument form;
    * onClick switches on it.
    */
   public final int kind;
   public final AgreementDialog dialog;
   public final Function0 callback;

   public AgreementDialogClickListener(AgreementDialogSpec spec, AgreementDialog dialog, Function0 callback) {
      this.kind = 1;
      this.dialog = dialog;
      this.callback = callback;
   }

   public AgreementDialogClickListener(AgreementDialog dialog, Function0 callback) {
      this.kind = 0;
      this.dialog = dialog;
      this.callback = callback;
   }

   @Override
   public final void onClick(View view) {
      AgreementDialog dialog = this.dialog;
      Function0 callback = this.callback;
      switch(this.kind) {
         case 1:
            dialog.dismiss();
            // Kind 1 invokes the callback on every click with no null check, so this form needs a
            // non-null callback.
            callback.invoke();
            break;
         default:
            dialog.dismiss();
            // The callback runs at most once per dialog
            if (!dialog.handled) {
               // The flag is set before the callback runs, so a later click, or another kind 0
               // listener on the same dialog, skips the callback.
               dialog.handled = true;
               callback = this.callback;
               if (callback != null) {
                  callback.invoke();
               }
            }
      }

   }
}
