/*
 * Supplies exactly one header row and makes it span every column of a staggered grid. On each
 * bind, the header's view binding is handed to the constructor callback, where the caller fills
 * and wires it.
 */
package cn.solmeza.tanxian.app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import cn.solmeza.tanxian.app.databinding.LayoutDiscoverHeaderBinding

class DiscoverHeaderAdapter(
    private val onHeaderClick: (LayoutDiscoverHeaderBinding) -> Unit
) : RecyclerView.Adapter<DiscoverHeaderAdapter.HeaderViewHolder>() {

    class HeaderViewHolder(val binding: LayoutDiscoverHeaderBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeaderViewHolder {
        val binding = LayoutDiscoverHeaderBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return HeaderViewHolder(binding)
    }

    override fun onBindViewHolder(holder: HeaderViewHolder, position: Int) {
        (holder.itemView.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.isFullSpan = true
        // This runs on every bind, so the callback may see the same binding more than once.
        onHeaderClick(holder.binding)
    }

    /**
     * The count is fixed at one, whatever data the header shows.
     */
    override fun getItemCount(): Int = 1

    override fun onViewAttachedToWindow(holder: HeaderViewHolder) {
        // Full span is applied again on attach as well as on bind. The safe cast leaves the params
        // alone under any other layout manager.
        super.onViewAttachedToWindow(holder)
        (holder.itemView.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.isFullSpan = true
    }
}
