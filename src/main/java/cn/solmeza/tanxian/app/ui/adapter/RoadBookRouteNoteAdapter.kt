/*
 * Renders each route note and its address as a list row with either a rounded cover image or an
 * inline video or audio player, plus summary, time, address and altitude. createPlaybackRequest
 * decides which media is playable and builds its key. onBindItem uses that same request to size
 * and bind the player view. notifyItemByRequestKey rebuilds the keys to find the row to refresh.
 * The shared player, playbackState and playerDisabled are read on each bind, so callers set them
 * before notifying a change. The player view is released when a row has nothing to play and when
 * the row is recycled.
 */
package cn.solmeza.tanxian.app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.media3.common.Player
import androidx.recyclerview.widget.RecyclerView
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.data.model.RoadBookRouteNoteBean
import cn.solmeza.tanxian.app.databinding.ItemRoadBookRouteNoteBinding
import cn.solmeza.tanxian.app.feature.roadbook.RoadBookImprintMediaType
import cn.solmeza.tanxian.app.feature.roadbook.RoadBookImprintPlaybackKeyFactory
import cn.solmeza.tanxian.app.feature.roadbook.RoadBookImprintPlaybackRequest
import cn.solmeza.tanxian.app.feature.roadbook.RoadBookImprintPlaybackState
import cn.solmeza.tanxian.app.ui.widget.RoadBookImprintPlayerView
import cn.solmeza.tanxian.baselib.common.util.GlideUtils
import cn.solmeza.tanxian.baselib.ui.adapter.ViewBindingQuickAdapter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * 路书详情记录适配器
 */
