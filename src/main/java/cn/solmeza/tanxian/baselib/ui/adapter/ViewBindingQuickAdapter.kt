package cn.solmeza.tanxian.baselib.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import cn.solmeza.tanxian.baselib.ui.list.PagingListAdapter
import com.chad.library.adapter4.BaseQuickAdapter
import androidx.recyclerview.widget.AsyncListDiffer

/**
 * ViewBinding 封装的 BaseQuickAdapter。
 */
abstract class ViewBindingQuickAdapter<T : Any, VB : ViewBinding> :
    BaseQuickAdapter<T, ViewBindingQuickAdapter<T, VB>.BindingViewHolder>(), PagingListAdapter<T> {
    /**
     * Item callback slot. Nothing in this class invokes it.
     */
    var listener: ((T) -> Unit)? = null

    init {
        // Forwards a tapped row to listener.
        setOnItemClickListener { _, _, position -> getItem(position)?.let { listener?.invoke(it) } }
    }

    /**
     * create binding.
     *
     * @param inflater layout inflater.
     * @param parent parent view group.
     * @return item view binding result.
     */
    abstract fun createBinding(inflater: LayoutInflater, parent: ViewGroup): VB

    /**
     * bind item.
     *
     * @param binding item view binding.
     * @param item bound data item;
     * @param position item adapter position.
     */
    abstract fun onBindItem(binding: VB, item: T, position: Int)

    /**
     * create view holder.
     *
     * @param context inflater context.
     * @param parent parent view group.
     * @return item view holder result.
     */
    final override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): BindingViewHolder {
        val inflater = LayoutInflater.from(context)
        val binding = createBinding(inflater, parent)
        return BindingViewHolder(binding)
    }

    /**
     * Null items are skipped, so onBindItem never receives null and the view keeps what it showed
     * before.
     */
    final override fun onBindViewHolder(holder: BindingViewHolder, position: Int, item: T?) {
        if (item != null) {
            onBindItem(holder.binding, item, position)
        }
    }

    final override fun appendItems(items: List<T>) {
        // Empty input returns early, so nothing is submitted and no notification is sent.
        if (items.isEmpty()) return
        // BaseQuickAdapter 4.x keeps no async differ of its own, so the direct path below runs.
        val asyncHelper: AsyncListDiffer<T>? = null
        if (asyncHelper != null) {
            // A new list is built from the current one plus items, and that new list is submitted.
            // The list already held is not modified.
            val current = ArrayList(asyncHelper.currentList)
            current += items
            asyncHelper.submitList(current)
        } else {
            // Size is taken before adding, so the inserted range starts at the old end. For
            // example, 5 existing items plus 3 new ones notifies range (5, 3).
            val start = this.items.size
            // A read-only list is copied into an ArrayList and stored back, so later appends can
            // add in place.
            val mutableList = this.items as? MutableList<T> ?: ArrayList(this.items).also { this.items = it }
            if (mutableList.addAll(items)) {
                notifyItemRangeInserted(start, items.size)
            }
        }
    }

    override fun replaceItems(items: List<T>) {
        // toMutableList takes a snapshot, so later changes to the caller's list do not reach the adapter.
        val newItems = items.toMutableList()
        val asyncHelper: AsyncListDiffer<T>? = null
        if (asyncHelper != null) {
            asyncHelper.submitList(newItems)
        } else {
            this.items = newItems
            // The whole list is swapped, so no finer range notification applies.
            notifyDataSetChanged()
        }
    }

    inner class BindingViewHolder(val binding: VB) : RecyclerView.ViewHolder(binding.root)
}
