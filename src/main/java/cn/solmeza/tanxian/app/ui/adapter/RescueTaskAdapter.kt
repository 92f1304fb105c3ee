/*
 * Renders rescue task rows: status text colored by whether memberNo is set, a date from a seconds
 * timestamp, joined lists of emergency and body entries, a people count, phone, mark text and a
 * state image. The memberNo, emergency and body rows are hidden when there is nothing to show.
 * Only taps on the phone text reach itemClickListener, which receives the whole task.
 * createBinding inflates the FrameLayout-rooted row and gathers its twelve child views.
 */
package cn.solmeza.tanxian.app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import cn.solmeza.tanxian.app.data.model.MineRescueItemBean
import cn.solmeza.tanxian.app.databinding.ItemRescueTaskBinding
import cn.solmeza.tanxian.baselib.common.util.GlideUtils
import cn.solmeza.tanxian.baselib.ui.adapter.ViewBindingQuickAdapter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import unnamed.ExceptionThrower3

/**
 * 救援任务列表适配器。
 */
class RescueTaskAdapter : ViewBindingQuickAdapter<MineRescueItemBean, ItemRescueTaskBinding>() {
    var itemClickListener: ((MineRescueItemBean) -> Unit)? = null

    override fun onBindItem(binding: ItemRescueTaskBinding, item: MineRescueItemBean, position: Int) {
        val task = item
        // memberNo is trimmed first, so a value of only spaces counts as not dispatched and hides
        // its row. The same trimmed value is what the row shows.
        val memberNo = task.memberNo.trim()
        val isDispatched = memberNo.isNotBlank()

        binding.statusText.text = task.stateText
        // The text color resource is chosen by isDispatched, so the status color and the memberNo
        // row visibility always agree.
        binding.statusText.setTextColor(
            binding.root.context.getColor(
                if (isDispatched) 2131100799 else 2131099812
            )
        )
        binding.memberNoRow.visibility = if (isDispatched) View.VISIBLE else View.GONE
        binding.memberNoText.text = memberNo
        // createTime is in seconds, so 86400 becomes 86,400,000 ms and is formatted in the device
        // time zone. Zero or negative values give empty text instead of a date near the epoch.
        binding.dateText.text = if (task.createTime <= 0L) {
            ""
        } else {
            dateFormat.format(Date(task.createTime * 1000L))
        }
        // Blank entries are dropped before joining with "、": ["a", " ", "b"] gives "a、b", and a
        // null list gives empty text.
        binding.emergencyText.text = task.emergency.orEmpty()
            .filter(String::isNotBlank)
            .joinToString("、")
        binding.bodyText.text = task.body.orEmpty()
            .filter(String::isNotBlank)
            .joinToString("、")
        binding.peopleText.text = binding.root.context.getString(2131952563, task.people)
        binding.phoneText.text = task.phone
        binding.markText.text = task.mark
        // Each row uses the same non-blank test as its text, so a row is visible exactly when its
        // joined text is non-empty.
        binding.emergencyRow.visibility = if (task.emergency.orEmpty().any(String::isNotBlank)) View.VISIBLE else View.GONE
        binding.bodyRow.visibility = if (task.body.orEmpty().any(String::isNotBlank)) View.VISIBLE else View.GONE
        // Only the phone text is clickable here. The listener is reset on every bind, so a
        // recycled row reports its current task.
        binding.phoneText.setOnClickListener { itemClickListener?.invoke(task) }

        GlideUtils.loadCenterCropRoundedImage(binding.stateImage, task.stateImage, 8, 2131755279)
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemRescueTaskBinding {
        val view = inflater.inflate(2131558684, parent, false)
        // missingId is set before each lookup, so the exception reports the first absent child.
        var missingId = 2131362129
        val statusText = ViewBindings.findChildViewById<TextView>(view, 2131362129)
        if (statusText != null) {
            missingId = 2131362391
            val bodyText = ViewBindings.findChildViewById<TextView>(view, 2131362391)
            if (bodyText != null) {
                missingId = 2131362392
                val markText = ViewBindings.findChildViewById<TextView>(view, 2131362392)
                if (markText != null) {
                    missingId = 2131362393
                    val peopleText = ViewBindings.findChildViewById<TextView>(view, 2131362393)
                    if (peopleText != null) {
                        missingId = 2131362394
                        val phoneText = ViewBindings.findChildViewById<TextView>(view, 2131362394)
                        if (phoneText != null) {
                            missingId = 2131362395
                            val stateImage = ViewBindings.findChildViewById<ImageView>(view, 2131362395)
                            if (stateImage != null) {
                                missingId = 2131362396
                                val emergencyText = ViewBindings.findChildViewById<TextView>(view, 2131362396)
                                if (emergencyText != null) {
                                    missingId = 2131362397
                                    val dateText = ViewBindings.findChildViewById<TextView>(view, 2131362397)
                                    if (dateText != null) {
                                        missingId = 2131362652
                                        val bodyRow = ViewBindings.findChildViewById<LinearLayout>(view, 2131362652)
                                        if (bodyRow != null) {
                                            missingId = 2131362653
                                            val emergencyRow = ViewBindings.findChildViewById<LinearLayout>(view, 2131362653)
                                            if (emergencyRow != null) {
                                                missingId = 2131362828
                                                val memberNoRow = ViewBindings.findChildViewById<LinearLayout>(view, 2131362828)
                                                if (memberNoRow != null) {
                                                    missingId = 2131362991
                                                    val memberNoText = ViewBindings.findChildViewById<TextView>(view, 2131362991)
                                                    if (memberNoText != null) {
                                                        // Unlike the other item layouts, this root must be a
                                                        // FrameLayout, or the cast throws
                                                        // ClassCastException.
                                                        return ItemRescueTaskBinding(
                                                            view as FrameLayout, statusText,
                                                            bodyText, markText, peopleText, phoneText, stateImage,
                                                            emergencyText, dateText, bodyRow,
                                                            emergencyRow, memberNoRow, memberNoText
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException(
"Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    companion object {
        /**
         * One formatter, built once in the companion object, is reused for every bound row. Its
         * pattern yields year-month-day with zero-padded month and day.
         */
        private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
    }
}
