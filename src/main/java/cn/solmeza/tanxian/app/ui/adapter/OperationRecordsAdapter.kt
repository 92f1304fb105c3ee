/*
 * Binds operation record rows: labelled lines for time, check item, status, checker and comment,
 * plus a nested horizontal image list. Tapping an image passes its string to imageClickListener.
 */
package cn.solmeza.tanxian.app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import cn.solmeza.tanxian.app.data.model.OperationRecordsItemBean
import cn.solmeza.tanxian.app.databinding.ItemOperationRecordsBinding
import cn.solmeza.tanxian.baselib.ui.adapter.ViewBindingQuickAdapter

class OperationRecordsAdapter(
    val imageClickListener: (String) -> Unit,
) : ViewBindingQuickAdapter<OperationRecordsItemBean, ItemOperationRecordsBinding>() {
    override fun onBindItem(
        binding: ItemOperationRecordsBinding,
        item: OperationRecordsItemBean,
        position: Int
    ) {
        // Null fields become empty strings so that each line still shows its label.
        binding.time.text = "时间：${item.createTime ?: ""}"
        binding.checkItem.text = "核验项：${item.check ?: ""}"
        binding.status.text = "状态：${item.statusTitle ?: ""}"
        binding.checker.text = "核验员：${item.checkTitle ?: ""}"
        binding.comment.text = "备注：${item.comment ?: ""}"
        val images = item.imgs.orEmpty()
        binding.imageList.isVisible = images.isNotEmpty()
        // The layout manager and inner adapter are created only on the first bind of this row view
        // and reused afterwards, so rebinding a recycled row just swaps its images.
        if (binding.imageList.layoutManager == null) {
            binding.imageList.layoutManager =
                LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
        }
        val adapter = binding.imageList.adapter as? OperationRecordImageAdapter
            ?: OperationRecordImageAdapter().also { binding.imageList.adapter = it }
        adapter.listener = { imageClickListener(it) }
        // Called even with an empty list so that a reused row drops the previous record's images.
        adapter.replaceItems(images)
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemOperationRecordsBinding {
        return ItemOperationRecordsBinding.inflate(inflater, parent, false)
    }
}
