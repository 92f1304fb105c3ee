/*
 * Dispatches every click on the add-organization reporting form by the kind given at construction.
 * The kinds cover picking license or commitment images, previewing the license, copying the
 * agreement link, clearing the license, saving the organization and opening guidance. The save
 * branch gathers trimmed form text and the activity's stored URLs and ids into one request. It
 * checks the request's fields in a fixed order, then either shows the first failing message or
 * hands the request to the view model. All state lives on the activity; this listener only reads
 * and writes its fields and binding.
 */
package unnamed;

import cn.solmeza.tanxian.baselib.ui.BaseVmActivity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;

import cn.solmeza.tanxian.app.data.model.ReportingOrgSaveRequest;
import cn.solmeza.tanxian.app.databinding.ActivityReportingAddOrgBinding;
import cn.solmeza.tanxian.app.ui.activity.ReportingAddOrgActivity;
import cn.solmeza.tanxian.app.ui.activity.ReportingGuidanceOpinionsActivity;
import cn.solmeza.tanxian.app.ui.activity.ReportingImagePreviewActivity;
import cn.solmeza.tanxian.app.ui.viewmodel.ReportingFormViewModel;
import cn.solmeza.tanxian.app.ui.viewmodel.ReportingUploadTarget;

import kotlin.text.StringsKt;

public final class ReportingAddOrgClickListener implements View.OnClickListener {
    public final int kind;
    public final ReportingAddOrgActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Holds the first validation message in the save branch; staying null means the request
        // passed every check.
        String code = null;
        int i = this.kind;
        ReportingAddOrgActivity reportingAddOrgActivity = this.activity;
        switch (i) {
            case 0:
                reportingAddOrgActivity.launchImagePicker(ReportingUploadTarget.ORG_LICENSE);
                return;
            case 1:
                reportingAddOrgActivity.launchImagePicker(ReportingUploadTarget.ORG_COMMITMENT);
                return;
            case 2:
                String url = reportingAddOrgActivity.orgImageUrl;
                // A blank URL means no license image is stored, for example after kind 4 cleared
                // it, so the tap does nothing.
                if (!StringsKt.isBlank(url)) {
                    reportingAddOrgActivity.startActivity(ReportingImagePreviewActivity.Companion.createIntent(reportingAddOrgActivity, url));
                    return;
                }
                return;
            case 3:
                // With a blank agreement link, only a toast is shown and nothing is copied.
                if (StringsKt.isBlank(reportingAddOrgActivity.agreementUrl)) {
                    reportingAddOrgActivity.showToast("\u8d23\u4efb\u4e66\u94fe\u63a5\u4e3a\u7a7a");
                    return;
                }
                // The service is type-checked and nulled when it is not a ClipboardManager. A
                // missing clipboard skips the copy, yet the success toast below still shows.
                Object systemService = reportingAddOrgActivity.getSystemService("clipboard");
                if (!(systemService instanceof ClipboardManager)) {
                    systemService = null;
                }
                ClipboardManager clipboardManager = (ClipboardManager) systemService;
                if (clipboardManager != null) {
                    clipboardManager.setPrimaryClip(ClipData.newPlainText("URL", reportingAddOrgActivity.agreementUrl));
                }
                reportingAddOrgActivity.showToast("\u94fe\u63a5\u5df2\u590d\u5236\u5230\u526a\u8d34\u677f");
                return;
            case 4:
                // Clears the stored URL and hides the preview with View.GONE (8), so a later
                // preview tap does nothing until a new image is stored.
                reportingAddOrgActivity.orgImageUrl = "";
                ((ActivityReportingAddOrgBinding) reportingAddOrgActivity.getBinding()).layoutLicensePreview.setVisibility(8);
                return;
            case 5:
                // Builds the request from the activity's current fields and the four edit texts,
                // in the constructor's argument order.
                ReportingOrgSaveRequest reportingOrgSaveRequest = new ReportingOrgSaveRequest(reportingAddOrgActivity.reportingCate, reportingAddOrgActivity.reportingCode,
                        ReportingAddOrgActivity.trimmedText(((ActivityReportingAddOrgBinding) reportingAddOrgActivity.getBinding()).etOrgName),
                        ReportingAddOrgActivity.trimmedText(((ActivityReportingAddOrgBinding) reportingAddOrgActivity.getBinding()).etSocialCode),
                        ReportingAddOrgActivity.trimmedText(((ActivityReportingAddOrgBinding) reportingAddOrgActivity.getBinding()).etAddress),
                        ReportingAddOrgActivity.trimmedText(((ActivityReportingAddOrgBinding) reportingAddOrgActivity.getBinding()).etLegalPerson),
                        reportingAddOrgActivity.commitmentImageUrl, reportingAddOrgActivity.orgImageUrl, reportingAddOrgActivity.pledgeId);
                // Checks run in order and stop at the first failure, so each tap shows exactly one
                // message. The code check comes first because every later check and the agreement
                // reload need a saved plan code.
                if (StringsKt.isBlank(reportingOrgSaveRequest.getCode())) {
                    code = "请先保存报备计划";
                } else if (StringsKt.isBlank(reportingOrgSaveRequest.getInstitutionName())) {
                    code = "请输入机构名称";
                } else if (StringsKt.isBlank(reportingOrgSaveRequest.getCreditCode())) {
                    code = "请输入社会信用代码";
                } else if (StringsKt.isBlank(reportingOrgSaveRequest.getAddress())) {
                    code = "请输入地址/住所";
                } else if (StringsKt.isBlank(reportingOrgSaveRequest.getBusiness())) {
                    code = "请输入业务/经营范围";
                } else if (StringsKt.isBlank(reportingOrgSaveRequest.getInstitutionImg())) {
                    code = "请上传有效登记证件";
                } else if (StringsKt.isBlank(reportingOrgSaveRequest.getDeclaration())) {
                    code = "请上传责任承诺书";
                } else if (reportingOrgSaveRequest.getPledgeId() <= 0) {
                    code = "责任承诺书加载失败，请重试";
                }
                if (code != null) {
                    reportingAddOrgActivity.showToast(code);
                    // When the code is present and the pledge check failed, the agreement is
                    // reloaded for that code so a later save can pass. This relies on the message
                    // text matching the string set above exactly.
                    if (!StringsKt.isBlank(reportingOrgSaveRequest.getCode())) {
                        if (code.equals("责任承诺书加载失败，请重试")) {
                            ((ReportingFormViewModel) ((BaseVmActivity) reportingAddOrgActivity).getViewModel()).loadOrgAgreement(reportingOrgSaveRequest.getCode());
                            return;
                        }
                        return;
                    }
                    return;
                }
                ((ReportingFormViewModel) ((BaseVmActivity) reportingAddOrgActivity).getViewModel()).saveOrg(reportingOrgSaveRequest);
                return;
            default:
                // Any kind above 5 opens the guidance screen for the current reporting category.
                reportingAddOrgActivity.startActivity(ReportingGuidanceOpinionsActivity.Companion.createIntent(reportingAddOrgActivity, reportingAddOrgActivity.reportingCate));
                return;
        }
    }

    public ReportingAddOrgClickListener(ReportingAddOrgActivity reportingAddOrgActivity, int i) {
        this.kind = i;
        this.activity = reportingAddOrgActivity;
    }
}
