/*
 * Routes clicks from several views of InformationSupplementActivity to one action chosen by the
 * kind given at construction, reading and writing the activity's fields directly. Kind 0 opens the
 * media source dialog, kind 1 validates the form and saves it, kind 2 toggles the scope section,
 * kinds 3 and 4 select or clear a supplement type, and any other kind asks the view model for the
 * certificate requirement.
 */
package unnamed

import android.view.View
import cn.solmeza.tanxian.app.R

import cn.solmeza.tanxian.app.data.model.ReportingPersonSupplementSaveRequest
import cn.solmeza.tanxian.app.ui.activity.InformationSupplementActivity
import cn.solmeza.tanxian.baselib.ui.media.ImageCropOptions
import cn.solmeza.tanxian.baselib.ui.media.MediaPickerConfig

class ClickDispatcher(val activity: InformationSupplementActivity, val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                activity.mediaPickerLauncher.showSourceDialog(
                    MediaPickerConfig(ImageCropOptions())
                )
            }
            1 -> {
                val binding = activity.binding
                val code = activity.code
                val id = activity.id
                val phone = InformationSupplementActivity.trimmedText(binding.d)
                // A checked p box maps to "1"; anything else maps to "2", including neither box
                // checked, which the checks below reject.
                val isGhz = if (binding.p.isChecked) "1" else "2"
                val cardId = InformationSupplementActivity.trimmedText(binding.s)
                val certificate = activity.certificateUrl
                val contactName = InformationSupplementActivity.trimmedText(binding.l)
                val contactNumber = InformationSupplementActivity.trimmedText(binding.n)
                val request = ReportingPersonSupplementSaveRequest(code, id, phone, isGhz, cardId, certificate, contactName, contactNumber)
                // Rules are checked in this order and only the first failing rule's message is
                // shown; the certificate is required only when supplementType is not 5.
                val message = when {
                    request.cardId.isBlank() -> "请输入身份证号"
                    !binding.p.isChecked && !binding.o.isChecked -> "请选择是否购买保险"
                    request.patientHistory.isBlank() -> "请输入疾病史"
                    activity.supplementType != 5 && request.certificate.isBlank() -> "请上传资质证书"
                    request.contactName.isBlank() -> "请输入紧急联系人"
                    request.contactNumber.isBlank() -> "请输入联系电话"
                    else -> null
                }
                if (message != null) {
                    activity.showToast(message)
                } else {
                    activity.viewModel.saveSupplementPerson(request)
                }
            }
            2 -> {
                // There are three states: an applied scope collapses back to scopeText, cached
                // scope data is rendered, and otherwise awaitingScope is set before the load
                // starts.
                if (activity.scopeApplied) {
                    activity.scopeApplied = false
                    val binding = activity.binding
                    binding.b.setImageResource(R.mipmap.ic_r_arrow)
                    binding.q.text = activity.scopeText
                } else if (activity.scopeBean != null) {
                    activity.scopeApplied = true
                    activity.renderScope(activity.scopeBean!!)
                } else {
                    activity.awaitingScope = true
                    activity.viewModel.loadPlainPersonInfo(activity.id, activity.code)
                }
            }
            3 -> {
                // Tapping the type already selected clears it: with selectedType 1, kind 3 passes
                // null, otherwise 1.
                activity.renderSupplementType(if (activity.selectedType == 1) null else 1 as Int?)
            }
            4 -> {
                activity.renderSupplementType(if (activity.selectedType == 2) null else 2 as Int?)
            }
            else -> activity.viewModel.loadCertificateRequirement()
        }
    }
}
