/*
 * Fills vehicle verification rows from CheckCarListItemBean entries. createBinding inflates one
 * row layout and gathers five text views. onBindItem copies the item's plate number, car type and
 * check time into them, turns checkStatus into a status label and sets the action button. The mode
 * passed at construction picks the button text for every row.
 */
package cn.solmeza.tanxian.app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.viewbinding.ViewBindings

import cn.solmeza.tanxian.app.data.model.CheckCarListItemBean
import cn.solmeza.tanxian.app.databinding.ItemCarVerificationBinding
import cn.solmeza.tanxian.baselib.ui.adapter.ViewBindingQuickAdapter

import unnamed.ClickActionHandler
import unnamed.ExceptionThrower3

internal class CarVerificationAdapter(
    val mode: Int
) : ViewBindingQuickAdapter<CheckCarListItemBean, ItemCarVerificationBinding>() {

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): ItemCarVerificationBinding {
        val view = inflater.inflate(2131558631, parent, false)
        // missingId always holds the ID of the view being looked up, so the exception below names
        // the first one that is missing.
        var missingId = 2131361995
        val tvCarColor = ViewBindings.findChildViewById<TextView>(view, 2131361995)
        if (tvCarColor != null) {
            missingId = 2131362028
            val tvVerify = ViewBindings.findChildViewById<TextView>(view, 2131362028)
            if (tvVerify != null) {
                missingId = 2131362030
                val tvStatus = ViewBindings.findChildViewById<TextView>(view, 2131362030)
                if (tvStatus != null) {
                    missingId = 2131362031
                    val tvUploadTime = ViewBindings.findChildViewById<TextView>(view, 2131362031)
                    if (tvUploadTime != null) {
                        missingId = 2131363188
                        val tvCarOwnerName = ViewBindings.findChildViewById<TextView>(view, 2131363188)
                        if (tvCarOwnerName != null) {
                            return ItemCarVerificationBinding(
                                view as LinearLayout,
                                tvCarColor,
                                tvVerify,
                                tvStatus,
                                tvUploadTime,
                                tvCarOwnerName,
                            )
                        }
                    }
                }
            }
        }
        throw NullPointerException(
"Missing required view with ID: " + view.resources.getResourceName(missingId),
        )
    }

    override fun onBindItem(
        binding: ItemCarVerificationBinding,
        item: CheckCarListItemBean,
        position: Int,
    ) {
        // Null strings are shown as empty text instead of the literal "null".
        binding.tvCarOwnerName.text = item.plateNumber.orEmpty()
        binding.tvCarColor.text = item.carType.orEmpty()
        binding.tvUploadTime.text = item.checkTime.orEmpty()
        // Status 1 reads as passed and 2 as not passed; any other value, 0 included, is shown as
        // awaiting verification.
        binding.tvStatus.text = when (item.checkStatus) {
            1 -> "已通过"
            2 -> "未通过"
            else -> "待核验"
        }
        
        binding.tvVerify.text = if (mode == 1) "查看" else "核验"

        // The listener is set again on every bind because row views are reused, so it must carry
        // the item now shown and not one bound earlier.
        binding.tvVerify.setOnClickListener(ClickActionHandler(2, this, item))
    }

    companion object
}
