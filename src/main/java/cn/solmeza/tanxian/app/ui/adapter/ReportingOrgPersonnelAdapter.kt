/*
 * Shows one row per person in an organisation's reporting list: a numbered name, a phone number, a
 * role tag, marks for three checks, and action rows shown only for one review status. onBindItem
 * derives every visible choice from integer flags on the item. createBinding inflates the layout
 * and collects its twelve child views, failing fast if any is missing. Taps on the icon and on the
 * secondary action go to two optional callbacks, which receive the item and the position captured
 * at bind time.
 */
package cn.solmeza.tanxian.app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import cn.solmeza.tanxian.app.data.model.ReportingPersonnelItemBean
import cn.solmeza.tanxian.app.databinding.ItemReportingOrgPersonnelBinding
import cn.solmeza.tanxian.baselib.ui.adapter.ViewBindingQuickAdapter
import unnamed.ExceptionThrower3
import unnamed.ReportingOrgActions

/**
 * 组织人员列表适配器。
 */
class ReportingOrgPersonnelAdapter : ViewBindingQuickAdapter<ReportingPersonnelItemBean, ItemReportingOrgPersonnelBinding>() {

    /**
     * Both callbacks are optional, and a null one makes its tap a no-op. The position passed is
     * the one captured when the row was last bound, not looked up at tap time.
     */
    var primaryListener: ((ReportingPersonnelItemBean, Int) -> Unit)? = null
    var secondaryListener: ((ReportingPersonnelItemBean, Int) -> Unit)? = null

    override fun onBindItem(binding: ItemReportingOrgPersonnelBinding, item: ReportingPersonnelItemBean, position: Int) {
        val model = item

        // Numbering is one-based: position 0 with a null realName gives "1、".
        binding.indexText.text = "${position + 1}、${model.realName ?: ""}"
        // plainPhone is shown only when isPhoneVisible is true and plainPhone is non-blank. In
        // every other case phone is shown, falling back to empty text when null. The icon below
        // switches its drawable on the same flag, so icon and text stay in step.
        binding.phoneText.text = when {
            model.isPhoneVisible && !model.plainPhone.isNullOrBlank() ->
                model.plainPhone ?: ""

            else ->
                model.phone ?: ""
        }
        binding.iconView.setImageResource(if (model.isPhoneVisible) 2131755110 else 2131755220)

        // Roles 1 to 4 each get their own label. Role 1 has its own background, and roles 2 to 4
        // share one. Role 5 and any unknown value fall back to the same label and background.
        val (tagLabel, tagBg) = when (model.role) {
            1 -> "领队" to 2131231150
            2 -> "安全员" to 2131231116
            3 -> "急救员" to 2131231116
            4 -> "驾驶员" to 2131231116
            5 -> "成员" to 2131231115
            else -> "成员" to 2131231115
        }
        binding.roleText.text = tagLabel
        binding.roleText.setBackgroundResource(tagBg)

        // Exactly one of the two layouts is visible: isEntire 0 shows partialLayout, and any other
        // value, such as 1, shows entireLayout.
        binding.partialLayout.visibility = if (model.isEntire == 0) View.VISIBLE else View.GONE
        binding.entireLayout.visibility = if (model.isEntire == 0) View.GONE else View.VISIBLE

        // Each check draws one of two icons at its left edge: flag value 1 picks the first and any
        // other value picks the second. The zeros leave top, right and bottom without a drawable.
        binding.infoCheck.setCompoundDrawablesWithIntrinsicBounds(
            if (model.isInfo == 1) 2131755214 else 2131755213,
            0, 0, 0
        )
        binding.agreementCheck.setCompoundDrawablesWithIntrinsicBounds(
            if (model.isAgreement == 1) 2131755214 else 2131755213,
            0, 0, 0
        )
        binding.authCheck.setCompoundDrawablesWithIntrinsicBounds(
            if (model.isAuth == 1) 2131755214 else 2131755213,
            0, 0, 0
        )

        // Both action rows appear only for examineStatus 2 and are hidden for every other status.
        val shouldShowActions = model.examineStatus == 2
        binding.actionRowA.visibility = if (shouldShowActions) View.VISIBLE else View.GONE
        binding.actionRowB.visibility = if (shouldShowActions) View.VISIBLE else View.GONE

        // Listeners are set on every bind, replacing those left from the view's previous item.
        binding.iconView.setOnClickListener { primaryListener?.invoke(model, position) }
        binding.secondaryAction.setOnClickListener { secondaryListener?.invoke(model, position) }
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemReportingOrgPersonnelBinding {
        val view = inflater.inflate(2131558681, parent, false)
        // missingId always holds the ID being looked up, so the exception names the first child
        // absent from the inflated layout.
        var missingId = 2131361892
        val agreementCheck = ViewBindings.findChildViewById<TextView>(view, 2131361892)
        if (agreementCheck != null) {
            missingId = 2131361916
            val iconView = ViewBindings.findChildViewById<ImageView>(view, 2131361916)
            if (iconView != null) {
                missingId = 2131361921
                val authCheck = ViewBindings.findChildViewById<TextView>(view, 2131361921)
                if (authCheck != null) {
                    missingId = 2131362080
                    val entireLayout = ViewBindings.findChildViewById<LinearLayout>(view, 2131362080)
                    if (entireLayout != null) {
                        missingId = 2131362081
                        val infoCheck = ViewBindings.findChildViewById<TextView>(view, 2131362081)
                        if (infoCheck != null) {
                            missingId = 2131362136
                            val secondaryAction = ViewBindings.findChildViewById<ImageView>(view, 2131362136)
                            if (secondaryAction != null) {
                                missingId = 2131362614
                                val partialLayout = ViewBindings.findChildViewById<LinearLayout>(view, 2131362614)
                                if (partialLayout != null) {
                                    missingId = 2131363046
                                    val indexText = ViewBindings.findChildViewById<TextView>(view, 2131363046)
                                    if (indexText != null) {
                                        missingId = 2131363118
                                        val actionRowB = ViewBindings.findChildViewById<TextView>(view, 2131363118)
                                        if (actionRowB != null) {
                                            missingId = 2131363119
                                            val actionRowA = ViewBindings.findChildViewById<TextView>(view, 2131363119)
                                            if (actionRowA != null) {
                                                missingId = 2131363175
                                                val phoneText = ViewBindings.findChildViewById<TextView>(view, 2131363175)
                                                if (phoneText != null) {
                                                    missingId = 2131363388
                                                    val roleText = ViewBindings.findChildViewById<TextView>(view, 2131363388)
                                                    if (roleText != null) {
                                                        // The root must be a ConstraintLayout, or the cast
                                                        // throws ClassCastException before any binding
                                                        // exists.
                                                        return ItemReportingOrgPersonnelBinding(
                                                            view as ConstraintLayout,
                                                            agreementCheck, iconView, authCheck, entireLayout,
                                                            infoCheck, secondaryAction, partialLayout, indexText,
                                                            actionRowB, actionRowA, phoneText, roleText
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
}
