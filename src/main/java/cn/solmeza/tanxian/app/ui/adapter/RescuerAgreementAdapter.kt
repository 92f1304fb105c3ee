/*
 * Shows rescuer agreements as list rows, each with a title and a signed or pending status label.
 * createBinding inflates the row layout and looks up its views by ID, throwing if any is absent;
 * onBindItem then fills the two text views from a RescuerAgreementBean, mapping its isSigned flag
 * through getConfirmStatusText.
 */
package cn.solmeza.tanxian.app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import cn.solmeza.tanxian.app.data.model.RescuerAgreementBean
import cn.solmeza.tanxian.app.databinding.ItemRescuerAgreementBinding
import cn.solmeza.tanxian.baselib.ui.adapter.ViewBindingQuickAdapter

class RescuerAgreementAdapter :
    ViewBindingQuickAdapter<RescuerAgreementBean, ItemRescuerAgreementBinding>() {

    override fun onBindItem(binding: ItemRescuerAgreementBinding, item: RescuerAgreementBean, position: Int) {
        binding.titleText.text = item.displayTitle
        // The status is recomputed on every bind, so a recycled row never keeps the previous
        // item's label.
        binding.statusText.text = getConfirmStatusText(item.isSigned)
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemRescuerAgreementBinding {
        val view = inflater.inflate(2131558685, parent, false)
        // 记录当前检查的视图 ID，缺失时用于报错
        var id = 2131362087
        // The two ImageView lookups only check that the views exist; neither image goes into the
        // binding, which holds just the root, statusText and titleText.
        if (ViewBindings.findChildViewById<ImageView>(view, 2131362087) != null) {
            id = 2131362088
            if (ViewBindings.findChildViewById<ImageView>(view, 2131362088) != null) {
                id = 2131363588
                val statusText = ViewBindings.findChildViewById<TextView>(view, 2131363588)
                if (statusText != null) {
                    id = 2131363677
                    val titleText = ViewBindings.findChildViewById<TextView>(view, 2131363677)
                    if (titleText != null) {
                        return ItemRescuerAgreementBinding(view as ConstraintLayout, statusText, titleText)
                    }
                }
            }
        }
        // Reached when any lookup returns null; each ID is stored in id before its lookup runs, so
        // the message names exactly the first missing view.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    /**
     * 根据 isSigned 确定确认状态文本（已确认 / 待确认）
     */
    private fun getConfirmStatusText(isSigned: Boolean): String {
        return if (isSigned) {
            "\u5DF2\u786e\u8ba4" // 已确认
        } else {
            "\u5F85\u786e\u8ba4" // 待确认
        }
    }
}
