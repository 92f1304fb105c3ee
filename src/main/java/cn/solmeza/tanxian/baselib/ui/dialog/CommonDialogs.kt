/*
 * Builds, fills and shows the library's bottom sheet, confirm, agreement and list dialogs. Each
 * builder creates the dialog, copies texts and flags from a spec or arguments, falling back to
 * string resources, wires button listeners, and passes the dialog to showSafely. The first three
 * return the shown dialog, or null when the activity is gone or show fails. The confirm and
 * agreement cancel listeners run onceAction only while the dialog's handled flag is false, setting
 * it first; the list dialog only records the flag.
 */
package cn.solmeza.tanxian.baselib.ui.dialog

import android.content.Context
import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import cn.solmeza.tanxian.baselib.R
import unnamed.AgreementDialogClickListener
import unnamed.ConfirmDialogClickListener

object CommonDialogs {
    fun showBottomSheet(
        context: Context,
        view: View,
        cancelable: Boolean,
        canceledOnTouchOutside: Boolean
    ): CommonBottomSheetDialog? {
        val dialog = CommonBottomSheetDialog(context)
        dialog.setContentView(view)
        dialog.setCancelable(cancelable)
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside)
        // The cast holds because showSafely returns either the dialog it was passed or null.
        return showSafely(dialog) as CommonBottomSheetDialog?
    }

    fun showConfirmDialog(
        context: Context,
        spec: ConfirmDialogSpec,
        onConfirm: () -> Unit,
        onceAction: (() -> Unit)?
    ): ConfirmDialog? {
        val dialog = ConfirmDialog(context)
        val showCancel = spec.showCancel
        dialog.handled = false
        dialog.setCancelable(spec.cancelable)
        dialog.setCanceledOnTouchOutside(spec.canceledOnTouchOutside)
        val binding = dialog.binding
        // A null title uses the default title string; the message is set as given.
        binding.tvTitle.text = spec.title ?: dialog.context.getString(R.string.baselib_dialog_default_title)
        binding.tvMessage.text = spec.message
        binding.tvConfirm.text = spec.confirmText ?: dialog.context.getString(R.string.baselib_dialog_default_positive)
        binding.tvCancel.text = spec.cancelText ?: dialog.context.getString(R.string.baselib_dialog_default_negative)
        // Hiding cancel also hides the divider, so a lone confirm button has no separator beside
        // it.
        binding.tvCancel.isVisible = showCancel
        binding.divider.isVisible = showCancel
        binding.tvCancel.setOnClickListener(
            ConfirmDialogClickListener(
                dialog,
                onceAction,
                0
            )
        )
        binding.tvConfirm.setOnClickListener(
            ConfirmDialogClickListener(
                dialog,
                onConfirm,
                1
            )
        )
        // The cancel listener shares the handled flag with the cancel button.
        dialog.setOnCancelListener {
            // Setting handled before invoking keeps a later cancel from calling onceAction a
            // second time.
            if (!dialog.handled) {
                dialog.handled = true
                onceAction?.invoke()
            }
        }

        return showSafely(dialog) as ConfirmDialog?
    }

    fun showAgreementDialog(
        context: Context,
        spec: AgreementDialogSpec,
        onConfirm: () -> Unit,
        onceAction: (() -> Unit)?
    ): AgreementDialog? {
        val dialog = AgreementDialog(context)
        val showCancel = spec.showCancel
        val message = spec.message
        dialog.handled = false
        dialog.setCancelable(spec.cancelable)
        dialog.setCanceledOnTouchOutside(spec.canceledOnTouchOutside)
        val binding = dialog.binding
        binding.tvTitle.text = spec.title
        binding.tvMessage.text = message
        // LinkMovementMethod makes clickable spans in the message react to taps, and the
        // transparent highlight hides the colour shown while one is pressed.
        binding.tvMessage.movementMethod = LinkMovementMethod.getInstance()
        binding.tvMessage.highlightColor = Color.TRANSPARENT
        binding.svContent.updateLayoutParams<ViewGroup.LayoutParams> {
            // Messages over 120 characters get a fixed height from a dimension resource, so they
            // scroll inside the scroll view; a 300-character message takes the fixed height, while
            // an 80-character one wraps its content.
            height = if (message.length > 120) {
                dialog.context.resources.getDimensionPixelSize(R.dimen.baselib_dialog_min_height)
            } else {
                ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
        binding.tvConfirm.text = spec.confirmText ?: dialog.context.getString(R.string.baselib_dialog_agree)
        binding.tvCancel.text = spec.cancelText ?: dialog.context.getString(R.string.baselib_dialog_disagree)

        binding.tvCancel.isVisible = showCancel
        binding.spaceCancel.isVisible = showCancel
        // The checkbox is hidden and emptied, with no link handling, whatever the spec's
        // agreementText holds.
        binding.cbAgreement.isVisible = false
        binding.cbAgreement.text = ""
        binding.cbAgreement.movementMethod = null
        binding.cbAgreement.highlightColor = Color.TRANSPARENT

        binding.tvCancel.setOnClickListener(
            AgreementDialogClickListener(
                dialog,
                onceAction
            )
        )
        // Only the confirm listener receives the spec, alongside the dialog and onConfirm.
        binding.tvConfirm.setOnClickListener(
            AgreementDialogClickListener(
                spec,
                dialog,
                onConfirm
            )
        )

        // Back or outside-touch cancellation runs onceAction only while handled is false, the same
        // guard used in showConfirmDialog.
        dialog.setOnCancelListener {
            if (!dialog.handled) {
                dialog.handled = true
                onceAction?.invoke()
            }
        }
        return showSafely(dialog) as AgreementDialog?
    }

    fun showListSelectDialog(
        context: Context,
        spec: ListSelectDialogSpec,
        dimmed: Boolean = false,
        onSelect: (Int, ListSelectDialogItem) -> Unit
    ) {
        val items = spec.items
        // An empty item list shows nothing and never calls onSelect.
        if (items.isEmpty()) return
        val dialog = BottomListSelectDialog(context, dimmed = dimmed)
        dialog.handled = false
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        val binding = dialog.binding
        binding.tvTitle.text = spec.title ?: dialog.context.getString(R.string.baselib_dialog_default_title)
        binding.tvCancel.text = spec.cancelText ?: dialog.context.getString(R.string.baselib_dialog_default_negative)
        binding.rvList.layoutManager = LinearLayoutManager(dialog.context)
        binding.rvList.adapter = ListSelectAdapter(items) { position, item ->
            dialog.dismiss()
            onSelect(position, item)
        }
        binding.rvList.updateLayoutParams<ViewGroup.LayoutParams> {
            val itemHeight = dialog.context.resources.getDimensionPixelSize(R.dimen.baselib_list_item_height)
            val maxHeight = dialog.context.resources.getDimensionPixelSize(R.dimen.baselib_list_max_height)
            // The list height fits its rows up to a cap: with a 48 px row and a 400 px maximum, 3
            // items give 144 px, and 10 items give 480 px, capped to 400, leaving the list to
            // scroll.
            height = minOf(items.size * itemHeight, maxHeight)
        }
        binding.tvCancel.setOnClickListener {
            // dismiss does not fire the cancel listener, so handled is set here directly; back or
            // an outside touch sets it through the listener below.
            dialog.dismiss()
            dialog.handled = true
        }
        dialog.setOnCancelListener { dialog.handled = true }

        // The result is discarded, so the caller cannot tell whether the sheet appeared.
        showSafely(dialog) as? BottomListSelectDialog
    }

}
