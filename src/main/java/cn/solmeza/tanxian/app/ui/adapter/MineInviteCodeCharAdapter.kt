/*
 * Shows one character of an invite code per cell, with each list item being a String.
 * createBinding inflates the cell layout and requires its single TextView.
 */
package cn.solmeza.tanxian.app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import cn.solmeza.tanxian.app.databinding.ItemMineInviteCodeCharBinding
import cn.solmeza.tanxian.baselib.ui.adapter.ViewBindingQuickAdapter

class MineInviteCodeCharAdapter : ViewBindingQuickAdapter<String, ItemMineInviteCodeCharBinding>() {
    override fun onBindItem(holder: ItemMineInviteCodeCharBinding, item: String, position: Int) {
        holder.tvChar.text = item
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemMineInviteCodeCharBinding {
        val view = inflater.inflate(2131558661, parent, false)
        // This is the only required child; when it is missing, the throw reports this same ID.
        val tvChar = ViewBindings.findChildViewById(view, 2131364045) as TextView?
        if (tvChar != null) {
            return ItemMineInviteCodeCharBinding(view as RelativeLayout, tvChar)
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131364045))
    }
}
