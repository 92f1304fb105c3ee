/*
 * Handles the two buttons of the material verification screen, chosen by the kind given at
 * construction. Kind 0 asks the view model to check the material for the activity's code. Any
 * other kind opens the reporting review dialog for the same code. Both branches read the
 * activity's code field at click time, so they always use its current value.
 */
package unnamed;

import cn.solmeza.tanxian.baselib.ui.BaseVmActivity;
import android.view.View;

import cn.solmeza.tanxian.app.ui.activity.MaterialVerificationActivity;
import cn.solmeza.tanxian.app.ui.dialog.ReportingReviewDialogFragment;
import cn.solmeza.tanxian.app.ui.viewmodel.ReportingVerificationModuleViewModel;

public final class MaterialVerificationClickListener implements View.OnClickListener {
    public final int kind;
    public final MaterialVerificationActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        MaterialVerificationActivity materialVerificationActivity = this.activity;
        switch (i) {
            // Only the code varies between clicks; the other three arguments are fixed.
            case 0:
                ((ReportingVerificationModuleViewModel) ((BaseVmActivity) materialVerificationActivity).getViewModel()).checkMaterial(1, materialVerificationActivity.code, "", null);
                return;
            default:
                // Opens the review dialog with fixed leading arguments 4 and 0, attached under a
                // string tag.
                ReportingReviewDialogFragment.Companion.newInstance(4, 0, materialVerificationActivity.code)
                        .show(materialVerificationActivity.getSupportFragmentManager(), "ReportingReviewDialogFragment");
                return;
        }
    }

    public MaterialVerificationClickListener(MaterialVerificationActivity materialVerificationActivity, int i) {
        this.kind = i;
        this.activity = materialVerificationActivity;
    }
}
