/*
 * Renders a list of plain strings as skill tags, inflating a FrameLayout row whose single TextView
 * receives each string unchanged.
 */
package cn.solmeza.tanxian.app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import cn.solmeza.tanxian.app.databinding.ItemRescuerSkillBinding
import cn.solmeza.tanxian.baselib.ui.adapter.ViewBindingQuickAdapter

class RescuerSkillAdapter : ViewBindingQuickAdapter<String, ItemRescuerSkillBinding>() {

    override fun onBindItem(binding: ItemRescuerSkillBinding, item: String, position: Int) {
        binding.text.text = item
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemRescuerSkillBinding {
        val view = inflater.inflate(2131558686, parent, false)
        val text = ViewBindings.findChildViewById<TextView>(view, 2131363537)
        if (text != null) {
            return ItemRescuerSkillBinding(view as FrameLayout, text)
        }
        // Thrown when the row layout lacks the text view, naming its ID; the cast at the return
        // also assumes the layout root is a FrameLayout.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363537))
    }
}
