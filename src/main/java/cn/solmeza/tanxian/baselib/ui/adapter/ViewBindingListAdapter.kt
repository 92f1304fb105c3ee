/*
 * Adapts a RecyclerView ListAdapter so subclasses only supply a ViewBinding per row:
 * onCreateViewHolder inflates it through createBinding and wraps it in the inner holder, while one
 * shared diff callback compares items by equals for both identity and contents.
 */
package cn.solmeza.tanxian.baselib.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * ViewBinding 封装的 ListAdapter。
 */
abstract class ViewBindingListAdapter<T : Any, VB : ViewBinding> : ListAdapter<T, ViewBindingListAdapter<T, VB>.BindingViewHolder>(
    itemDiff as DiffUtil.ItemCallback<T>
) {
    /**
     * create binding.
     *
     * @param inflater layout inflater.
     * @param parent parent view group.
     * @return item view binding result.
     */
    abstract fun createBinding(inflater: LayoutInflater, parent: ViewGroup): VB

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The parent is passed so the subclass can inflate with the parent's layout params; the
        // binding's root becomes the holder's itemView.
        val binding = createBinding(inflater, parent)
        return BindingViewHolder(binding)
    }

    final override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        TODO()
    }

    inner class BindingViewHolder(val binding: VB) : RecyclerView.ViewHolder(binding.root)

    companion object {
        /**
         * One lazily built callback serves every element type; the cast to each T in the
         * superclass call holds because it only calls equals.
         */
        private val itemDiff by lazy {
            object : DiffUtil.ItemCallback<Any>() {
                override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem

                override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
            }
        }
    }
}
