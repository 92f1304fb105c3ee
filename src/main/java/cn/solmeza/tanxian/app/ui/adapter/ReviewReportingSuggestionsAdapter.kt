/*
 * Lists review comments, each row showing the comment text, its creation time and a horizontal
 * strip of images handled by a nested OperationRecordImageAdapter. Every nested adapter forwards
 * its listener argument to the single reviewCallback given to the constructor, so image events
 * from any row reach the same handler. createBinding checks the image list and the two text views
 * in that order and throws naming the first one missing.
 */
package cn.solmeza.tanxian.app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import cn.solmeza.tanxian.app.data.model.OperationRecordsItemBean
import cn.solmeza.tanxian.app.databinding.ItemReviewReportingSuggestionsBinding
import cn.solmeza.tanxian.baselib.ui.adapter.ViewBindingQuickAdapter
import unnamed.ReportingReviewCallback

/**
 * 审核意见列表：意见 + 创建时间 + 横向图片
 */
class ReviewReportingSuggestionsAdapter(
    val reviewCallback: ReportingReviewCallback
) : ViewBindingQuickAdapter<OperationRecordsItemBean, ItemReviewReportingSuggestionsBinding>() {

    override fun onBindItem(
        binding: ItemReviewReportingSuggestionsBinding,
        item: OperationRecordsItemBean,
        position: Int
    ) {
        // Null comment or time fields become empty text rather than the word null; the comment
        // keeps its fixed label prefix.
        binding.suggestionText.text = "意见：${item.comment.orEmpty()}"
        binding.createTimeText.text = item.createTime.orEmpty()

        val images = item.imgs.orEmpty()
        // The strip is hidden when there are no images, but the nested adapter is still updated
        // below, so a recycled row drops the previous item's images.
        binding.imageList.visibility = if (images.isEmpty()) View.GONE else View.VISIBLE
        // Rows are recycled, so the layout manager and nested adapter are created only on the
        // first bind of a given view and reused afterwards.
        if (binding.imageList.layoutManager == null) {
            binding.imageList.layoutManager = LinearLayoutManager(
                binding.root.context,
                RecyclerView.HORIZONTAL,
                false
            )
        }
        val imgAdapter = (binding.imageList.adapter as? OperationRecordImageAdapter)
            ?: OperationRecordImageAdapter().also { binding.imageList.adapter = it }
        // Reassigned on each bind; the lambda passes the nested adapter's argument straight to
        // reviewCallback.
        imgAdapter.listener = { reviewCallback(it) }
        imgAdapter.replaceItems(images)
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemReviewReportingSuggestionsBinding {
        val view = inflater.inflate(2131558688, parent, false)
        // 记录当前检查的视图 ID，缺失时用于报错
        var id = 2131363425
        val imageList = ViewBindings.findChildViewById<RecyclerView>(view, 2131363425)
        if (imageList != null) {
            id = 2131364123
            val suggestionText = ViewBindings.findChildViewById<TextView>(view, 2131364123)
            if (suggestionText != null) {
                id = 2131364124
                val createTimeText = ViewBindings.findChildViewById<TextView>(view, 2131364124)
                if (createTimeText != null) {
                    return ItemReviewReportingSuggestionsBinding(
                        view as LinearLayout,
                        imageList,
                        suggestionText,
                        createTimeText
                    )
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
