/*
 * RecyclerView adapter that binds a fixed list of select items as rows showing only their title,
 * and hands a tapped row's position and item to the callback given at construction.
 */
package cn.solmeza.tanxian.baselib.ui.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.solmeza.tanxian.baselib.databinding.ItemBaselibDialogListSelectBinding

class ListSelectAdapter(
    private val items: List<ListSelectDialogItem>,
    private val clickListener: (Int, ListSelectDialogItem) -> Unit,
) : RecyclerView.Adapter<ListSelectAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemBaselibDialogListSelectBinding) :
        RecyclerView.ViewHolder(binding.root) {

        companion object {
            const val DEFAULT_ID = 0
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The parent supplies layout params, but attachToRoot stays false because RecyclerView
        // attaches the row view itself.
        val binding = ItemBaselibDialogListSelectBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        with(holder.binding) {
            titleView.text = item.title
            buttonView.run {
                // The button and the mark are cleared and hidden on every bind so that a recycled
                // row never keeps state from an earlier item.
                text = ""
                visibility = View.GONE
            }
            markView.visibility = View.GONE
            // Report the bound position and item when the row is tapped.
            root.setOnClickListener { clickListener(position, item) }
        }
    }
}
