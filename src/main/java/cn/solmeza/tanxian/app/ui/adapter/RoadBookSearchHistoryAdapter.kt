/*
 * Lays out search history strings as grid cells with a divider after each cell except at row ends
 * and after the last item.
 */
package cn.solmeza.tanxian.app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import cn.solmeza.tanxian.app.databinding.ItemRoadBookSearchHistoryBinding
import cn.solmeza.tanxian.baselib.ui.adapter.ViewBindingQuickAdapter

/**
 * 路书搜索历史适配器
 */
class RoadBookSearchHistoryAdapter() : ViewBindingQuickAdapter<String, ItemRoadBookSearchHistoryBinding>() {

    /**
     * Must match the grid's span count, or dividers appear at the wrong cells.
     */
    val columnCount = 4

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemRoadBookSearchHistoryBinding =
        ItemRoadBookSearchHistoryBinding.inflate(inflater, parent, false)

    override fun onBindItem(
        binding: ItemRoadBookSearchHistoryBinding,
        item: String,
        position: Int
    ) {
        binding.tvTitle.text = item
        // With 6 items, position 3 hides its divider as a row end ((3+1)%4==0) and position 5
        // hides it as the last item.
        binding.viewLine.isGone = (position + 1) % columnCount == 0 || position == itemCount - 1
    }

}
