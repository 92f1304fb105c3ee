/*
 * Click handler for the reporting organisation screen, with the type code picking the action.
 * Types 0 to 2 open the add-personnel screen, 3 and 4 open the add-organisation flow, and 5 moves
 * the form to its next tab once the organisation list is not empty. Any other type checks the
 * saved report code and then asks for confirmation before submitting or reminding. The report code
 * and category come from the AdventureReportingSessionManager singleton at click time, so they
 * reflect the session as it is then.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import cn.solmeza.tanxian.app.R;
import cn.solmeza.tanxian.app.data.model.ReportingCommonBean;
import cn.solmeza.tanxian.app.manager.AdventureReportingSessionManager;
import cn.solmeza.tanxian.app.ui.activity.ReportingAddPersonnelActivity;
import cn.solmeza.tanxian.app.ui.activity.ReportingFormActivity;
import cn.solmeza.tanxian.app.ui.fragment.ReportingOrgFragment;
import cn.solmeza.tanxian.baselib.ui.dialog.CommonDialogs;
import cn.solmeza.tanxian.baselib.ui.dialog.ConfirmDialogSpec;

import java.util.Collection;

import kotlin.text.StringsKt;

public final class ReportingOrgClickListener implements View.OnClickListener {
    public final int type;
    public final ReportingOrgFragment fragment;

    public ReportingOrgClickListener(ReportingOrgFragment reportingOrgFragment, int i) {
        this.type = i;
        this.fragment = reportingOrgFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String code;
        ReportingOrgFragment fragment = this.fragment;
        switch (this.type) {
            case 0: {
                Context context = fragment.requireContext();
                // Types 0, 1 and 2 build the same intent: personnel_id 0, the session's report
                // code and the session category. The code extra is null when the session has no
                // common bean.
                Intent intentPutExtra = new Intent(context, (Class<?>) ReportingAddPersonnelActivity.class).putExtra("personnel_id", 0);
                ReportingCommonBean commonBean = AdventureReportingSessionManager.INSTANCE.getCommonBean();
                Intent intentPutExtra2 = intentPutExtra.putExtra("reporting_code", commonBean != null ? commonBean.getCode() : null).putExtra("reporting_cate", AdventureReportingSessionManager.INSTANCE.getCate());
                fragment.startActivity(intentPutExtra2);
                return;
            }
            case 1: {
                Context context = fragment.requireContext();
                Intent intentPutExtra = new Intent(context, (Class<?>) ReportingAddPersonnelActivity.class).putExtra("personnel_id", 0);
                ReportingCommonBean commonBean = AdventureReportingSessionManager.INSTANCE.getCommonBean();
                Intent intentPutExtra2 = intentPutExtra.putExtra("reporting_code", commonBean != null ? commonBean.getCode() : null).putExtra("reporting_cate", AdventureReportingSessionManager.INSTANCE.getCate());
                fragment.startActivity(intentPutExtra2);
                return;
            }
            case 2: {
                Context context = fragment.requireContext();
                Intent intentPutExtra = new Intent(context, (Class<?>) ReportingAddPersonnelActivity.class).putExtra("personnel_id", 0);
                ReportingCommonBean commonBean = AdventureReportingSessionManager.INSTANCE.getCommonBean();
                Intent intentPutExtra2 = intentPutExtra.putExtra("reporting_code", commonBean != null ? commonBean.getCode() : null).putExtra("reporting_cate", AdventureReportingSessionManager.INSTANCE.getCate());
                fragment.startActivity(intentPutExtra2);
                return;
            }
            case 3:
                // Types 3 and 4 differ only in the flag passed to openAddOrg.
                fragment.openAddOrg(false);
                return;
            case 4:
                fragment.openAddOrg(true);
                return;
            case 5:
                // An empty organisation list shows a toast asking for personnel first instead of
                // advancing.
                if (!((Collection) fragment.getOrgList()).isEmpty()) {
                    FragmentActivity activity = fragment.getActivity();
                    // The tab only advances when the host activity is a ReportingFormActivity;
                    // otherwise the click is ignored with no message.
                    ReportingFormActivity reportingFormActivity = activity instanceof ReportingFormActivity ? (ReportingFormActivity) activity : null;
                    if (reportingFormActivity != null) {
                        reportingFormActivity.nextTab();
                        return;
                    }
                    return;
                }
                fragment.showToast("请先添加人员信息");
                return;
            default: {
                // A missing bean or a null code becomes an empty string. A blank code stops here
                // with a toast asking to save the plan first.
                ReportingCommonBean commonBean = AdventureReportingSessionManager.INSTANCE.getCommonBean();
                if (commonBean != null) {
                    code = commonBean.getCode();
                } else {
                    code = null;
                }
                String str = code != null ? code : "";
                if (StringsKt.isBlank(str)) {
                    fragment.showToast("请先保存报备计划");
                    return;
                }
                // Mode 0 shows the confirm dialog, whose callback (type 1) reminds users. Mode 1
                // shows the submit dialog, whose callback (type 0) submits the application. Any
                // other mode only shows a toast asking to check that all data was submitted.
                int i = fragment.getMode();
                if (i != 0) {
                    if (i == 1) {
                        Context context = fragment.requireContext();
                        String string = fragment.getString(R.string.reporting_org_submit_title);
                        String string2 = fragment.getString(R.string.reporting_org_submit_message);
                        // The callback captures the checked, non-blank code string, so a later
                        // change to the session does not alter the code it submits.
                        CommonDialogs.INSTANCE.showConfirmDialog(context, new ConfirmDialogSpec(string, string2, null, null, true, true, true), new ReportingConfirmCallback(fragment, str, 0), null);
                        return;
                    }
                    fragment.showToast("请确认数据是否全部提交");
                    return;
                }
                Context context = fragment.requireContext();
                String string3 = fragment.getString(R.string.reporting_org_confirm_title);
                String string4 = fragment.getString(R.string.reporting_org_confirm_message);
                CommonDialogs.INSTANCE.showConfirmDialog(context, new ConfirmDialogSpec(string3, string4, null, null, true, true, true), new ReportingConfirmCallback(fragment, str, 1), null);
                return;
            }
        }
    }
}
