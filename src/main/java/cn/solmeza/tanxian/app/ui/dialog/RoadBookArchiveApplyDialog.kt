/*
 * Builds and shows a bottom sheet that asks the user to confirm an archive application from a
 * named applicant. Its content is padded to stay above the system bars, and both buttons dismiss
 * it; the confirm button then runs the caller's action.
 */
@file:JvmName("RoadBookArchiveApplyDialog")

package cn.solmeza.tanxian.app.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.databinding.DialogRoadBookArchiveApplyBinding
import cn.solmeza.tanxian.baselib.ui.dialog.CommonBottomSheetDialog
import cn.solmeza.tanxian.baselib.ui.dialog.CommonDialogs

fun createApplyDialog(
    context: Context,
    applicantName: String?,
    onConfirm: () -> Unit
): CommonBottomSheetDialog? {
    val binding = DialogRoadBookArchiveApplyBinding.inflate(LayoutInflater.from(context))
    val cancelText = binding.cancelText
    val confirmText = binding.confirmText
    val messageText = binding.messageText
    // A null, empty or whitespace-only name falls back to the default user name string.
    val safeUserName = applicantName.orEmpty().trim().ifBlank { context.getString(R.string.mine_user_default_name) }
    messageText.text = context.getString(R.string.road_book_archive_apply_message_format, safeUserName)
    // Captured once so each insets pass adds to the layout's own padding, not to its earlier
    // result: 16 px plus a 48 px bar gives 64 px every time.
    val initialBottomPadding = binding.root.paddingBottom
    // Keep the content above the system bars
    ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.updatePadding(bottom = initialBottomPadding + systemBars.bottom)
        insets
    }
    val dialog = CommonDialogs.showBottomSheet(context, binding.root, false, false)
    cancelText.setOnClickListener { dialog?.dismiss() }
    confirmText.setOnClickListener {
        dialog?.dismiss()
        onConfirm()
    }
    binding.root.requestApplyInsets()
    return dialog
}
