/*
 * Backs a RecyclerView of post media directly on RecyclerView.Adapter. The public items list
 * supplies both the count and the item for each position. onCreateViewHolder inflates a row and
 * wraps its cover and video-tag views in a MediaViewHolder. onBindViewHolder loads the preview
 * image center-cropped, shows the tag only for videos and sets the row click. Callers fill items
 * themselves, and rows show whatever the list holds when they are bound.
 */
package cn.solmeza.tanxian.app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import cn.solmeza.tanxian.app.data.model.CommunityDetailMediaBean
import cn.solmeza.tanxian.app.data.model.CommunityDetailMediaType
import cn.solmeza.tanxian.app.databinding.ItemCommunityDetailMediaBinding
import cn.solmeza.tanxian.baselib.common.util.GlideUtils

import unnamed.ClickActionHandler
import unnamed.ExceptionThrower3

class CommunityDetailMediaAdapter(
    @JvmField val onItemClick: (CommunityDetailMediaBean) -> Unit,
) : RecyclerView.Adapter<CommunityDetailMediaAdapter.MediaViewHolder>() {
    /**
     * getItemCount and onBindViewHolder both read this list directly, so every position
     * RecyclerView asks for must still exist here when that row is bound.
     */
    val items = ArrayList<CommunityDetailMediaBean>()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): MediaViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(2131558633, parent, false)
        var missingId = 2131362533
        val ivCover = ViewBindings.findChildViewById<ImageView>(view, 2131362533)
        if (ivCover != null) {
            missingId = 2131364295
            val tvVideoTag = ViewBindings.findChildViewById<TextView>(view, 2131364295)
            if (tvVideoTag != null) {
                val binding = ItemCommunityDetailMediaBinding(view as FrameLayout, ivCover, tvVideoTag)
                return MediaViewHolder(binding)
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId),
        )
    }

    override fun onBindViewHolder(
        holder: MediaViewHolder,
        position: Int,
    ) {
        val item = items[position]
        GlideUtils.loadCenterCropImage(
            holder.binding.ivCover,
            item.previewUrl,
            2131230847,
        )
        // Visibility is set on each bind in both directions, so a reused row that showed a video
        // does not keep the tag for an image.
        holder.binding.tvVideoTag.isVisible = item.type == CommunityDetailMediaType.VIDEO
        holder.binding.root.setOnClickListener(ClickActionHandler(4, this, item))
    }

    inner class MediaViewHolder(
        val binding: ItemCommunityDetailMediaBinding,
    ) : RecyclerView.ViewHolder(binding.root)
}
