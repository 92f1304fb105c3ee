/*
 * Lists SOS situations as toggleable text rows. Tapping a row adds or removes its position in
 * selectedPositions and rebinds it, so the view's selected state follows the set.
 */
package cn.solmeza.tanxian.app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.data.model.SosInitialBean
import cn.solmeza.tanxian.app.databinding.ItemSosCallSituationBinding
import cn.solmeza.tanxian.baselib.ui.adapter.ViewBindingQuickAdapter
import unnamed.ExceptionThrower3

class SosCallSituationAdapter : ViewBindingQuickAdapter<SosInitialBean, ItemSosCallSituationBinding>() {

    /**
     * The set is keyed by adapter position rather than by item, and the linked set keeps selection
     * order for callers that read it.
     */
    val selectedPositions = linkedSetOf<Int>()

    override fun onBindItem(binding: ItemSosCallSituationBinding, item: SosInitialBean, position: Int): Unit = with(binding) {
        text.text = item.title.orEmpty()
        text.isSelected = selectedPositions.contains(position)
        // The position captured at bind time is the one toggled; each rebind replaces the
        // listener.
        root.setOnClickListener {
            if (selectedPositions.contains(position)) {
                selectedPositions.remove(position)
            } else {
                selectedPositions.add(position)
            }
            // Rebinding re-runs the isSelected assignment above, so the row shows the new state.
            notifyItemChanged(position)
        }
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemSosCallSituationBinding {
        val view = inflater.inflate(R.layout.item_sos_call_situation, parent, false)
        val text = ViewBindings.findChildViewById(view, 2131363046) as TextView?
        if (text != null) {
            return ItemSosCallSituationBinding(view as ConstraintLayout, text)
        }
        throw NullPointerException(
"Missing required view with ID: " + view.resources.getResourceName(2131363046)
        )
    }
}
