/*
 * Confirms the archive filter dialog. The keyword is read from the text field into the holder's
 * filter and both fields are trimmed. The result goes to the activity's view model, then the
 * dialog closes and the list reloads.
 */
package unnamed

import android.view.View

import cn.solmeza.tanxian.app.databinding.DialogMineExplorationArchiveFilterBinding
import cn.solmeza.tanxian.app.ui.activity.mine.MineExplorationArchiveActivity
import cn.solmeza.tanxian.app.ui.viewmodel.MineExplorationArchiveFilter
import cn.solmeza.tanxian.app.ui.viewmodel.MineExplorationArchiveViewModel
import cn.solmeza.tanxian.baselib.ui.dialog.CommonBottomSheetDialog

import kotlin.jvm.internal.Ref


/** 应用筛选条件 */
class ArchiveFilterApplyListener(
    val filterHolder: Ref.ObjectRef<MineExplorationArchiveFilter>,
    val binding: DialogMineExplorationArchiveFilterBinding,
    val activity: MineExplorationArchiveActivity,
    val dialog: CommonBottomSheetDialog?
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The copy keeps the time already chosen in the holder and replaces only the keyword; a
        // null field text becomes an empty string.
        val filter = filterHolder.element.copy(
            keyword = binding.keywordInput.text?.toString().orEmpty()
        )
        // The holder itself keeps the trimmed values, e.g. "  lake " becomes "lake".
        filterHolder.element = MineExplorationArchiveFilter(filter.time.trim(), filter.keyword.trim())
        val viewModel = activity.viewModel as MineExplorationArchiveViewModel
        val appliedFilter = filterHolder.element
        // The filter reaches the view model before reloadArchives, so the reload starts from page 1
        // with it. The dialog may be null; dismiss is then skipped.
        viewModel.updateFilter(MineExplorationArchiveFilter(appliedFilter.time.trim(), appliedFilter.keyword.trim()))
        dialog?.dismiss()
        activity.reloadArchives()
    }
}
