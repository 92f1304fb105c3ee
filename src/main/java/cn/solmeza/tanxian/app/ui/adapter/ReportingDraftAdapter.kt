/*
 * Binds each draft record to a row that shows its title, its creation time inside a formatted
 * string resource, and its category. Taps on the detail icon go to itemListener with that draft.
 * createBinding inflates the row layout and collects its child views into the binding that
 * onBindItem then fills. Null title, time or category shows as empty text.
 */
package cn.solmeza.tanxian.app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import cn.solmeza.tanxian.app.data.model.DraftListItemBean
import cn.solmeza.tanxian.app.databinding.ItemReportingDraftBinding
import cn.solmeza.tanxian.baselib.ui.adapter.ViewBindingQuickAdapter
import unnamed.AdventureRecordMenuHandler
import unnamed.ExceptionThrower3

class ReportingDraftAdapter : ViewBindingQuickAdapter<DraftListItemBean, ItemReportingDraftBinding>() {

    var itemListener: AdventureRecordMenuHandler? = null
    var draftItems: List<DraftListItemBean>? = null

    override fun onBindItem(binding: ItemReportingDraftBinding, item: DraftListItemBean, position: Int) {
        val model = item
        val context = binding.root.context

        binding.titleText.text = model.title ?: ""
        binding.timeText.text = context.getString(2131951651, model.createTime ?: "")
        binding.cateText.text = model.cateName ?: ""

        // The listener is reattached on every bind, so a recycled row reports the draft it now
        // shows. While itemListener is null, the tap does nothing.
        binding.detailView.setOnClickListener { itemListener?.invoke(model) }
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemReportingDraftBinding {
        val view = inflater.inflate(2131558680, parent, false)
        // missingId is updated before each lookup, so when a child is absent the chain stops and
        // the thrown message names the first missing view rather than a later one.
        var missingId = 2131362462
        val detailView = ViewBindings.findChildViewById<ImageView>(view, 2131362462)
        if (detailView != null) {
            missingId = 2131364277
            val timeText = ViewBindings.findChildViewById<TextView>(view, 2131364277)
            if (timeText != null) {
                missingId = 2131364280
                val titleText = ViewBindings.findChildViewById<TextView>(view, 2131364280)
                if (titleText != null) {
                    missingId = 2131364288
                    val cateText = ViewBindings.findChildViewById<TextView>(view, 2131364288)
                    if (cateText != null) {
                        missingId = 2131364348
                        val dividerView = ViewBindings.findChildViewById<View>(view, 2131364348)
                        if (dividerView != null) {
                            // The root is cast to ConstraintLayout, so a layout with another root
                            // type fails here with a ClassCastException.
                            return ItemReportingDraftBinding(
                                view as ConstraintLayout, detailView, timeText, titleText, cateText,
                                dividerView
                            )
                        }
                    }
                }
            }
        }
        throw NullPointerException(
"Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
