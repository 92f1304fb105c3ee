/*
 * Shows a list of rescue tasks: createBinding inflates the row layout and checks every required
 * child, and onBindItem fills one row from a MineRescueItemBean. Tags and characteristics are
 * cleaned and joined before display, and a seconds timestamp becomes a date through one shared
 * formatter. isOwner picks the action button's label for all rows. Clicks on the phone text and on
 * the action button go to a RescueTaskClickListener built with the adapter, the row's item and
 * either 0 or 1.
 */
package cn.solmeza.tanxian.app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.data.model.MineRescueItemBean
import cn.solmeza.tanxian.app.databinding.ItemMineRescueTaskBinding
import cn.solmeza.tanxian.baselib.common.util.GlideUtils
import cn.solmeza.tanxian.baselib.ui.adapter.ViewBindingQuickAdapter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import unnamed.ExceptionThrower
import unnamed.RescueTaskClickListener

class MineRescueTaskAdapter : ViewBindingQuickAdapter<MineRescueItemBean, ItemMineRescueTaskBinding>() {
    /**
     * Read on every bind, so a change shows only on rows bound after it; true labels the action
     * button as edit and false as delete.
     */
    var isOwner = false
    var viewMode = 0
    /**
     * Nullable callbacks that take a row's item; each stays null until it is set from outside the
     * adapter.
     */
    var onPhoneClick: ((MineRescueItemBean) -> Unit)? = null
    var onActionClick: ((MineRescueItemBean) -> Unit)? = null

    override fun onBindItem(
        binding: ItemMineRescueTaskBinding,
        item: MineRescueItemBean,
        position: Int
    ) {
        val context = binding.root.context
        // A null list becomes empty and blank entries are dropped, so ["a", " ", "b"] gives two
        // entries, and a list of only blanks counts as empty.
        val tags = item.emergency.orEmpty().filter { it.isNotBlank() }
        val characteristics = item.body.orEmpty().filter { it.isNotBlank() }
        // Entries are joined with "、", e.g. ["a", "b"] shows as "a、b".
        val tagText = tags.joinToString("、")
        val characteristicText = characteristics.joinToString("、")

        binding.tvRescueCode.text = item.code
        // createTime is given in seconds
        binding.tvRescueTime.text = if (item.createTime > 0) dateFormat.format(Date(item.createTime * 1000L)) else ""
        binding.tvRescueEmergency.text = tagText
        binding.tvRescueBody.text = characteristicText
        // The people count fills the format argument of mine_people_count.
        binding.tvRescuePeople.text = context.getString(R.string.mine_people_count, item.people)
        binding.tvRescuePhone.text = item.phone
        binding.tvRescueMark.text = item.mark
        // Visibility follows the filtered lists, not the raw ones, so a section whose entries are
        // all blank stays hidden.
        binding.llRescueEmergency.isVisible = tags.isNotEmpty()
        binding.llRescueBody.isVisible = characteristics.isNotEmpty()
        // The label depends only on isOwner, so every row shows the same one.
        binding.tvRescueButton.text = if (isOwner) context.getString(R.string.common_edit) else context.getString(R.string.common_delete)
        // Only state 1 shows the action button and its divider line; any other state hides both,
        // though the click listener below is still set.
        val actionEnabled = item.state == 1
        binding.tvRescueButton.isVisible = actionEnabled
        binding.viewRescueLine.isVisible = actionEnabled
        // A new listener is made on each bind, so a recycled row acts on its current item; 0 marks
        // the phone text and 1 marks the action button.
        binding.tvRescuePhone.setOnClickListener(RescueTaskClickListener(this, item, 0))
        binding.tvRescueButton.setOnClickListener(RescueTaskClickListener(this, item, 1))
        // Loads stateImage centre-cropped, with 8 as the rounding value and icon_car passed as the
        // default image resource.
        GlideUtils.loadCenterCropRoundedImage(binding.ivRescueState, item.stateImage, 8, R.mipmap.icon_car)
    }

    /**
     * The layout is inflated with attachToRoot false, since the list attaches the row itself; each
     * required child is looked up in turn, and the first missing one ends the build.
     */
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemMineRescueTaskBinding {
        val view = inflater.inflate(R.layout.item_mine_rescue_task, parent, false)
        // missingId is set before each lookup, so when a lookup fails, the exception names that
        // view.
        var missingId = R.id.iv_rescue_state
        val ivRescueState = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_rescue_state)
        if (ivRescueState != null) {
            missingId = R.id.ll_rescue_base
            // ll_rescue_base must exist but is not kept in the binding.
            if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_rescue_base) != null) {
                missingId = R.id.ll_rescue_body
                val llRescueBody = ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_rescue_body)
                if (llRescueBody != null) {
                    missingId = R.id.ll_rescue_emergency
                    val llRescueEmergency = ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_rescue_emergency)
                    if (llRescueEmergency != null) {
                        missingId = R.id.tv_rescue_body
                        val tvRescueBody = ViewBindings.findChildViewById<TextView>(view, R.id.tv_rescue_body)
                        if (tvRescueBody != null) {
                            missingId = R.id.tv_rescue_button
                            val tvRescueButton = ViewBindings.findChildViewById<TextView>(view, R.id.tv_rescue_button)
                            if (tvRescueButton != null) {
                                missingId = R.id.tv_rescue_code
                                val tvRescueCode = ViewBindings.findChildViewById<TextView>(view, R.id.tv_rescue_code)
                                if (tvRescueCode != null) {
                                    missingId = R.id.tv_rescue_emergency
                                    val tvRescueEmergency = ViewBindings.findChildViewById<TextView>(view, R.id.tv_rescue_emergency)
                                    if (tvRescueEmergency != null) {
                                        missingId = R.id.tv_rescue_mark
                                        val tvRescueMark = ViewBindings.findChildViewById<TextView>(view, R.id.tv_rescue_mark)
                                        if (tvRescueMark != null) {
                                            missingId = R.id.tv_rescue_people
                                            val tvRescuePeople = ViewBindings.findChildViewById<TextView>(view, R.id.tv_rescue_people)
                                            if (tvRescuePeople != null) {
                                                missingId = R.id.tv_rescue_phone
                                                val tvRescuePhone = ViewBindings.findChildViewById<TextView>(view, R.id.tv_rescue_phone)
                                                if (tvRescuePhone != null) {
                                                    missingId = R.id.tv_rescue_time
                                                    val tvRescueTime = ViewBindings.findChildViewById<TextView>(view, R.id.tv_rescue_time)
                                                    if (tvRescueTime != null) {
                                                        missingId = R.id.view_rescue_line
                                                        val viewRescueLine = ViewBindings.findChildViewById<View>(view, R.id.view_rescue_line)
                                                        if (viewRescueLine != null) {
                                                            // The root must be a FrameLayout for this cast, and
                                                            // the arguments follow the binding's constructor
                                                            // order.
                                                            return ItemMineRescueTaskBinding(
                                                                view as FrameLayout,
                                                                ivRescueState, llRescueBody, llRescueEmergency,
                                                                tvRescueBody, tvRescueButton, tvRescueCode,
                                                                tvRescueEmergency, tvRescueMark, tvRescuePeople,
                                                                tvRescuePhone, tvRescueTime, viewRescueLine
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
        }
        // Reached only after a null lookup; getResourceName gives the full resource name of the
        // missing id.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    companion object {
        /**
         * One formatter is shared by all instances; it prints year-month-day in the China locale,
         * with no time of day.
         */
        private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
    }
}
