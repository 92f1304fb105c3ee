/*
 * Lazily builds one cancelable loading dialog and reuses it across show calls, so later calls only
 * update its message. The dialog and its message view are cached together and cleared together by
 * dismiss, so the next show after dismiss inflates a fresh dialog.
 */
package cn.solmeza.tanxian.baselib.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import cn.solmeza.tanxian.baselib.R

class RequestLoadingDialogController(
    private val context: Context,
) {

    private var dialog: Dialog? = null

    private var messageView: TextView? = null

    fun show(message: String?) {
        val activity = context as? Activity
        // Returns without showing when the context is a finishing or destroyed Activity, since
        // showing a dialog there would fail; non-Activity contexts pass this check.
        if (activity != null && (activity.isFinishing || activity.isDestroyed)) return

        val dialog = dialog ?: run {
            // Dialog is not initialized, create it.
            val root = LayoutInflater.from(context)
                .inflate(R.layout.dialog_baselib_loading_request, null, false)
            messageView = root.findViewById(R.id.message_tip)
            Dialog(context, R.style.BaselibLoadingDialogTheme).apply {
                setContentView(root)
                setCancelable(true)
                setCanceledOnTouchOutside(true)
                this@RequestLoadingDialogController.dialog = this
            }
        }
        // Null or blank text falls back to the default loading string.
        messageView?.text = message?.takeUnless(String?::isNullOrBlank)
            ?: context.getString(R.string.dialog_request_loading_message_default)
        messageView?.visibility = View.VISIBLE

        // A show call while the dialog is already visible only refreshes the text.
        if (!dialog.isShowing) {
            dialog.show()
        }
    }

    fun dismiss() {
        dialog?.dismiss()
        dialog = null
        messageView = null
    }
}
