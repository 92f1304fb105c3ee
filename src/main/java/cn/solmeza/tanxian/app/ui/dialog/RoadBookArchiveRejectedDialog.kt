/*
 * Reuses the publish-review bottom sheet layout to tell a user that their road book archive was
 * rejected. It hides the parts the layout uses for publishing, fills in the reason and notice
 * texts, and wires three tap targets that dismiss the sheet and then call the caller's callbacks.
 * The returned dialog may be null, and in that case taps still run the callbacks.
 */
@file:JvmName("RoadBookArchiveRejectedDialog")

package cn.solmeza.tanxian.app.ui.dialog

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.databinding.DialogRoadBookPublishReviewBinding
import cn.solmeza.tanxian.baselib.ui.dialog.CommonBottomSheetDialog
import cn.solmeza.tanxian.baselib.ui.dialog.CommonDialogs

/**
 * Tapping optionOne dismisses and then runs onConfirm; it reads confirmLabel (重新申请 by default, a
 * list whose onConfirm only closes gives its own word). Tapping the title (关闭) only dismisses.
 * Tapping submitText (联系客服) dismisses and then runs onContact.
 */
fun createRejectedDialog(
    context: Context,
    userName: String?,
    reason: String?,
    confirmText: String,
    onConfirm: () -> Unit,
    onContact: () -> Unit,
    confirmLabel: Int = R.string.road_book_publish_title
): CommonBottomSheetDialog? {
    val binding = DialogRoadBookPublishReviewBinding.inflate(LayoutInflater.from(context))
    val previewTitle = binding.titleText
    val cancelText = binding.optionOne
    val previewText = binding.descText
    val closeText = binding.statusText
    val confirmButton = binding.optionThree
    val safeUserName = userName.orEmpty().trim().ifBlank { context.getString(R.string.mine_user_default_name) }
    val safeConfirmText = confirmText.trim()
    // optionOne reads what it runs; the row's second word has no part here.
    binding.priceText.setText(confirmLabel)
    binding.countText.isGone = true
    binding.submitText.setText(R.string.road_book_contact_service)
    binding.coverImage.isVisible = false
    // Only the prefix is tinted with color_fa4; the space and the message naming the user follow
    // in the default text color.
    binding.hintText.text = SpannableStringBuilder()
        .append(
            context.getString(R.string.road_book_review_rejected_prefix),
            ForegroundColorSpan(context.getColor(R.color.color_fa4)),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        .append(" ")
        .append(context.getString(R.string.road_book_review_rejected_message_format, safeUserName))
    binding.dateText.isVisible = false
    closeText.isVisible = true
    // The reason is shown trimmed, or as the generic other-reason string when it is null or blank.
    closeText.text = reason.orEmpty().trim().ifBlank { context.getString(R.string.road_book_review_rejected_reason_other) }
    previewText.isVisible = safeConfirmText.isNotBlank()
    // The text is set even when hidden. Only a non-blank confirmText makes the line visible, so an
    // all-space value shows nothing.
    previewText.text = context.getString(R.string.road_book_check_reject_reason_format, safeConfirmText)
    cancelText.isVisible = true
    binding.optionTwo.isGone = true
    previewTitle.isVisible = true
    previewTitle.setText(R.string.common_close)
    // Padding grows from this saved base so repeated insets do not stack: a 20 px base and a 48 px
    // navigation bar always give 68 px.
    val initialBottomPadding = confirmButton.paddingBottom
    // Keep the buttons above the system bars
    ViewCompat.setOnApplyWindowInsetsListener(confirmButton) { view, insets ->
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.updatePadding(bottom = initialBottomPadding + systemBars.bottom)
        insets
    }
    // Click handlers are attached after show because they need the returned dialog in order to
    // dismiss it.
    val dialog = CommonDialogs.showBottomSheet(context, binding.root, true, true)
    previewTitle.setOnClickListener { dialog?.dismiss() }
    cancelText.setOnClickListener {
        dialog?.dismiss()
        onConfirm()
    }
    binding.submitText.setOnClickListener {
        dialog?.dismiss()
        onContact()
    }
    // Requested after the sheet is shown so the listener receives insets for the attached window.
    confirmButton.requestApplyInsets()
    return dialog
}
