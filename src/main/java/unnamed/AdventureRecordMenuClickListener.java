/*
 * Handles clicks on the adventure record menu screen, and the action code fixed at construction
 * picks what happens. Code 0 closes the activity's bottom sheet dialog. Any other value asks the
 * activity's view model to request the draft dialog.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import cn.solmeza.tanxian.app.ui.activity.AdventureRecordMenuActivity;
import cn.solmeza.tanxian.app.ui.viewmodel.AdventureRecordMenuViewModel;
import cn.solmeza.tanxian.baselib.ui.BaseVmActivity;

public final class AdventureRecordMenuClickListener implements View.OnClickListener {
   public final int action;
   public final AdventureRecordMenuActivity activity;

   public AdventureRecordMenuClickListener(AdventureRecordMenuActivity activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      if (this.action != 0) {
         ((AdventureRecordMenuViewModel) ((BaseVmActivity) this.activity).getViewModel()).requestDraftDialog();
      } else {
         // When the activity holds no dialog in this field, the click does nothing.
         AppCompatDialog dialog = this.activity.bottomSheetDialog;
         if (dialog != null) {
            dialog.dismiss();
         }
      }

   }
}
