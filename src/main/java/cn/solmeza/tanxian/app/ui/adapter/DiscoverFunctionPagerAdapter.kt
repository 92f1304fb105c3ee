/*
 * Pages a two-level list of function entries. Each outer item is one page, and each page shows its
 * inner list through its own DiscoverFunctionAdapter in a four-column grid. A click on a cell is
 * resolved inside that page's adapter and the item is passed to the callback given at
 * construction.
 */
package cn.solmeza.tanxian.app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.solmeza.tanxian.app.databinding.ItemDiscoverFunctionPageBinding

class DiscoverFunctionPagerAdapter(
    val onItemClick: (DiscoverFunctionItem) -> Unit
) : RecyclerView.Adapter<DiscoverFunctionPagerAdapter.FunctionPageViewHolder>() {

    var items: List<List<DiscoverFunctionItem>> = emptyList()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FunctionPageViewHolder {
        val binding = ItemDiscoverFunctionPageBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return FunctionPageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FunctionPageViewHolder, position: Int) {
        // An out-of-range position shows an empty page instead of throwing.
        holder.pageAdapter.replaceItems(items.getOrElse(position) { emptyList() })
    }

    inner class FunctionPageViewHolder(
        binding: ItemDiscoverFunctionPageBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        val pageAdapter = DiscoverFunctionAdapter().apply {
            setOnItemClickListener { _, _, position ->
                this@DiscoverFunctionPagerAdapter.onItemClick(items[position])
            }
        }

        init {
            binding.pageList.apply {
                layoutManager = GridLayoutManager(binding.root.context, 4)
                adapter = pageAdapter
                // No item animator, so swapping a page's content on rebind does not animate.
                itemAnimator = null
                // The inner grid does not join nested scrolling with the views around it.
                isNestedScrollingEnabled = false
            }
        }
    }
}
