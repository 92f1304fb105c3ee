/*
 * Shows one road-book imprint (image or video) and mirrors a Player that is shared with other
 * requests, but only while the request key in the current playback state matches the bound
 * request's key. bind stores the request, state, player and callbacks, reloads the poster only
 * when it or the fullscreen flag changed, then calls updateControls and restarts the progress
 * poll. updateControls sets view visibility from the active, preparing and playing flags and
 * schedules a 3 s auto-hide of binding.i. updateProgress runs every 500 ms through
 * progressRunnable while the request is active and the view is attached. Clicks are mostly handed
 * to callbacks, and release clears all state so the view can be rebound.
 */
package cn.solmeza.tanxian.app.ui.widget

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import androidx.core.view.isVisible
import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.databinding.ViewRoadBookImprintPlayerBinding
import cn.solmeza.tanxian.app.feature.roadbook.RoadBookImprintMediaType
import cn.solmeza.tanxian.app.feature.roadbook.RoadBookImprintPlaybackRequest
import cn.solmeza.tanxian.app.feature.roadbook.RoadBookImprintPlaybackState
import cn.solmeza.tanxian.app.feature.roadbook.requestOrNull
import cn.solmeza.tanxian.baselib.common.util.GlideUtils
import java.util.Locale

@UnstableApi
class RoadBookImprintPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding: ViewRoadBookImprintPlayerBinding
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Scale shared by updateProgress (position to progress) and onStopTrackingTouch (progress to
     * milliseconds); if it were 1000, 30 000 ms of a 120 000 ms clip would map to 250.
     */
    private val progressMax = resources.getInteger(R.integer.imprint_player_progress_max)
    private var request: RoadBookImprintPlaybackRequest? = null
    private var player: Player? = null
    private var playbackState: RoadBookImprintPlaybackState = RoadBookImprintPlaybackState.Idle
    private var onRequestClick: ((RoadBookImprintPlaybackRequest) -> Unit)? = null
    private var onSeek: ((Long) -> Unit)? = null
    private var onDismiss: ((RoadBookImprintPlaybackRequest) -> Unit)? = null
    private var onClose: (() -> Unit)? = null
    private var fullscreen = false
    /**
     * True while either seek bar is being dragged, so the 500 ms poll in updateProgress does not
     * move the thumb under the user's finger.
     */
    private var seeking = false
    /**
     * bind reloads binding.g only when the poster or fullscreen flag differs from these, so
     * rebinding the same request does not restart the image load; release nulls lastImageUrl,
     * which forces a reload on the next bind with a poster.
     */
    private var lastImageUrl: String? = null
    private var lastFullscreen: Boolean = false

    /**
     * The poll reposts itself only while the request is active and the view is attached, so it
     * stops on its own once either condition fails; callers remove it before posting so that only
     * one chain runs.
     */
    private val progressRunnable = object : Runnable {
        override fun run() {
            updateProgress()
            if (isActiveRequest() && isAttachedToWindow) {
                handler.postDelayed(this, 500L)
            }
        }
    }
    private val hideControlsRunnable = Runnable {
        binding.i.isVisible = false
    }

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_road_book_imprint_player, this, false)
        addView(view)
        binding = ViewRoadBookImprintPlayerBinding.bind(view)
        binding.l.useController = false
        binding.l.setOnClickListener { notifyRequestClick() }
        binding.d.setOnClickListener { notifyRequestClick() }
        binding.g.setOnClickListener { notifyRequestClick() }
        binding.s.setOnClickListener { notifyRequestClick() }
        // Pausing keeps i visible by cancelling the hide timer, and touches the player only when
        // this request is active. Otherwise the click is reported, and the request's owner resumes it.
        binding.f.setOnClickListener {
            val currentPlayer = if (isActiveRequest()) player else null
            if (playbackState is RoadBookImprintPlaybackState.Playing) {
                currentPlayer?.pause()
                handler.removeCallbacks(hideControlsRunnable)
                binding.i.isVisible = true
            } else {
                notifyRequestClick()
            }
        }
        binding.c.setOnClickListener {
            // The player is rewound only when this request is active, and the rewind happens
            // before the click is reported; for an inactive request only the owner is told.
            if (isActiveRequest()) player?.seekTo(0L)
            notifyRequestClick()
        }
        binding.h.setOnClickListener { onClose?.invoke() }
        binding.e.setOnClickListener { request?.let { onDismiss?.invoke(it) } }
        val seekListener = object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) = Unit

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                seeking = true
                handler.removeCallbacks(hideControlsRunnable)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // seeking is cleared before the early returns, so the poll resumes moving the bars
                // even when no seek is reported.
                seeking = false
                val currentPlayer = player ?: return
                // Nothing is reported while the duration is unset or zero. Example: progress 250
                // of 1000 on a 120 000 ms clip gives 120 000 * 250 / 1000 = 30 000 ms, and
                // multiplying before dividing keeps Long precision.
                val duration = currentPlayer.duration.takeIf { it != C.TIME_UNSET && it > 0L } ?: return
                onSeek?.invoke(duration * (seekBar?.progress ?: 0) / progressMax)
                showControlsTemporarily()
            }
        }
        // Both bars share one listener, and updateProgress writes the same value to both, so they
        // stay in step.
        binding.n.setOnSeekBarChangeListener(seekListener)
        binding.m.setOnSeekBarChangeListener(seekListener)
    }

    /**
     * Every field and callback from the previous bind is replaced, so a recycled view carries
     * nothing over; a null callback turns that action into a no-op.
     */
    fun bind(
        request: RoadBookImprintPlaybackRequest,
        playbackState: RoadBookImprintPlaybackState,
        player: Player?,
        fullscreen: Boolean,
        onRequestClick: ((RoadBookImprintPlaybackRequest) -> Unit)?,
        onSeek: ((Long) -> Unit)?,
        onDismiss: ((RoadBookImprintPlaybackRequest) -> Unit)?,
        onClose: (() -> Unit)? = null,
    ) {
        this.request = request
        this.playbackState = playbackState
        this.player = player
        this.fullscreen = fullscreen
        this.onRequestClick = onRequestClick
        this.onSeek = onSeek
        this.onDismiss = onDismiss
        this.onClose = onClose
        val isVideo = request.type == RoadBookImprintMediaType.VIDEO
        binding.b.isVisible = isVideo
        // The full-screen toggle (e, in the frame with its word) is for video only, as b is.
        (binding.e.parent as FrameLayout).isVisible = isVideo
        binding.h.isVisible = !isVideo
        binding.e.setImageResource(if (fullscreen) R.drawable.ic_player_exit_fullscreen else R.drawable.ic_player_fullscreen)
        binding.e.contentDescription = context.getString(if (fullscreen) R.string.imprint_exit_fullscreen else R.string.imprint_fullscreen)
        // When there is no poster, the placeholder is shown. In fullscreen the poster is fitted
        // whole, and otherwise it is center-cropped to fill the view.
        if (lastImageUrl != request.poster || lastFullscreen != fullscreen) {
            lastImageUrl = request.poster
            lastFullscreen = fullscreen
            val imageView = binding.g
            if (request.poster.isNullOrBlank()) {
                GlideUtils.resetImage(imageView, R.drawable.place_holder_square)
            } else if (fullscreen) {
                imageView.scaleType = ImageView.ScaleType.FIT_CENTER
                GlideUtils.loadImageSimple(imageView, request.poster, R.drawable.place_holder_square)
            } else {
                imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                GlideUtils.loadCenterCropImage(imageView, request.poster, R.drawable.place_holder_square)
            }
        }
        updateControls()
        // Removing the callback before posting keeps repeated binds from stacking parallel 500 ms
        // loops.
        handler.removeCallbacks(progressRunnable)
        if (isActiveRequest()) {
            handler.post(progressRunnable)
        }
    }

    /**
     * Compares keys with ==, so once a request is bound a null key on both sides also counts as active.
     */
    fun isActiveRequest(): Boolean =
        request != null && playbackState.requestOrNull()?.key == request?.key

    fun updateControls() {
        // playing and preparing require an active request. When the request is active and its
        // state is Playing, the view clears d, g and s, shows i and arms the hide timer. When it
        // is active in any other state besides Preparing, Completed or Error, d and s are shown
        // and g stays hidden.
        val active = isActiveRequest()
        val playing = active && playbackState is RoadBookImprintPlaybackState.Playing
        val preparing = active && playbackState is RoadBookImprintPlaybackState.Preparing
        val completedOrError = playbackState is RoadBookImprintPlaybackState.Completed ||
            playbackState is RoadBookImprintPlaybackState.Error
        // The player is attached to binding.l only for an active video, so an inactive or image
        // request never holds the shared player.
        binding.l.player = if (active && request?.type == RoadBookImprintMediaType.VIDEO) player else null
        binding.k.isVisible = preparing
        binding.j.isVisible = preparing
        binding.d.isVisible = !preparing && (!active || !playing)
        binding.g.isVisible = !active || preparing || completedOrError
        binding.s.isVisible = !active || preparing || completedOrError || !playing
        binding.f.setImageResource(if (playing) R.drawable.ic_player_pause else R.drawable.ic_player_play)
        binding.c.setImageResource(if (playing) R.drawable.ic_player_restart else R.drawable.ic_player_replay)
        binding.f.contentDescription = context.getString(if (playing) R.string.imprint_pause else R.string.imprint_play)
        binding.c.contentDescription = context.getString(R.string.imprint_replay)
        binding.i.isVisible = active && !preparing
        if (playing) {
            handler.removeCallbacks(hideControlsRunnable)
            if (playbackState is RoadBookImprintPlaybackState.Playing) {
                handler.postDelayed(hideControlsRunnable, 3_000L)
            }
        } else {
            handler.removeCallbacks(hideControlsRunnable)
        }
        updateProgress()
    }

    /**
     * Example: position 45 000 ms of a 90 000 ms duration gives progressMax / 2. Position is
     * clamped to the duration, so progress never exceeds progressMax, and a negative position
     * counts as 0. An unknown duration yields progress 0, disabled bars and the unknown-duration
     * text.
     */
    fun updateProgress() {
        val currentPlayer = player?.takeIf { isActiveRequest() }
        val duration = currentPlayer?.duration?.takeIf { it != C.TIME_UNSET && it > 0L }
        val position = currentPlayer?.currentPosition?.takeIf { it >= 0L } ?: 0L
        val enabled = duration != null && currentPlayer?.isCurrentMediaItemSeekable == true
        val progress = duration?.let { safeDuration ->
            (position.coerceAtMost(safeDuration) * progressMax / safeDuration).toInt()
        } ?: 0
        if (!seeking) {
            binding.n.progress = progress
            binding.m.progress = progress
        }
        binding.n.isEnabled = enabled
        binding.m.isEnabled = enabled
        binding.r.text = formatDuration(position)
        binding.p.text = formatDuration(position)
        val durationText = duration?.let(::formatDuration) ?: context.getString(R.string.imprint_unknown_duration)
        binding.q.text = durationText
        binding.o.text = durationText
    }

    /**
     * Only an active video shows i here. The hide timer is re-armed only in Playing, so i stays
     * visible when the video is paused.
     */
    fun showControlsTemporarily() {
        if (request?.type != RoadBookImprintMediaType.VIDEO || !isActiveRequest()) return
        binding.i.isVisible = true
        handler.removeCallbacks(hideControlsRunnable)
        if (playbackState is RoadBookImprintPlaybackState.Playing) {
            handler.postDelayed(hideControlsRunnable, 3_000L)
        }
    }

    /**
     * The owner is notified first, so showControlsTemporarily sees whatever state the callback has
     * already bound.
     */
    fun notifyRequestClick() {
        request?.let { onRequestClick?.invoke(it) }
        showControlsTemporarily()
    }

    /**
     * Resetting to Idle with a null request makes isActiveRequest false until the next bind, so
     * neither runnable can restart and the shared player is no longer referenced.
     */
    fun release() {
        handler.removeCallbacks(progressRunnable)
        handler.removeCallbacks(hideControlsRunnable)
        binding.l.player = null
        player = null
        request = null
        playbackState = RoadBookImprintPlaybackState.Idle
        onRequestClick = null
        onSeek = null
        onDismiss = null
        onClose = null
        lastImageUrl = null
        GlideUtils.resetImage(binding.g, R.drawable.place_holder_square)
    }

    /**
     * The poll stops while the view is detached, so attaching recomputes the controls and restarts
     * it if the request is still active; updateControls also reattaches the player to binding.l.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        updateControls()
        handler.removeCallbacks(progressRunnable)
        if (isActiveRequest()) {
            handler.post(progressRunnable)
        }
    }

    override fun onDetachedFromWindow() {
        handler.removeCallbacks(progressRunnable)
        handler.removeCallbacks(hideControlsRunnable)
        // The player is detached from binding.l here, and onAttachedToWindow restores it through
        // updateControls.
        binding.l.player = null
        super.onDetachedFromWindow()
    }

    companion object {
        /**
         * Example: 3 725 000 ms is 3725 s, which becomes 1:02:05, and 65 000 ms becomes 01:05; a
         * negative value becomes 00:00. Locale.US keeps the digits ASCII.
         */
        fun formatDuration(millis: Long): String {
            val totalSeconds = (millis.coerceAtLeast(0L)) / 1_000L
            val hours = totalSeconds / 3_600L
            val minutes = (totalSeconds % 3_600L) / 60L
            val seconds = totalSeconds % 60L
            return if (hours > 0L) {
                String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
            } else {
                String.format(Locale.US, "%02d:%02d", minutes, seconds)
            }
        }
    }
}
