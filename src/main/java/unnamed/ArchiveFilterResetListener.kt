/*
 * On click, stores this listener's fixed value as the time of the held filter and keeps its
 * keyword, then has the activity redraw the dialog's chips from the holder and both lists.
 */
package unnamed

import android.view.View

import cn.solmeza.tanxian.app.databinding.DialogMineExplorationArchiveFilterBinding
import cn.solmeza.tanxian.app.ui.activity.mine.MineExplorationArchiveActivity
import cn.solmeza.tanxian.app.ui.viewmodel.MineExplorationArchiveFilter

import kotlin.jvm.internal.Ref

/** 选中筛选项并刷新筛选弹窗 */
class ArchiveFilterResetListener(
    val filterHolder: Ref.ObjectRef<MineExplorationArchiveFilter>,
    val keyword: String,
    val activity: MineExplorationArchiveActivity,
    val binding: DialogMineExplorationArchiveFilterBinding,
    val sourceList: List<*>,
    val targetList: List<*>
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Only the holder changes here; the view model sees the new time only once
        // ArchiveFilterApplyListener runs.
        filterHolder.element = filterHolder.element.copy(
            time = keyword
        )
        MineExplorationArchiveActivity.updateFilterChips(activity, binding, filterHolder, sourceList, targetList)
    }
}
