/*
 * Opens a bottom-sheet editor for one route note's text, with a live length counter against a
 * resource-defined maximum and quick-input tags. Any editor already open is dismissed first. The
 * new dialog and its binding are stored on the activity so that saveImprint can reach them. The
 * dismiss listener clears those fields only while they still point at this dialog.
 */
package cn.solmeza.tanxian.app.ui.activity

import android.text.Editable
import android.text.TextWatcher
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.data.model.RoadBookLocalRouteNoteBean
import cn.solmeza.tanxian.app.databinding.DialogRoadBookEditImprintBinding
import cn.solmeza.tanxian.baselib.ui.dialog.CommonDialogs
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * 打开事件编辑弹窗。
 */
internal class RoadBookUnpublishedRouteEditImprintFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<RoadBookLocalRouteNoteBean, Any?> {
    override fun invoke(p1: RoadBookLocalRouteNoteBean) {
        val activity = receiver as RoadBookUnpublishedRouteEditActivity
        // Dismissing the old sheet first keeps at most one editor tied to the activity's
        // imprintDialog field.
        activity.imprintDialog?.dismiss()
        val dialogBinding = DialogRoadBookEditImprintBinding.inflate(activity.layoutInflater)
        val maxLength = activity.resources.getInteger(R.integer.road_book_edit_imprint_max_length)

        dialogBinding.edtImprint.setText(p1.text.orEmpty())
        // The cursor goes to the end, so a 12-character note leaves the selection at 12.
        dialogBinding.edtImprint.setSelection(dialogBinding.edtImprint.text?.length ?: 0)
        dialogBinding.tvWordLimit.text = activity.getString(
            R.string.road_book_edit_title_word_limit_format,
            dialogBinding.edtImprint.text?.length ?: 0,
            maxLength
        )
        dialogBinding.edtImprint.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                dialogBinding.tvWordLimit.text = activity.getString(
                    R.string.road_book_edit_title_word_limit_format,
                    s?.length ?: 0,
                    maxLength
                )
            }

            override fun afterTextChanged(s: Editable?) = Unit
        })
        // The cached notes are reused, and quick inputs are rebuilt from the view model's current
        // notes only when that list is empty.
        val media = activity.notes.ifEmpty {
            activity.resolveQuickInputs(activity.viewModel.notesFlow.value)
        }
        activity.renderQuickInputTags(dialogBinding, media, maxLength)

        // If the sheet cannot be shown, the method returns before storing anything or attaching
        // any click handlers.
        val dialog = CommonDialogs.showBottomSheet(
            activity,
            dialogBinding.root,
            true,
            true
        ) ?: return
        activity.imprintDialog = dialog
        activity.imprintBinding = dialogBinding
        dialog.setOnDismissListener {
            // The identity check stops a late dismiss of an older sheet from clearing fields that
            // already belong to a newer one.
            if (activity.imprintDialog === dialog) {
                activity.imprintDialog = null
                activity.imprintBinding = null
            }
        }
        dialogBinding.imgClose.setOnClickListener { dialog.dismiss() }
        dialogBinding.tvCancel.setOnClickListener { dialog.dismiss() }
        // Confirm only calls saveImprint, and this handler does not dismiss the sheet itself.
        dialogBinding.tvConfirm.setOnClickListener {
            activity.saveImprint(p1, dialogBinding)
        }
    }
}
