/*
 * Lists agreement items, each shown as confirmed or unconfirmed. onBindItem turns the loosely
 * typed status into an int, then picks the label, its color, the icon and whether the time line
 * shows. createBinding hands inflation to the generated binding's inflate method.
 */
package cn.solmeza.tanxian.app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.data.model.ReportingPersonAgreementItemBean
import cn.solmeza.tanxian.app.databinding.ItemReportingConfirmationAgreementBinding
import cn.solmeza.tanxian.baselib.ui.adapter.ViewBindingQuickAdapter

class InformationAgreementAdapter :
    ViewBindingQuickAdapter<ReportingPersonAgreementItemBean, ItemReportingConfirmationAgreementBinding>() {

    override fun onBindItem(
        holder: ItemReportingConfirmationAgreementBinding,
        item: ReportingPersonAgreementItemBean,
        position: Int
    ) {
        // Any status type is accepted. A Number is cut by toInt (1.0 → 1, 1.9 → 1), a String is
        // parsed ("1" → 1, "yes" → 0), and null or any other type becomes 0.
        val statusCode = when (val raw = item.status) {
            is Number -> raw.toInt()
            is String -> raw.toIntOrNull() ?: 0
            else -> 0
        }
        holder.thirdText.text = item.title.orEmpty()

        val mContext = holder.root.context
        // Only exactly 1 counts as confirmed; 0, 2 and -1 all take the unconfirmed branch.
        if (statusCode == 1) {
            holder.firstText.text = mContext.getString(R.string.reporting_confirmation_agreement_confirmed)
            holder.firstText.setTextColor(mContext.getColor(R.color.color_00b595))
            holder.image.setImageResource(2131755214)
            // Both branches set the label, color, icon and secondText visibility, so a reused
            // binding never keeps the previous item's state. A null time is formatted as an empty
            // string.
            holder.secondText.visibility = View.VISIBLE
            holder.secondText.text = mContext.getString(
                R.string.reporting_confirmation_agreement_confirm_time_fmt,
                item.time.orEmpty()
            )
        } else {
            holder.firstText.text = mContext.getString(R.string.reporting_confirmation_agreement_unconfirmed)
            holder.firstText.setTextColor(mContext.getColor(R.color.color_D03434))
            holder.image.setImageResource(2131755212)
            holder.secondText.visibility = View.GONE
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemReportingConfirmationAgreementBinding =
        ItemReportingConfirmationAgreementBinding.inflate(inflater, parent)
}
