package cn.solmeza.tanxian.app.ui.activity.mine

import android.app.Dialog
import android.view.HapticFeedbackConstants
import android.view.View
import java.util.Calendar

/** Look of the archive screen's filter chips and the tag of the pick-a-date chip. */
object MineExplorationArchiveUi {
    const val FILTER_PICK_DATE_TAG = "pick_date"
    const val CHIP_TEXT_SIZE_SP = 13f
    const val CHIP_MAX_LINES = 1
    const val WORK_FILTER_CHIP_PRESSED_SCALE = 0.94f
    const val WORK_FILTER_CHIP_RELEASED_SCALE = 1.04f
    const val WORK_FILTER_CHIP_ANIM_DURATION = 120L
    const val DEFAULT_SORT_ORDER = "desc"

    data class SortOption(val label: String, val key: String)

    /** Fields of the sort sheet; the archive endpoint takes no sort, so the choice stays in the filter. */
    val SORT_FIELD_OPTIONS = listOf(SortOption("时间", "time"), SortOption("里程", "mileage"))
}

/**
 * Time filter choices. The archive endpoint filters by the year of the entry, so a value is a
 * year ("2025"); the first option, all years, has an empty value.
 */
object MineExplorationArchiveTimeFilter {
    data class Option(val label: String, val value: String)

    /** All years, then this year and the two before it. */
    val TIME_QUICK_OPTIONS: List<Option>
        get() {
            val year = Calendar.getInstance().get(Calendar.YEAR)
            return listOf(Option("全部", "")) + (0..2).map { Option("${year - it}年", (year - it).toString()) }
        }
}

fun Dialog.cancelIfShowing() {
    if (isShowing) {
        cancel()
    }
}

fun View.performHapticFeedbackCompat() {
    performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
}
