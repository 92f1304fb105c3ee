/*
 * Holds the texts and flags for an agreement dialog; confirm and cancel texts default to null so
 * the builder uses string resources, and cancelling is allowed by default.
 */
package cn.solmeza.tanxian.baselib.ui.dialog

data class AgreementDialogSpec(
    val title: CharSequence,
    val message: CharSequence,
    val agreementText: CharSequence? = null,
    val requireAgreementChecked: Boolean = false,
    val uncheckedMessage: CharSequence? = null,
    val confirmText: CharSequence? = null,
    val cancelText: CharSequence? = null,
    val showCancel: Boolean = true,
    val cancelable: Boolean = true,
    val canceledOnTouchOutside: Boolean = true
)
