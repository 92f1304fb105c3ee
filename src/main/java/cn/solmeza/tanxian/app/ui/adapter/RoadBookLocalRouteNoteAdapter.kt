/*
 * Binds each local route note to a list row that shows at most one kind of media. A video takes
 * precedence over an image, and an image takes precedence over audio. onBindItem reads shared
 * adapter fields that the host sets (routePoints, routeTitle, editable, routeId, playbackState,
 * player, playerReleased), so those fields should be assigned before rows are bound or refreshed.
 * buildPlaybackRequest turns a note into a keyed video or audio request, and refreshByKey uses the
 * same key to find and rebind the row whose playback changed. Player views are released when a row
 * has no request and when a row is recycled.
 */
package cn.solmeza.tanxian.app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.media3.common.Player
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.data.model.RoadBookLocalRouteNoteBean
import cn.solmeza.tanxian.app.data.model.RoadBookLocalRoutePointBean
import cn.solmeza.tanxian.app.databinding.ItemRoadBookLocalNoteBinding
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

class RoadBookLocalRouteNoteAdapter :
    ViewBindingQuickAdapter<RoadBookLocalRouteNoteBean, ItemRoadBookLocalNoteBinding>() {

    /**
     * All callbacks are null until the host assigns them, and a tap on a null callback does
     * nothing. onNoteClick, onAvatarClick, onLikeClick and onMoreClick are not wired to views
     * here; they are handed to the player view as its request, seek, dismiss and close handlers.
     */
    var onNoteClick: ((RoadBookImprintPlaybackRequest) -> Unit)? = null
    var onAvatarClick: ((Long) -> Unit)? = null
    var onLikeClick: ((RoadBookImprintPlaybackRequest) -> Unit)? = null
    var onMoreClick: (() -> Unit)? = null
    var onRouteClick: ((RoadBookLocalRouteNoteBean) -> Unit)? = null
    var onMediaClick: ((RoadBookLocalRouteNoteBean) -> Unit)? = null
    var onLocationClick: ((RoadBookLocalRouteNoteBean) -> Unit)? = null

    /**
     * Each note's routeIndex indexes into this list. An index outside the list yields no point,
     * which hides the time and distance rows and, unless editable is set, the location label.
     */
    var routePoints: List<RoadBookLocalRoutePointBean> = emptyList()
    var routeTitle: String = ""
    var editable: Boolean = false
    /**
     * This value becomes the folder path of every playback key built here, so keys from
     * buildPlaybackRequest and refreshByKey agree only while it stays unchanged.
     */
    var routeId: String = ""
    var playbackState: RoadBookImprintPlaybackState = RoadBookImprintPlaybackState.Idle
    var player: Player? = null
    /**
     * While this flag is true, rows bind with no player even if player is still set.
     */
    var playerReleased: Boolean = false

    override fun onBindItem(
        binding: ItemRoadBookLocalNoteBinding,
        item: RoadBookLocalRouteNoteBean,
        position: Int
    ) {
        val videoUrl = item.video.orEmpty().trim()
        val imageUrl = item.img.orEmpty().trim()
        val audioUrl = item.audio.orEmpty().trim()
        val contentText = item.text.orEmpty().trim()
        val isVideo = videoUrl.isNotBlank()
        // For example, a note with both img and audio shows only the image, and a note with video
        // shows only the video.
        val isImage = !isVideo && imageUrl.isNotBlank()
        val isAudio = !isVideo && !isImage && audioUrl.isNotBlank()
        val playbackRequest = buildPlaybackRequest(item)
        val matchedPoint = routePoints.getOrNull(item.routeIndex)
        val timeText = matchedPoint?.let { point ->
            val markTime = point.markTime
            if (markTime <= 0L) {
                ""
            } else {
                // Values below this bound are in seconds, not milliseconds
                val millis = if (markTime < 10000000000L) markTime * 1000L else markTime
                dateFormat.format(Date(millis))
            }
        }.orEmpty()
        // Whole altitudes print without decimals and others print with one decimal, so 12.0 gives
        // "12" and 12.34 gives "12.3". NaN or infinite values leave the text empty.
        val distanceText = matchedPoint?.altitude?.takeIf { it.isFinite() }?.let { altitude ->
            if (altitude % 1f == 0f) {
                altitude.toInt().toString()
            } else {
                String.format(Locale.CHINA, "%.1f", altitude)
            }
        }.orEmpty()

        binding.flImage.isVisible = isImage
        binding.playerView.isVisible = isVideo || isAudio
        binding.llTop.isVisible = true
        binding.tvText.text = contentText
        binding.llRoute.isVisible = routeTitle.isNotBlank()
        binding.tvRoute.text = routeTitle
        binding.llTime.isVisible = timeText.isNotBlank()
        binding.tvTime.text = timeText
        binding.llDistance.isVisible = distanceText.isNotBlank()
        // The formatted string is set even when distanceText is empty; in that case the line above
        // hides the row.
        binding.tvDistance.text = binding.root.context.getString(R.string.road_book_local_distance_value, distanceText)
        // The combined row stays visible if either the time or the distance has text.
        binding.llTimeDistance.isVisible = timeText.isNotBlank() || distanceText.isNotBlank()

        if (isImage) {
            GlideUtils.loadCenterCropRoundedImage(
                imageView = binding.ivImage,
                url = imageUrl,
                cornerRadius = 8,
                placeHolderImage = R.drawable.default_avatar
            )
        } else {
            // Rows are reused, so a row without an image gets its image reset and its click
            // handler cleared. Without this it would keep the previous note's picture and handler.
            GlideUtils.resetImage(binding.ivImage, R.drawable.default_avatar)
        }
        if (isImage) {
            binding.flImage.setOnClickListener {
                onMediaClick?.invoke(item)
            }
        } else {
            binding.flImage.setOnClickListener(null)
        }

        // A request exists only for video or audio notes, which matches isVideo and isAudio above.
        if (playbackRequest != null) {
            // The player height comes from a separate dimension resource for video and for audio.
            binding.playerView.updateLayoutParams<ViewGroup.LayoutParams> {
                height = binding.root.resources.getDimensionPixelSize(
                    if (playbackRequest.type == RoadBookImprintMediaType.VIDEO) {
                        R.dimen.road_book_local_note_video_height
                    } else {
                        R.dimen.road_book_local_note_audio_height
                    }
                )
            }
            binding.playerView.bind(
                request = playbackRequest,
                playbackState = playbackState,
                player = if (playerReleased) null else player,
                fullscreen = false,
                onRequestClick = onNoteClick,
                onSeek = onAvatarClick,
                onDismiss = onLikeClick,
                onClose = onMoreClick
            )
        } else {
            // Image-only and media-less notes release any player left over from the row's earlier
            // binding.
            binding.playerView.release()
        }

        // The more icon reports the whole note through onRouteClick.
        binding.ivMore.setOnClickListener {
            onRouteClick?.invoke(item)
        }

        // In edit mode the location label is shown and clickable even when routeIndex matches no
        // route point.
        val hasLocation = editable || matchedPoint != null
        binding.tvLocation.isVisible = hasLocation
        if (hasLocation) {
            binding.tvLocation.setOnClickListener {
                onLocationClick?.invoke(item)
            }
        } else {
            binding.tvLocation.setOnClickListener(null)
        }
    }

    /**
     * The row's player is released before the holder goes back to the pool, so a recycled row
     * keeps no playback. The lookup yields null if the row has no such view.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        holder.itemView.findViewById<RoadBookImprintPlayerView>(cn.solmeza.tanxian.app.R.id.playerView)?.release()
        super.onViewRecycled(holder)
    }

    /**
     * The binding is built by hand from the inflated layout, and each required child is looked up
     * in the order below.
     */
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemRoadBookLocalNoteBinding {
        val view = inflater.inflate(R.layout.item_road_book_local_note, parent, false)
        // The first child view that cannot be found ends the lookup with its id
        val missingId = run {
            val flImage = ViewBindings.findChildViewById<FrameLayout>(view, R.id.flImage)
                ?: return@run R.id.flImage
            val ivImage = ViewBindings.findChildViewById<ImageView>(view, R.id.ivImage)
                ?: return@run R.id.ivImage
            val ivMore = ViewBindings.findChildViewById<ImageView>(view, R.id.ivMore)
                ?: return@run R.id.ivMore
            val llDistance = ViewBindings.findChildViewById<LinearLayout>(view, R.id.llDistance)
                ?: return@run R.id.llDistance
            val llRoute = ViewBindings.findChildViewById<LinearLayout>(view, R.id.llRoute)
                ?: return@run R.id.llRoute
            val llTime = ViewBindings.findChildViewById<LinearLayout>(view, R.id.llTime)
                ?: return@run R.id.llTime
            val llTimeDistance = ViewBindings.findChildViewById<LinearLayout>(view, R.id.llTimeDistance)
                ?: return@run R.id.llTimeDistance
            val llTop = ViewBindings.findChildViewById<LinearLayout>(view, R.id.llTop)
                ?: return@run R.id.llTop
            val tvDistance = ViewBindings.findChildViewById<TextView>(view, R.id.tvDistance)
                ?: return@run R.id.tvDistance
            val tvLocation = ViewBindings.findChildViewById<TextView>(view, R.id.tvLocation)
                ?: return@run R.id.tvLocation
            val tvRoute = ViewBindings.findChildViewById<TextView>(view, R.id.tvRoute)
                ?: return@run R.id.tvRoute
            val tvText = ViewBindings.findChildViewById<TextView>(view, R.id.tvText)
                ?: return@run R.id.tvText
            val tvTime = ViewBindings.findChildViewById<TextView>(view, R.id.tvTime)
                ?: return@run R.id.tvTime
            val playerView = ViewBindings.findChildViewById<RoadBookImprintPlayerView>(view, R.id.playerView)
                ?: return@run R.id.playerView
            // Because run is inline, this return exits createBinding itself, so the throw below
            // runs only after a lookup has failed. The cast requires the layout root to be a
            // LinearLayout.
            return ItemRoadBookLocalNoteBinding(
                view as LinearLayout,
                flImage,
                ivImage,
                ivMore,
                llDistance,
                llRoute,
                llTime,
                llTimeDistance,
                llTop,
                tvDistance,
                tvLocation,
                tvRoute,
                tvText,
                tvTime,
                playerView
            )
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * This follows the same precedence as onBindItem: video first, then any image suppresses
     * audio. The key combines routeId, routeIndex, noteIndex and media type, so two notes with
     * equal indices under one routeId get the same key.
     */
    fun buildPlaybackRequest(item: RoadBookLocalRouteNoteBean): RoadBookImprintPlaybackRequest? {
        val videoUrl = item.video.orEmpty().trim()
        return when {
            videoUrl.isNotBlank() -> RoadBookImprintPlaybackRequest(
                key = RoadBookImprintPlaybackKeyFactory.localKey(
                    folderPath = routeId,
                    recordIndex = item.routeIndex,
                    ordinal = item.noteIndex,
                    type = RoadBookImprintMediaType.VIDEO
                ),
                type = RoadBookImprintMediaType.VIDEO,
                source = videoUrl,
                poster = item.img.orEmpty().trim()
            )

            // A non-null, non-blank image marks an image note, so no request is made even if audio
            // is set.
            !item.img.isNullOrBlank() -> null
            item.audio.orEmpty().trim().isNotBlank() -> RoadBookImprintPlaybackRequest(
                key = RoadBookImprintPlaybackKeyFactory.localKey(
                    folderPath = routeId,
                    recordIndex = item.routeIndex,
                    ordinal = item.noteIndex,
                    type = RoadBookImprintMediaType.AUDIO
                ),
                type = RoadBookImprintMediaType.AUDIO,
                source = item.audio.orEmpty().trim(),
                poster = ""
            )

            else -> null
        }
    }

    /**
     * Every item's request is rebuilt to compare keys, which costs one buildPlaybackRequest per
     * item. Only the first matching row is rebound, and an unknown key does nothing.
     */
    fun refreshByKey(key: String) {
        val index = items.indexOfFirst { buildPlaybackRequest(it)?.key == key }
        if (index >= 0) {
            notifyItemChanged(index)
        }
    }

    companion object {
        @JvmField
        val dateFormat = SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.CHINA).apply {
            timeZone = TimeZone.getTimeZone("GMT+8")
        }
    }
}
