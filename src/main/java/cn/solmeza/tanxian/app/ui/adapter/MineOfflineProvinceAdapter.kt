/*
 * Shows provinces as collapsible rows, each holding a nested city list driven by its own
 * MineOfflineCityAdapter. Expansion is kept in two places: the item's isExpanded flag, read on
 * every bind, and expandedProvinces, keyed by name. submitProvinces uses that set to restore the
 * flag on newly submitted items, so new data should go through it rather than straight to
 * replaceItems.
 */
package cn.solmeza.tanxian.app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.databinding.ItemMineOfflineProvinceBinding
import cn.solmeza.tanxian.baselib.ui.adapter.ViewBindingQuickAdapter
import cn.solmeza.tanxian.maplib.offline.MapOfflineRegion

/**
 * 省份一级折叠列表：展开后展示该省城市的二级列表。
 */
class MineOfflineProvinceAdapter(
    private val onCityClick: (MapOfflineRegion) -> Unit,
) : ViewBindingQuickAdapter<MineOfflineProvinceItem, ItemMineOfflineProvinceBinding>() {

    /**
     * Keyed by province name, so two provinces with the same name would expand together.
     */
    @JvmField val expandedProvinces = mutableSetOf<String>()
    /**
     * One city adapter per province name, kept for this adapter's lifetime and never removed.
     * Same-named provinces would share one.
     */
    private val cityAdapters = mutableMapOf<String, MineOfflineCityAdapter>()

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemMineOfflineProvinceBinding {
        return ItemMineOfflineProvinceBinding.inflate(inflater, parent, false)
    }

    override fun onBindItem(
        binding: ItemMineOfflineProvinceBinding,
        item: MineOfflineProvinceItem,
        position: Int,
    ) {
        val provinceName = item.provinceName
        binding.tvProvince.text = provinceName
        binding.rvCities.visibility = if (item.isExpanded) View.VISIBLE else View.GONE
        binding.ivExpand.setImageResource(
            if (item.isExpanded) R.mipmap.baseline_keyboard_up else R.mipmap.baseline_keyboard_down,
        )

        // 每个省份复用各自的城市列表适配器
        val cityAdapter = cityAdapters.getOrPut(provinceName) {
            MineOfflineCityAdapter(onCityClick)
        }
        // A recycled row keeps its layout manager, so one is only created the first time this view
        // is bound.
        if (binding.rvCities.layoutManager == null) {
            binding.rvCities.layoutManager = LinearLayoutManager(binding.root.context)
            binding.rvCities.itemAnimator = null
        }
        // Reassigning an adapter makes RecyclerView drop its child views, so the adapter is only
        // swapped when this view last showed another province.
        if (binding.rvCities.adapter !== cityAdapter) {
            binding.rvCities.adapter = cityAdapter
        }
        // This runs even when the row is collapsed, so a hidden city list is already current once
        // it is expanded.
        cityAdapter.replaceItems(item.cities)

        binding.root.setOnClickListener {
            item.isExpanded = !item.isExpanded
            if (item.isExpanded) expandedProvinces.add(provinceName) else expandedProvinces.remove(provinceName)
            // Rebinding the row applies the new visibility and arrow icon.
            notifyItemChanged(position)
        }
    }

    /** 提交省份列表，并恢复之前展开的项。 */
    fun submitProvinces(list: List<MineOfflineProvinceItem>) {
        // The passed items are changed in place before they are handed over.
        list.forEach { it.isExpanded = it.provinceName in expandedProvinces }
        replaceItems(list)
    }
}
