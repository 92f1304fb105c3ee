/*
 * Grid of note thumbnails: each note's cover image, otherwise a music icon for audio or video,
 * otherwise a placeholder image. Every tile, whatever its note, calls onAddImageClick without
 * passing the item or position.
 */
package cn.solmeza.tanxian.app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.data.model.RoadBookRouteNoteBean
import cn.solmeza.tanxian.app.databinding.ItemRoadBookRouteNoteImageBinding
import cn.solmeza.tanxian.baselib.common.util.GlideUtils

/**
 * 路书详情图片列表
 */
class RoadBookRouteNoteImageAdapter(val onAddImageClick: () -> Unit) : RecyclerView.Adapter<RoadBookRouteNoteImageAdapter.NoteImageViewHolder>() {

    /**
     * Public mutable list read directly by getItemCount and onBindViewHolder; callers must notify
     * the adapter after changing it.
     */
    val items = arrayListOf<RoadBookRouteNoteBean>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NoteImageViewHolder {
        return NoteImageViewHolder(ItemRoadBookRouteNoteImageBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: NoteImageViewHolder, position: Int) {
        val item = items[position]
        val binding = holder.binding
        // Audio and video notes without a cover both get the music icon; a cover always takes
        // precedence.
        if (item.cover?.isNotBlank() == true) {
            GlideUtils.loadImageSimple(binding.image, item.cover)
        } else if (!item.audio.isNullOrBlank()) {
            GlideUtils.resetImage(binding.image, R.mipmap.map_icon_music)
        } else if (!item.video.isNullOrBlank()) {
            GlideUtils.resetImage(binding.image, R.mipmap.map_icon_music)
        } else {
            GlideUtils.resetImage(binding.image, R.mipmap.icon_img_3)
        }
        binding.root.setOnClickListener {
            onAddImageClick()
        }
    }

    inner class NoteImageViewHolder(val binding: ItemRoadBookRouteNoteImageBinding) : RecyclerView.ViewHolder(binding.root)

}
