/*
 * Binds safety class entries into rows that show a title, a formatted time and a rounded image.
 * createBinding inflates the row layout and resolves its three child views, failing fast if any is
 * absent. onBindItem then fills those views from each SafetyClassBean, and getItemId supplies ids
 * from the bean.
 */
package cn.solmeza.tanxian.app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.data.model.SafetyClassBean
import cn.solmeza.tanxian.app.databinding.ItemSafetyClassListBinding
import cn.solmeza.tanxian.baselib.common.util.GlideUtils
import cn.solmeza.tanxian.baselib.ui.adapter.ViewBindingQuickAdapter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import unnamed.ExceptionThrower3

class SafetyClassListAdapter : ViewBindingQuickAdapter<SafetyClassBean, ItemSafetyClassListBinding>() {

    companion object {
        /**
         * One formatter is shared by every instance, fixed to the device locale when the class
         * loads.
         */
        private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
    }

    override fun getItemId(position: Int): Long {
        val item = getItem(position)
        // Falls back to the position when the item or its id is null.
        return item?.id?.toLong() ?: position.toLong()
    }

    override fun onBindItem(binding: ItemSafetyClassListBinding, item: SafetyClassBean, position: Int) = with<ItemSafetyClassListBinding, Unit>(binding) {
        title.text = item.title.ifBlank { root.context.getString(R.string.safety_class) }

        // addTime is read as seconds since the epoch and scaled to milliseconds; text that is not
        // a number, or is empty, leaves the time blank.
        val timeText = item.addTime.toLongOrNull()?.let { timestamp ->
            dateFormat.format(Date(timestamp * 1000))
        }.orEmpty()
        time.text = timeText

        // The corner radius comes from a dimension resource, and the background drawable shows as
        // the placeholder.
        GlideUtils.loadCenterCropRoundedImage(
            image,
            url = item.imageInput,
            cornerRadius = root.resources.getDimensionPixelSize(R.dimen.space_3),
            placeHolderImage = R.drawable.safety_class_bg
        )
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemSafetyClassListBinding {
        val view = inflater.inflate(R.layout.item_safety_class_list, parent, false)
        // missingId is advanced before each lookup, so the exception names the first view that
        // could not be found.
        var missingId = 2131362568
        val image = ViewBindings.findChildViewById<View>(view, 2131362568) as ImageView?
        if (image != null) {
            missingId = 2131364188
            val time = ViewBindings.findChildViewById<View>(view, 2131364188) as TextView?
            if (time != null) {
                missingId = 2131364189
                val title = ViewBindings.findChildViewById<View>(view, 2131364189) as TextView?
                if (title != null) {
                    return ItemSafetyClassListBinding(view as ConstraintLayout, image, time, title)
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }
}
