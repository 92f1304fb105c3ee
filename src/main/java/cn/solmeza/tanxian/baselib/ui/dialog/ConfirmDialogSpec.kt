/*
 * Immutable confirm dialog settings; only message is required, and the cancel button,
 * cancelability and outside-touch cancel all default to true.
 */
package cn.solmeza.tanxian.baselib.ui.dialog

data class ConfirmDialogSpec(
    val title: CharSequence? = null,
    val message: String,
    val confirmText: CharSequence? = null,
    val cancelText: CharSequence? = null,
    val showCancel: Boolean = true,
    val cancelable: Boolean = true,
    val canceledOnTouchOutside: Boolean = true,
)
