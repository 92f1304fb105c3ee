/*
 * Shows each string item as an image loaded by GlideUtils; OperationRecordsAdapter uses it for the
 * horizontal image strip in each record row and sets its listener to pass taps on.
 */
package cn.solmeza.tanxian.app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import cn.solmeza.tanxian.app.databinding.ItemOperationRecordsImageBinding
import cn.solmeza.tanxian.baselib.common.util.GlideUtils
import cn.solmeza.tanxian.baselib.ui.adapter.ViewBindingQuickAdapter

class OperationRecordImageAdapter :
    ViewBindingQuickAdapter<String, ItemOperationRecordsImageBinding>() {
    override fun onBindItem(
        binding: ItemOperationRecordsImageBinding,
        item: String,
        position: Int
    ) {
        GlideUtils.loadImageSimple(binding.image, item)
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemOperationRecordsImageBinding {
        return ItemOperationRecordsImageBinding.inflate(inflater, parent, false)
    }
}
