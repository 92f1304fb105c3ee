/*
 * Dismiss listener for RoadBookRecordActivity's dialogs that clears the activity's stored dialog
 * and binding once the dialog closes. Kind 0 handles the label dialog. Any other kind handles the
 * save dialog and also resets the save-in-progress flag.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;

import cn.solmeza.tanxian.app.ui.activity.RoadBookRecordActivity;

public final class RoadBookDialogDismissListener implements DialogInterface.OnDismissListener {
   public final int kind;
   public final RoadBookRecordActivity activity;
   public final Dialog dialog;

   public RoadBookDialogDismissListener(RoadBookRecordActivity activity, Dialog dialog, int kind) {
      this.kind = kind;
      this.activity = activity;
      this.dialog = dialog;
   }

   @Override
   public final void onDismiss(DialogInterface dialogInterface) {
      int kind = this.kind;
      RoadBookRecordActivity activity = this.activity;
      Dialog dialog = this.dialog;
      // Clear the activity's references only if they still point at this dialog
      switch(kind) {
         case 0:
            // The identity check matters when a newer dialog has already replaced this one:
            // closing the old dialog must not null the new dialog's fields.
            if (activity.labelDialog == dialog) {
               activity.labelDialog = null;
               activity.labelBinding = null;
            }
            break;
         default:
            if (activity.saveDialog == dialog) {
               activity.saveDialog = null;
               activity.saveBinding = null;
               // Resetting the flag here lets a new save start after the dialog closes, however it
               // was closed.
               activity.saveInProgress = false;
            }
      }

   }
}
