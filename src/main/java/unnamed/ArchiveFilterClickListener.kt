/*
 * Handles clicks in the exploration archive filter dialog, either clearing the time choice or
 * resetting every filter field, and then redraws the chips through updateFilterChips. The
 * constructor used fixes which action runs: both constructors take the same arguments, with
 * binding and activity swapped. The working filter sits in a shared Ref.ObjectRef, so putting a
 * new value in its element is seen by every other holder of that ref.
 */
package unnamed

import android.view.View
import cn.solmeza.tanxian.app.databinding.DialogMineExplorationArchiveFilterBinding
import cn.solmeza.tanxian.app.ui.activity.mine.MineExplorationArchiveActivity
import cn.solmeza.tanxian.app.ui.viewmodel.MineExplorationArchiveFilter
import kotlin.jvm.internal.Ref

class ArchiveFilterClickListener : View.OnClickListener {
    val switching_field: Int
    /**
     * Holds the dialog's working filter. Each branch stores a new value in element rather than
     * changing the old one.
     */
    val tmpFilter: Ref.ObjectRef<MineExplorationArchiveFilter>
    val binding: DialogMineExplorationArchiveFilterBinding
    val activity: MineExplorationArchiveActivity
    val times: List<*>
    val types: List<*>

    /**
     * Passing binding before activity selects mode 1, which is the full reset that also empties
     * the keyword input.
     */
    constructor(
        tmpFilter: Ref.ObjectRef<MineExplorationArchiveFilter>,
        binding: DialogMineExplorationArchiveFilterBinding,
        activity: MineExplorationArchiveActivity,
        times: List<*>,
        types: List<*>
    ) {
        this.switching_field = 1
        this.tmpFilter = tmpFilter
        this.binding = binding
        this.activity = activity
        this.times = times
        this.types = types
    }

    override fun onClick(view: View) {
        when (switching_field) {
            0 -> {
                // Clears only the time selection
                tmpFilter.element = tmpFilter.element.copy(time = "")
                // Chips are redrawn from the updated ref together with the times and types lists
                // given at construction.
                MineExplorationArchiveActivity.updateFilterChips(activity, binding, tmpFilter, times, types)
            }
            else -> {
                // Resets the whole filter and the text input
                tmpFilter.element = MineExplorationArchiveFilter()
                binding.keywordInput.text?.clear()
                MineExplorationArchiveActivity.updateFilterChips(activity, binding, tmpFilter, times, types)
            }
        }
    }

    /**
     * Passing activity before binding selects mode 0, which clears only the time and leaves the
     * keyword text untouched.
     */
    constructor(
        tmpFilter: Ref.ObjectRef<MineExplorationArchiveFilter>,
        activity: MineExplorationArchiveActivity,
        binding: DialogMineExplorationArchiveFilterBinding,
        times: List<*>,
        types: List<*>
    ) {
        this.switching_field = 0
        this.tmpFilter = tmpFilter
        this.activity = activity
        this.binding = binding
        this.times = times
        this.types = types
    }
}
