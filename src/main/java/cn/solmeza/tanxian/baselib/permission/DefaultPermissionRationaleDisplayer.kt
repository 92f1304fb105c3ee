/*
 * Shows a PermissionUiSpec through the common agreement dialog, mapping the primary text to
 * confirm and the secondary text to cancel.
 */
package cn.solmeza.tanxian.baselib.permission

import android.content.Context

import cn.solmeza.tanxian.baselib.ui.dialog.AgreementDialogSpec
import cn.solmeza.tanxian.baselib.ui.dialog.CommonDialogs

class DefaultPermissionRationaleDisplayer : PermissionRationaleDisplayer {
    override fun show(
        context: Context,
        spec: PermissionUiSpec,
        onContinue: () -> Unit,
        onCancel: () -> Unit,
    ) {
        // 确保两个按钮的回调只触发一次
        var handled = false
        // handled is shared by both callbacks and belongs to this show call. The first of
        // onConfirm or onceAction runs its action and any later invocation is ignored; each new
        // show gets a fresh flag.
        CommonDialogs.showAgreementDialog(
            context = context,
            spec =
                AgreementDialogSpec(
                    title = spec.title,
                    message = spec.message,
                    confirmText = spec.primaryActionText,
                    cancelText = spec.secondaryActionText,
                ),
            onConfirm = {
                if (!handled) {
                    handled = true
                    onContinue()
                }
            },
            onceAction = {
                if (!handled) {
                    handled = true
                    onCancel()
                }
            },
        )
    }
}
