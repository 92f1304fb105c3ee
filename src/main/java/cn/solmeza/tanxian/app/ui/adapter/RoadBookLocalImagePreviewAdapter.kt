/*
 * Shows the images of local road-book route notes, one FrameLayout row per
 * RoadBookLocalRouteNoteBean in the items list. onCreateViewHolder builds the view binding by hand
 * and wraps it in ImageViewHolder; onBindViewHolder sets an accessibility label and loads the
 * note's trimmed image path; onViewRecycled resets the image before the holder is reused.
 */
package cn.solmeza.tanxian.app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.data.model.RoadBookLocalRouteNoteBean
import cn.solmeza.tanxian.app.databinding.ItemRoadBookLocalImagePreviewBinding
import cn.solmeza.tanxian.baselib.common.util.GlideUtils

class RoadBookLocalImagePreviewAdapter(
    val items: List<RoadBookLocalRouteNoteBean>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class ImageViewHolder(val binding: ItemRoadBookLocalImagePreviewBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(2131558689, parent, false)
        val image = ViewBindings.findChildViewById<ImageView>(view, 2131362518)
        if (image != null) {
            val layout = view as FrameLayout
            val binding = ItemRoadBookLocalImagePreviewBinding(layout, image)
            return ImageViewHolder(binding)
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362518))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only returns ImageViewHolder.
        val h = holder as ImageViewHolder
        val item = items[position]
        // Positions are reported one-based against the total, so the first of three images is
        // formatted with 1 and 3.
        h.binding.image.contentDescription =
            h.binding.root.context.getString(
                R.string.accessibility_road_book_image_page,
                position + 1,
                items.size
            )
        // A null path becomes an empty string, and surrounding spaces are trimmed before loading.
        GlideUtils.loadImageSimple(h.binding.image, item.getImagePath().orEmpty().trim(), null)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        val h = holder as ImageViewHolder
        // Reset with no placeholder as the holder goes back to the pool, ahead of its next bind.
        GlideUtils.resetImage(h.binding.image, null)
        super.onViewRecycled(h)
    }
}
