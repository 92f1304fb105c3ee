/*
 * Renders read-only member rows showing a name, role tag, phone, avatar, badge, three status icons
 * and an update time. Name and phone go through one rule that prefers the plain value when the
 * item allows showing it and otherwise falls back to the other value. The role text picks the tag
 * background, and only avatar taps reach clickListener. createBinding checks eleven child views in
 * order and keeps nine of them in the binding.
 */
package cn.solmeza.tanxian.app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.data.model.ReportingViewOnlyPersonItemBean
import cn.solmeza.tanxian.app.databinding.ItemViewOnlyPersonBinding
import cn.solmeza.tanxian.baselib.ui.adapter.ViewBindingQuickAdapter
import unnamed.ExceptionThrower3

class ViewOnlyPersonAdapter : ViewBindingQuickAdapter<ReportingViewOnlyPersonItemBean, ItemViewOnlyPersonBinding>() {

    /**
     * Set by the owner and called with the bound position and item; while it is null, avatar taps
     * do nothing.
     */
    var clickListener: ((Int, ReportingViewOnlyPersonItemBean) -> Unit)? = null

    override fun onBindItem(binding: ItemViewOnlyPersonBinding, item: ReportingViewOnlyPersonItemBean, position: Int): Unit = with(binding) {
        // Returns plain only when isPhoneVisible is true and plain is not blank; otherwise it
        // returns secure, or empty if secure is null. With isPhoneVisible true, plain " " and
        // secure "S", the result is "S".
        val plainOrSecure = { plain: String?, secure: String? ->
            if (item.isPhoneVisible && !plain.isNullOrBlank()) plain.orEmpty() else secure.orEmpty()
        }
        val displayName = plainOrSecure(item.plainRealName, item.realName)
        // Numbering is one-based: position 2 shows as "3. " plus the name.
        name.text = "${position + 1}. $displayName"

        val roleText = item.role.orEmpty()
        role.text = roleText
        // Matching is on the exact string. The first literal gets the leader shape and the next
        // three share the safety shape. Any other role, including an empty one, gets the purple
        // shape.
        role.setBackgroundResource(
            when (roleText) {
                "领队" -> R.drawable.shape_view_only_role_tag_leader
                "安全员", "急救员", "驾驶员" -> R.drawable.shape_view_only_role_tag_safety
                else -> R.drawable.shape_view_only_role_tag_purple
            }
        )

        phone.text = plainOrSecure(item.plainPhone, item.phone)
        // The avatar image follows the same visibility flag that governs name and phone.
        avatar.setImageResource(if (item.isPhoneVisible) 2131755110 else 2131755220)

        badge.isVisible = item.checkStatus == 2

        // Each status row shows one drawable when its flag equals 1 and another for any other
        // value. Only the left slot is set, and the zeros clear the other three slots.
        infoIcon.setCompoundDrawablesWithIntrinsicBounds(
            if (item.isInfo == 1) 2131755214 else 2131755213,
            0,
            0,
            0
        )
        agreementIcon.setCompoundDrawablesWithIntrinsicBounds(
            if (item.isAgreement == 1) 2131755214 else 2131755213,
            0,
            0,
            0
        )
        authIcon.setCompoundDrawablesWithIntrinsicBounds(
            if (item.isAuth == 1) 2131755214 else 2131755213,
            0,
            0,
            0
        )

        // When updateTime is blank the view is hidden, but its text is still formatted with an
        // empty argument.
        updateTime.isVisible = !item.updateTime.isNullOrBlank()
        updateTime.text = root.context.getString(R.string.reporting_view_only_update_time, item.updateTime.orEmpty())

        // The position is captured at bind time, so the listener reports the row as it was last
        // bound.
        avatar.setOnClickListener {
            clickListener?.invoke(position, item)
        }
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemViewOnlyPersonBinding {
        val view = inflater.inflate(R.layout.item_view_only_person, parent, false)
        // missingId is set before each lookup, so the exception names the first missing view.
        var missingId = 2131361892
        val agreementIcon = ViewBindings.findChildViewById(view, 2131361892) as TextView?
        if (agreementIcon != null) {
            missingId = 2131361916
            val avatar = ViewBindings.findChildViewById(view, 2131361916) as ImageView?
            if (avatar != null) {
                missingId = 2131361921
                val authIcon = ViewBindings.findChildViewById(view, 2131361921) as TextView?
                if (authIcon != null) {
                    missingId = 2131362030
                    val badge = ViewBindings.findChildViewById(view, 2131362030) as TextView?
                    if (badge != null) {
                        missingId = 2131362614
                        // This LinearLayout, like the one checked later, must exist but is not
                        // passed to the binding.
                        if (ViewBindings.findChildViewById(view, 2131362614) as LinearLayout? != null) {
                            missingId = 2131362615
                            val infoIcon = ViewBindings.findChildViewById(view, 2131362615) as TextView?
                            if (infoIcon != null) {
                                missingId = 2131363044
                                if (ViewBindings.findChildViewById(view, 2131363044) as LinearLayout? != null) {
                                    missingId = 2131363046
                                    val name = ViewBindings.findChildViewById(view, 2131363046) as TextView?
                                    if (name != null) {
                                        missingId = 2131363175
                                        val phone = ViewBindings.findChildViewById(view, 2131363175) as TextView?
                                        if (phone != null) {
                                            missingId = 2131363388
                                            val role = ViewBindings.findChildViewById(view, 2131363388) as TextView?
                                            if (role != null) {
                                                missingId = 2131364314
                                                val updateTime = ViewBindings.findChildViewById(view, 2131364314) as TextView?
                                                if (updateTime != null) {
                                                    return ItemViewOnlyPersonBinding(
                                                        view as ConstraintLayout, agreementIcon, avatar, authIcon,
                                                        badge, infoIcon, name, phone, role, updateTime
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
        throw NullPointerException(
"Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }
}
