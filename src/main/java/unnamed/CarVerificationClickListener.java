/*
 * Handles clicks on the car verification detail screen, with kind choosing the action. Kind 0
 * opens an image preview of the activity's remark, kind 1 asks the form view model to check the
 * vehicle, and any other value shows the review dialog. Each branch reads the remark, report id or
 * report code from the activity at click time, so the values current at that moment are used.
 */
package unnamed;

import android.view.View;

import cn.solmeza.tanxian.app.ui.activity.CarVerificationDetailActivity;
import cn.solmeza.tanxian.app.ui.activity.ReportingImagePreviewActivity;
import cn.solmeza.tanxian.app.ui.dialog.ReportingReviewDialogFragment;
import cn.solmeza.tanxian.app.ui.viewmodel.ReportingFormViewModel;

import kotlin.text.StringsKt;
import cn.solmeza.tanxian.baselib.ui.BaseVmActivity;

public final class CarVerificationClickListener implements View.OnClickListener {

    public final int kind;
    public final CarVerificationDetailActivity activity;

    public CarVerificationClickListener(CarVerificationDetailActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                CarVerificationDetailActivity activity = this.activity;
                // A blank or whitespace-only remark opens nothing.
                if (!StringsKt.isBlank(activity.remark)) {
                    activity.startActivity(ReportingImagePreviewActivity.Companion.createIntent(activity, activity.remark));
                }
                break;
            case 1:
                CarVerificationDetailActivity activity1 = this.activity;
                ((ReportingFormViewModel) ((BaseVmActivity) activity1).getViewModel()).checkVehicle(activity1.reportCode, "", "", 1, activity1.reportId);
                break;
            default:
                CarVerificationDetailActivity activity2 = this.activity;
                // Passes 2 as the first argument together with the report id and code, and uses
                // the class name as the fragment tag.
                ReportingReviewDialogFragment.Companion.newInstance(2, activity2.reportId, activity2.reportCode).show(activity2.getSupportFragmentManager(), "ReportingReviewDialogFragment");
                break;
        }
    }
}
