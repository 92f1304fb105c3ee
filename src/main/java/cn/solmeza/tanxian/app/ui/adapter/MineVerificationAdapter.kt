/*
 * Shows verification records: onBindItem writes the title, labelled code, area, date range and
 * status text into one row, and any null field shows as empty. createBinding inflates the row and
 * requires nine child views. Only five text views reach the binding; the arrow, the info layout
 * and two label views are checked for presence only.
 */
package cn.solmeza.tanxian.app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.data.model.MineVerificationItemBean
import cn.solmeza.tanxian.app.databinding.ItemMineVerificationBinding
import cn.solmeza.tanxian.baselib.ui.adapter.ViewBindingQuickAdapter
import unnamed.ExceptionThrower

class MineVerificationAdapter : ViewBindingQuickAdapter<MineVerificationItemBean, ItemMineVerificationBinding>() {
    override fun onBindItem(
        binding: ItemMineVerificationBinding,
        item: MineVerificationItemBean,
        position: Int
    ) {
        val context = binding.root.context
        // A null title shows as empty text.
        binding.tvVerificationTitle.text = item.title.orEmpty()
        // Code and area each have their label. A null value shows as empty text instead of "null".
        binding.tvVerificationCode.text = context.getString(R.string.mine_verification_label, item.code.orEmpty())
        binding.tvVerificationArea.text = context.getString(R.string.mine_verification_area, item.area.orEmpty())
        // The start and end dates fill the two format arguments of mine_verification_date in that
        // order; a missing one leaves its slot empty.
        binding.tvVerificationDate.text = context.getString(R.string.mine_verification_date, item.startDate.orEmpty(), item.endDate.orEmpty())
        // statusStr is shown as given; the adapter does not map status codes to text.
        binding.tvVerificationStatus.text = item.statusStr.orEmpty()
    }

    /**
     * Inflated with attachToRoot false; lookups run in a fixed order and stop at the first missing
     * view.
     */
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemMineVerificationBinding {
        val view = inflater.inflate(R.layout.item_mine_verification, parent, false)
        // missingId always holds the id being looked up, so the exception below names the view
        // that failed.
        var missingId = R.id.iv_verification_arrow
        // The arrow image and the info layout only have to exist; neither is kept in the binding.
        if (ViewBindings.findChildViewById<ImageView>(view, R.id.iv_verification_arrow) != null) {
            missingId = R.id.ll_verification_info
            if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_verification_info) != null) {
                missingId = R.id.tv_verification_area
                val tvVerificationArea = ViewBindings.findChildViewById<TextView>(view, R.id.tv_verification_area)
                if (tvVerificationArea != null) {
                    missingId = R.id.tv_verification_label
                    // tv_verification_label is only checked; onBindItem writes the code into
                    // tv_verification_code.
                    if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_verification_label) != null) {
                        missingId = R.id.tv_verification_title
                        val tvVerificationTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tv_verification_title)
                        if (tvVerificationTitle != null) {
                            missingId = R.id.tv_verification_code
                            val tvVerificationCode = ViewBindings.findChildViewById<TextView>(view, R.id.tv_verification_code)
                            if (tvVerificationCode != null) {
                                missingId = R.id.tv_verification_status
                                val tvVerificationStatus = ViewBindings.findChildViewById<TextView>(view, R.id.tv_verification_status)
                                if (tvVerificationStatus != null) {
                                    missingId = R.id.tv_verification_date
                                    val tvVerificationDate = ViewBindings.findChildViewById<TextView>(view, R.id.tv_verification_date)
                                    if (tvVerificationDate != null) {
                                        missingId = R.id.tv_verification_date_label
                                        if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_verification_date_label) != null) {
                                            // The root must be a ConstraintLayout; the five text
                                            // views follow the binding's constructor order.
                                            return ItemMineVerificationBinding(
                                                view as ConstraintLayout, tvVerificationArea,
                                                tvVerificationTitle, tvVerificationCode, tvVerificationStatus,
                                                tvVerificationDate
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached after a null lookup; the message carries the full resource name of
        // missingId.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
