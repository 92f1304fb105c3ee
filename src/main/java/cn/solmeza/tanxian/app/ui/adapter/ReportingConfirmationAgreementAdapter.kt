/*
 * Binds agreement rows: the title is always shown, and the status chooses the first text, its
 * colour, the icon and whether the second line appears.
 */
package cn.solmeza.tanxian.app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.solmeza.tanxian.app.data.model.ThreeAgreementBean
import cn.solmeza.tanxian.app.databinding.ItemReportingConfirmationAgreementBinding
import cn.solmeza.tanxian.baselib.ui.adapter.ViewBindingQuickAdapter

class ReportingConfirmationAgreementAdapter :
    ViewBindingQuickAdapter<ThreeAgreementBean, ItemReportingConfirmationAgreementBinding>() {
    override fun onBindItem(
        binding: ItemReportingConfirmationAgreementBinding,
        item: ThreeAgreementBean,
        position: Int
    ) {
        val image = binding.image
        val secondText = binding.secondText
        val context = binding.root.context
        binding.thirdText.text = item.title
        // Only status 1 takes this branch, and it fills the second line from a formatted string
        // resource with item.time as its argument.
        if (item.status == 1) {
            binding.firstText.text = context.getString(2131952060)
            binding.firstText.setTextColor(context.getColor(2131099738))
            image.setImageResource(2131755214)
            secondText.visibility = View.VISIBLE
            secondText.text = context.getString(2131952069, item.time)
        } else {
            binding.firstText.text = context.getString(2131952062)
            binding.firstText.setTextColor(context.getColor(2131100465))
            image.setImageResource(2131755212)
            secondText.visibility = View.GONE
        }
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemReportingConfirmationAgreementBinding {
        return ItemReportingConfirmationAgreementBinding.inflate(inflater, parent, false)
    }
}
