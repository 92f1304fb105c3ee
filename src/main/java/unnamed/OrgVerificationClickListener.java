/*
 * Handles four click actions on the organization verification detail screen, selected by the type
 * code. Each one reads the activity's fields when the click happens. Types 0 and 1 open the image
 * preview for the image URL or the safety-commitment string, type 2 asks the view model to check
 * the organization, and any other type shows the review dialog.
 */
package unnamed;

import cn.solmeza.tanxian.baselib.ui.BaseVmActivity;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import cn.solmeza.tanxian.app.ui.activity.OrgVerificationDetailActivity;
import cn.solmeza.tanxian.app.ui.activity.ReportingImagePreviewActivity;
import cn.solmeza.tanxian.app.ui.dialog.ReportingReviewDialogFragment;
import cn.solmeza.tanxian.app.ui.viewmodel.ReportingVerificationModuleViewModel;

import kotlin.text.StringsKt;

public final class OrgVerificationClickListener implements View.OnClickListener {
    public final int type;
    public final OrgVerificationDetailActivity activity;

    public OrgVerificationClickListener(OrgVerificationDetailActivity orgVerificationDetailActivity, int i) {
        this.type = i;
        this.activity = orgVerificationDetailActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        OrgVerificationDetailActivity orgVerificationDetailActivity = this.activity;
        switch (i) {
            case 0:
                String str = orgVerificationDetailActivity.imageUrl;
                // isBlank treats empty and whitespace-only strings alike, so " " opens nothing.
                // Because the field is read at click time, a URL set after the listener was
                // attached is still used.
                if (!StringsKt.isBlank(str)) {
                    orgVerificationDetailActivity.startActivity(ReportingImagePreviewActivity.Companion.createIntent(orgVerificationDetailActivity, str));
                }
                break;
            case 1:
                String str2 = orgVerificationDetailActivity.safetyCommitment;
                // The same blank check applies, so a missing commitment value makes the click do
                // nothing.
                if (!StringsKt.isBlank(str2)) {
                    orgVerificationDetailActivity.startActivity(ReportingImagePreviewActivity.Companion.createIntent(orgVerificationDetailActivity, str2));
                }
                break;
            case 2:
                // checkOrg gets the activity's code, then the fixed 1 and two empty strings, then
                // the target id and the org flag, all read when the click happens.
                int j = OrgVerificationDetailActivity.DEFAULT_INT;
                ((ReportingVerificationModuleViewModel) ((BaseVmActivity) orgVerificationDetailActivity).getViewModel()).checkOrg(orgVerificationDetailActivity.code, 1, "", "", orgVerificationDetailActivity.targetId, orgVerificationDetailActivity.isOrg);
                break;
            default:
                ReportingReviewDialogFragment.Companion companion = ReportingReviewDialogFragment.Companion;
                String str3 = orgVerificationDetailActivity.code;
                // The dialog is built from the fixed 3, the target id and the code. The target id
                // comes before the code here, the reverse of the checkOrg call.
                ReportingReviewDialogFragment reportingReviewDialogFragmentNewInstance = companion.newInstance(3, orgVerificationDetailActivity.targetId, str3);
                FragmentManager supportFragmentManager = orgVerificationDetailActivity.getSupportFragmentManager();
                // show adds a new dialog instance under this tag on each click.
                reportingReviewDialogFragmentNewInstance.show(supportFragmentManager, "ReportingReviewDialogFragment");
                break;
        }
    }
}
