/*
 * Binds sign-in day cells: each shows its day and integral points, and its signed value picks one
 * of three styles. Styles 0 and 1 share applyDayBackground, while any other value uses an orange
 * background with white and integral-coloured text.
 */
package cn.solmeza.tanxian.app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.data.model.MineSignInDayBean
import cn.solmeza.tanxian.app.databinding.ItemMineSignInDayBinding
import cn.solmeza.tanxian.baselib.ui.adapter.ViewBindingQuickAdapter

class MineSignInDayAdapter : ViewBindingQuickAdapter<MineSignInDayBean, ItemMineSignInDayBinding>() {
    override fun onBindItem(
        binding: ItemMineSignInDayBinding,
        item: MineSignInDayBean,
        position: Int
    ) {
        val context = binding.root.context
        binding.dayText.text = item.day
        binding.integralText.text = item.integral.toString()
        // signed 0 gives white, 1 gives a blue gradient, and any other value, such as 2 or -1,
        // gives the orange style with icon_sign_in.
        when (item.signed) {
            0 -> binding.applyDayBackground(R.drawable.cl_bg_2r_white)
            1 -> binding.applyDayBackground(R.drawable.cl_bg_2r_blue_gradient)
            else -> {
                // Every branch sets the background, both text colours and the icon, so a recycled
                // cell never keeps the previous day's style.
                binding.root.setBackgroundResource(R.drawable.cl_bg_2r_orange)
                binding.dayText.setTextColor(context.getColor(R.color.color_white))
                binding.integralText.setTextColor(context.getColor(R.color.color_sign_in_integral))
                binding.iconView.setImageResource(R.mipmap.icon_sign_in)
            }
        }
    }

    /**
     * day_text and integral_text are required along with icon_view; the first one missing is named
     * in the NullPointerException.
     */
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemMineSignInDayBinding {
        val view = inflater.inflate(R.layout.item_mine_sign_in_day, parent, false)
        var missingId = R.id.icon_view
        val iconView = ViewBindings.findChildViewById<ImageView>(view, R.id.icon_view)
        if (iconView != null) {
            val root = view as LinearLayout
            missingId = R.id.day_text
            val dayText = ViewBindings.findChildViewById<TextView>(view, R.id.day_text)
            if (dayText != null) {
                missingId = R.id.integral_text
                val integralText = ViewBindings.findChildViewById<TextView>(view, R.id.integral_text)
                if (integralText != null) {
                    return ItemMineSignInDayBinding(root, iconView, dayText, integralText)
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Black text and icon_sign_in_2 are shared by styles 0 and 1; only the background differs.
     */
    private fun ItemMineSignInDayBinding.applyDayBackground(backgroundRes: Int) {
        val context = root.context
        root.setBackgroundResource(backgroundRes)
        dayText.setTextColor(context.getColor(R.color.color_black))
        integralText.setTextColor(context.getColor(R.color.color_black))
        iconView.setImageResource(R.mipmap.icon_sign_in_2)
    }
}