class RoadBookRouteNoteAdapter :
    ViewBindingQuickAdapter<RoadBookRouteNoteListItem, ItemRoadBookRouteNoteBinding>() {

    var onNoteClick: ((RoadBookRouteNoteBean?) -> Unit)? = null
    /**
     * Receives the row's playback request when the player view reports a request click.
     */
    var onAddressClick: ((RoadBookImprintPlaybackRequest) -> Unit)? = null
    var onMediaClick: ((RoadBookRouteNoteBean?) -> Unit)? = null
    /**
     * Wired to the player view's onDismiss callback, with the row's playback request.
     */
    var onLikeClick: ((RoadBookImprintPlaybackRequest) -> Unit)? = null
    /**
     * Wired to the player view's onClose callback.
     */
    var onEmptyClick: (() -> Unit)? = null
    var onSeek: ((Long) -> Unit)? = null
    /**
     * Prefix for every playback key; a null value is used as an empty string, so keys from
     * different routes can only differ through note id and position.
     */
    var routeKey: String? = null
    var playbackState: RoadBookImprintPlaybackState? = null
    /**
     * Shared player handed to every bound player view unless playerDisabled is true, in which case
     * views are bound with null.
     */
    var player: Player? = null
    var playerDisabled: Boolean = false

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemRoadBookRouteNoteBinding =
        ItemRoadBookRouteNoteBinding.inflate(inflater, parent, false)

    override fun onBindItem(
        binding: ItemRoadBookRouteNoteBinding,
        item: RoadBookRouteNoteListItem,
        position: Int
    ) {
        val bean = item.note
        val videoUrl = bean.video.orEmpty().trim()
        val coverUrl = bean.cover.orEmpty().trim()
        val audioUrl = bean.audio.orEmpty().trim()
        val hasVideo = videoUrl.isNotBlank()
        // Media precedence is video, then cover image, then audio only. A note with both video and
        // cover counts as video, and the cover becomes the poster.
        val hasImage = !hasVideo && coverUrl.isNotBlank()
        val hasAudioOnly = !hasVideo && !hasImage && audioUrl.isNotBlank()
        val playbackRequest = createPlaybackRequest(item, position)

        binding.layMusic.isVisible = hasImage
        binding.summary.isVisible = !bean.summary.isNullOrBlank()
        binding.player.isVisible = hasVideo || hasAudioOnly

        if (hasImage) {
            GlideUtils.loadCenterCropRoundedImage(
                binding.ivImage,
                bean.cover,
                binding.root.resources.getDimensionPixelSize(R.dimen.dp_11)
            )
        } else {
            GlideUtils.resetImage(binding.ivImage, null)
        }
        binding.summary.text = bean.summary.orEmpty()

        // Prefers a numeric updateTime, then a numeric createTime, then markTime. The value is
        // taken as seconds and multiplied by 1000 for Date; zero or negative leaves the time
        // hidden.
        val createTime = bean.updateTime?.toLongOrNull()
            ?: bean.createTime?.toLongOrNull() ?: bean.markTime
        var time = ""
        if (createTime > 0) {
            time = dateFormat.format(Date(createTime * 1000))
        }

        val address = item.address.trim()
        binding.tvTime.apply {
            text = time
            isGone = time.isBlank()
        }
        binding.tvAddress.apply {
            text = address
            isGone = address.isBlank()
        }

        // Whole altitudes drop the decimal and others keep one place, so 120.0 shows "120" and
        // 35.67 shows "35.7".
        binding.tvHeight.text = binding.root.context.getString(
            R.string.home_discovery_road_book_altitude_placeholder,
            if (bean.altitude % 1f == 0f) bean.altitude.toInt().toString() else String.format(Locale.CHINA, "%.1f", bean.altitude)
        )

        // layMusic is only visible when an image is shown, so taps normally go to onMediaClick;
        // the note callback covers the hidden case.
        binding.layMusic.setOnClickListener {
            if (hasImage) {
                onMediaClick?.invoke(bean)
            } else {
                onNoteClick?.invoke(bean)
            }
        }
        if (playbackRequest != null) {
            // The player is 220dp tall for video and 80dp for audio.
            binding.player.layoutParams = binding.player.layoutParams.apply {
                height = binding.root.resources.getDimensionPixelSize(
                    if (playbackRequest.type == RoadBookImprintMediaType.VIDEO) {
                        R.dimen.dp_220
                    } else {
                        R.dimen.dp_80
                    }
                )
            }
            // Without a known state the view is bound as Idle.
            binding.player.bind(
                request = playbackRequest,
                playbackState = playbackState ?: RoadBookImprintPlaybackState.Idle,
                player = if (playerDisabled) null else player,
                fullscreen = false,
                onRequestClick = { onAddressClick?.invoke(it) },
                onSeek = { onSeek?.invoke(it) },
                onDismiss = { onLikeClick?.invoke(it) },
                onClose = { onEmptyClick?.invoke() }
            )
        } else {
            // Releasing here stops a reused row from keeping the previous note's media.
            binding.player.release()
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        // Lookup by id tolerates layouts without a player; release runs before the superclass
        // recycles the holder.
        holder.itemView.findViewById<RoadBookImprintPlayerView?>(R.id.player)?.release()
        super.onViewRecycled(holder)
    }

    /**
     * Returns null when the note has no video and either has a cover or has no non-blank audio.
     * This matches onBindItem, so a row shows either an image or a player, never both.
     */
    fun createPlaybackRequest(
        item: RoadBookRouteNoteListItem,
        position: Int
    ): RoadBookImprintPlaybackRequest? {
        val bean = item.note
        // Uses noteId when it is positive, otherwise the trimmed id; a blank id gives null.
        val remoteId = (bean.noteId.takeIf { it > 0 }?.toString()
            ?: bean.id?.trim()?.ifBlank { null })
        val videoUrl = bean.video.orEmpty().trim()
        return when {
            videoUrl.isNotBlank() -> RoadBookImprintPlaybackRequest(
                key = RoadBookImprintPlaybackKeyFactory.remoteKey(routeKey.orEmpty(), remoteId, position, RoadBookImprintMediaType.VIDEO),
                type = RoadBookImprintMediaType.VIDEO,
                source = videoUrl,
                poster = bean.cover.orEmpty().trim()
            )
            // Reached only when the cover is blank.
            !bean.cover.orEmpty().isNotBlank() -> bean.audio?.trim()?.takeIf { it.isNotBlank() }?.let { audioUrl ->
                RoadBookImprintPlaybackRequest(
                    key = RoadBookImprintPlaybackKeyFactory.remoteKey(routeKey.orEmpty(), remoteId, position, RoadBookImprintMediaType.AUDIO),
                    type = RoadBookImprintMediaType.AUDIO,
                    source = audioUrl,
                    poster = ""
                )
            }
            else -> null
        }
    }

    /**
     * Linear scan that rebuilds each row's request, so the key must be built from the same
     * routeKey and position as when the row was bound. Without a match no row is notified.
     */
    fun notifyItemByRequestKey(key: String?) {
        val index = items.indices.firstOrNull { index ->
            createPlaybackRequest(items[index], index)?.key == key
        } ?: return
        notifyItemChanged(index)
    }

    companion object {
        /**
         * One formatter is shared by all rows and fixed to GMT+8, whatever the device time zone.
         */
        val dateFormat: SimpleDateFormat = SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.CHINA)
            .apply { timeZone = TimeZone.getTimeZone("GMT+8") }
    }

}
