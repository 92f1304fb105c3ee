/*
 * After each edit, updates the route title counter through the activity's title-count string with
 * the new length and maxLength. This is the same string the save dialog fills when it opens. A
 * null Editable counts as zero.
 */
package cn.solmeza.tanxian.app.ui.activity

import android.text.Editable
import android.text.TextWatcher
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.databinding.DialogRoadBookRecordSaveBinding

/**
 * 路书保存字数统计监听
 */
class RouteTitleCounterWatcher(
    private val binding: DialogRoadBookRecordSaveBinding,
    private val activity: RoadBookRecordActivity,
    private val maxLength: Int
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        binding.titleCount.text = activity.getString(
            R.string.road_book_record_route_title_count,
            s?.length ?: 0,
            maxLength
        )
    }
}
