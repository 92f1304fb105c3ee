/*
 * Handles the three buttons of the add-personnel reporting screen. Kind 0 closes the screen, and
 * any kind other than 0 or 1 opens the guidance opinions screen for the activity's reportingCate.
 * Kind 1 saves a personnel entry. It reads the checked role and the name and phone text from the
 * binding, checks them in a fixed order and stops at the first failure with a toast. Only a form
 * that passes every check reaches the view model. The activity's reportingCode, reportingCate and
 * personnelId fields fill in the rest of the request.
 */
package unnamed;

import cn.solmeza.tanxian.baselib.ui.BaseVmActivity;
import android.text.Editable;
import android.view.View;

import cn.solmeza.tanxian.app.data.model.ReportingPersonnelSaveRequest;
import cn.solmeza.tanxian.app.databinding.ActivityReportingAddPersonnelBinding;
import cn.solmeza.tanxian.app.ui.activity.ReportingAddPersonnelActivity;
import cn.solmeza.tanxian.app.ui.activity.ReportingGuidanceOpinionsActivity;
import cn.solmeza.tanxian.app.ui.viewmodel.ReportingFormViewModel;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class ReportingAddClickListener implements View.OnClickListener {
    // Selects which button this listener handles.
    public final int kind;
    public final ReportingAddPersonnelActivity activity;

    public ReportingAddClickListener(ReportingAddPersonnelActivity reportingAddPersonnelActivity, int kind) {
        this.kind = kind;
        this.activity = reportingAddPersonnelActivity;
    }

    @Override
    public final void onClick(View view) {
        String errorMessage;
        int kind = this.kind;
        ReportingAddPersonnelActivity reportingAddPersonnelActivity = this.activity;
        switch (kind) {
            case 0: {
                Regex phoneRegex = ReportingAddPersonnelActivity.PHONE_REGEX;
                reportingAddPersonnelActivity.finish();
                return;
            }
            case 1: {
                Regex phoneRegex = ReportingAddPersonnelActivity.PHONE_REGEX;
                // Role is the 1-based position of the first checked button, tested from first to
                // fifth; with none checked it is 0, which the validation below rejects. Example:
                // only the third button checked gives 3.
                int role = ((ActivityReportingAddPersonnelBinding) reportingAddPersonnelActivity.getBinding()).firstRoleButton.isChecked() ? 1 : ((ActivityReportingAddPersonnelBinding) reportingAddPersonnelActivity.getBinding()).secondRoleButton.isChecked() ? 2 : ((ActivityReportingAddPersonnelBinding) reportingAddPersonnelActivity.getBinding()).thirdRoleButton.isChecked() ? 3 : ((ActivityReportingAddPersonnelBinding) reportingAddPersonnelActivity.getBinding()).fourthRoleButton.isChecked() ? 4 : ((ActivityReportingAddPersonnelBinding) reportingAddPersonnelActivity.getBinding()).fifthRoleButton.isChecked() ? 5 : 0;
                Editable text = ((ActivityReportingAddPersonnelBinding) reportingAddPersonnelActivity.getBinding()).nameInput.getText();
                String rawName;
                // A null Editable or null string yields "", so name is not null here and the check
                // below only backs that up.
                String name = (text == null || (rawName = text.toString()) == null) ? "" : StringsKt.L(rawName).toString();
                if (name == null) {
                    name = "";
                }
                Editable text2 = ((ActivityReportingAddPersonnelBinding) reportingAddPersonnelActivity.getBinding()).phoneInput.getText();
                String rawPhone;
                String trimmedPhone = (text2 == null || (rawPhone = text2.toString()) == null) ? "" : StringsKt.L(rawPhone).toString();
                String phone = trimmedPhone != null ? trimmedPhone : "";
                // Checks run in order: role, name, phone, phone pattern, then reportingCode. A
                // form with no role and no name therefore reports only the role message.
                if (role == 0) {
                    errorMessage = "请选择团队角色";
                } else if (StringsKt.o(name)) {
                    errorMessage = "请输入真实姓名";
                } else if (StringsKt.o(phone)) {
                    errorMessage = "请输入手机号";
                } else if (!ReportingAddPersonnelActivity.PHONE_REGEX.c(phone)) {
                    errorMessage = "请输入正确的手机号码";
                } else if (StringsKt.o(reportingAddPersonnelActivity.reportingCode)) {
                    errorMessage = "请先保存报备计划";
                } else {
                    errorMessage = null;
                }
                if (errorMessage != null) {
                    reportingAddPersonnelActivity.showToast(errorMessage);
                    return;
                }
                ((ReportingFormViewModel) ((BaseVmActivity) reportingAddPersonnelActivity).getViewModel()).savePersonnel(new ReportingPersonnelSaveRequest(reportingAddPersonnelActivity.reportingCate, role, reportingAddPersonnelActivity.reportingCode, reportingAddPersonnelActivity.personnelId != 0 ? String.valueOf(reportingAddPersonnelActivity.personnelId) : "", name, phone));
                return;
            }
            default: {
                Regex phoneRegex = ReportingAddPersonnelActivity.PHONE_REGEX;
                int guidanceDefault = ReportingGuidanceOpinionsActivity.defaultValue;
                // Uses the activity as the context and passes its current reportingCate.
                reportingAddPersonnelActivity.startActivity(ReportingGuidanceOpinionsActivity.Companion.createIntent(reportingAddPersonnelActivity, reportingAddPersonnelActivity.reportingCate));
                return;
            }
        }
    }
}
