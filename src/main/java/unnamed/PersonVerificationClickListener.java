/*
 * Click handler for the person verification detail screen, with three actions chosen by the code
 * fixed at construction. Code 0 opens the image preview activity for the screen's image URL. Code
 * 1 asks the screen's view model to run checkOrg with the screen's code, detail id and org flag.
 * Any other code shows a ReportingReviewDialogFragment for the same detail. All values are read
 * from the activity's fields at click time, so changes made after the listener was built are
 * picked up.
 */
package unnamed;

import cn.solmeza.tanxian.baselib.ui.BaseVmActivity;
import android.view.View;

import cn.solmeza.tanxian.app.ui.activity.PersonVerificationDetailActivity;
import cn.solmeza.tanxian.app.ui.activity.ReportingImagePreviewActivity;
import cn.solmeza.tanxian.app.ui.dialog.ReportingReviewDialogFragment;
import cn.solmeza.tanxian.app.ui.viewmodel.ReportingVerificationModuleViewModel;

import kotlin.text.StringsKt;

public final class PersonVerificationClickListener implements View.OnClickListener {
    public final int action;
    public final PersonVerificationDetailActivity activity;

    public PersonVerificationClickListener(PersonVerificationDetailActivity personVerificationDetailActivity, int i) {
        this.action = i;
        this.activity = personVerificationDetailActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        PersonVerificationDetailActivity personVerificationDetailActivity = this.activity;
        switch (i) {
            case 0:
                // No preview opens when StringsKt.o returns true for the image URL.
                if (!StringsKt.o(personVerificationDetailActivity.imageUrl)) {
                    ReportingImagePreviewActivity.Companion companion = ReportingImagePreviewActivity.Companion;
                    personVerificationDetailActivity.startActivity(companion.createIntent(personVerificationDetailActivity, personVerificationDetailActivity.imageUrl));
                    return;
                }
                return;
            case 1:
                // checkOrg gets the fixed values 1, an empty string and null alongside the
                // activity's fields; the cast requires the activity to be a BaseVmActivity whose
                // view model is a ReportingVerificationModuleViewModel.
                int state = PersonVerificationDetailActivity.DEFAULT_STATE;
                ((ReportingVerificationModuleViewModel) ((BaseVmActivity) personVerificationDetailActivity).getViewModel()).checkOrg(personVerificationDetailActivity.code, 1, "", null, personVerificationDetailActivity.detailId, personVerificationDetailActivity.isOrg);
                return;
            default:
                String code = personVerificationDetailActivity.code;
                ReportingReviewDialogFragment.Companion reviewCompanion = ReportingReviewDialogFragment.Companion;
                // Passes 3 as the first argument, together with the activity's detail id and code.
                ReportingReviewDialogFragment newInstance = reviewCompanion.newInstance(3, personVerificationDetailActivity.detailId, code);
                // The tag lets the fragment manager find this dialog again by name.
                newInstance.show(personVerificationDetailActivity.getSupportFragmentManager(), "ReportingReviewDialogFragment");
                return;
        }
    }
}
