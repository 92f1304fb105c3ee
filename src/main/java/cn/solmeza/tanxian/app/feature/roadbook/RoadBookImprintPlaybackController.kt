/*
 * Plays one imprint's audio or video through an ExoPlayer created when first needed, and publishes
 * progress as a StateFlow. play() turns the request's source into a Uri, then either starts a new
 * item or acts on the current one. When the same key and type arrive again, it toggles pause,
 * replays after completion or retries after an error. Player callbacks map ExoPlayer states onto
 * the published state; moving to paused, completed, error or idle gives up audio focus, while
 * starting playback asks for it first. stop() clears the remembered request, and release() also
 * frees the player, so a later play() builds a new one.
 */
package cn.solmeza.tanxian.app.feature.roadbook

import android.content.Context
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import java.io.File
import java.net.URI
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class RoadBookImprintPlaybackController(context: Context) : Player.Listener {
    private val context = context.applicationContext
    private val audioManager = this.context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    /**
     * Created on the first play() with a usable source, and kept until release(). The controller
     * registers itself as this player's listener.
     */
    internal var player: ExoPlayer? = null
    /**
     * The item last handed to play or startPlayback. Player callbacks do nothing while this is
     * null.
     */
    private var request: RoadBookImprintPlaybackRequest? = null
    /**
     * On API 26+ this is built once and reused, so abandonAudioFocus hands back the same request
     * object.
     */
    private var audioFocusRequest: AudioFocusRequest? = null
    private val mutableState = MutableStateFlow<RoadBookImprintPlaybackState>(RoadBookImprintPlaybackState.Idle)
    private val audioFocusListener =
        AudioManager.OnAudioFocusChangeListener { focusChange -> handleAudioFocusChanged(focusChange) }
    val state: StateFlow<RoadBookImprintPlaybackState> = mutableState.asStateFlow()

    /**
     * Receives the localized message each time the state becomes Error.
     */
    var errorCallback: ((String) -> Unit)? = null

    fun play(request: RoadBookImprintPlaybackRequest) {
        // A blank or unrecognized source yields null. Local paths become file Uris; every other
        // accepted source is parsed as is.
        val uri = request.source.trim().let(::sourceOf)?.let { source ->
            if (source.type == RoadBookImprintSourceType.LOCAL_FILE) {
                Uri.fromFile(File(source.value))
            } else {
                Uri.parse(source.value)
            }
        }
        val currentPlayer = player
        // Even for an unusable source the request is recorded. A later identical play() then hits
        // the Error branch and retries through startPlayback.
        if (uri == null) {
            currentPlayer?.stop()
            this.request = request
            val message = context.getString(MESSAGE_SOURCE_INVALID)
            abandonAudioFocus()
            mutableState.value = RoadBookImprintPlaybackState.Error(request, message)
            errorCallback?.invoke(message)
            return
        }
        val ready = currentPlayer ?: ExoPlayer.Builder(context)
            .build()
            .also { created ->
                created.repeatMode = Player.REPEAT_MODE_OFF
                created.pauseAtEndOfMediaItems = true
                created.setAudioAttributes(
                    AudioAttributes.Builder()
                        .setUsage(C.USAGE_MEDIA)
                        .setContentType(C.AUDIO_CONTENT_TYPE_SPEECH)
                        .build(),
                    false,
                )
                created.addListener(this)
                player = created
            }

        val current = this.request
        // A different key or type means a new item, which resets the player and starts from
        // scratch.
        if (current?.key != request.key || current.type != request.type) {
            startPlayback(ready, request, uri)
            return
        }
        // Same item as before, so the current state decides. Paused falls to the else branch and
        // resumes after asking for focus again.
        when (mutableState.value) {
            is RoadBookImprintPlaybackState.Playing -> {
                // Calling play() again on a playing item pauses it.
                ready.pause()
                abandonAudioFocus()
            }

            is RoadBookImprintPlaybackState.Preparing -> Unit
            is RoadBookImprintPlaybackState.Completed -> {
                if (requestAudioFocus()) {
                    // Replays the finished item from its start.
                    ready.seekTo(ready.currentMediaItemIndex, 0L)
                    ready.play()
                } else {
                    val message = context.getString(MESSAGE_AUDIO_FOCUS_FAILED)
                    abandonAudioFocus()
                    mutableState.value = RoadBookImprintPlaybackState.Error(request, message)
                    errorCallback?.invoke(message)
                }
            }
            is RoadBookImprintPlaybackState.Error -> startPlayback(ready, request, uri)
            else -> if (requestAudioFocus()) {
                ready.play()
            } else {
                val message = context.getString(MESSAGE_AUDIO_FOCUS_FAILED)
                abandonAudioFocus()
                mutableState.value = RoadBookImprintPlaybackState.Error(request, message)
                errorCallback?.invoke(message)
            }
        }
    }

    private fun startPlayback(
        exoPlayer: ExoPlayer,
        request: RoadBookImprintPlaybackRequest,
        uri: Uri,
    ) {
        // The old item is stopped and cleared first, so it never keeps playing when focus is
        // refused.
        exoPlayer.stop()
        exoPlayer.clearMediaItems()
        if (!requestAudioFocus()) {
            // The request is recorded even on failure, so the next identical play() retries from
            // the Error state.
            this.request = request
            val message = context.getString(MESSAGE_AUDIO_FOCUS_FAILED)
            abandonAudioFocus()
            mutableState.value = RoadBookImprintPlaybackState.Error(request, message)
            errorCallback?.invoke(message)
            return
        }
        this.request = request
        exoPlayer.setMediaItem(MediaItem.fromUri(uri))
        exoPlayer.prepare()
        exoPlayer.play()
        // Preparing is published at once; player callbacks replace it as ExoPlayer reports
        // buffering, ready or ended.
        mutableState.value = RoadBookImprintPlaybackState.Preparing(request)
    }

    fun seekTo(position: Long) {
        val current = player ?: return
        if (!current.isCurrentMediaItemSeekable) return
        // With an unknown or non-positive duration the position is only clamped at 0. For example,
        // a duration of 5000 and a position of 8000 seeks to 5000.
        val duration = current.duration
            .takeIf { it != C.TIME_UNSET && it > 0L }
        val target = duration?.let { position.coerceIn(0L, it) } ?: position.coerceAtLeast(0L)
        current.seekTo(target)
    }

    fun stop() {
        request = null
        val current = player
        current?.stop()
        abandonAudioFocus()
        mutableState.value = RoadBookImprintPlaybackState.Idle
    }

    fun pauseIfVideoPlaying() {
        // Only video is paused here; audio imprints keep playing.
        if (request?.type == RoadBookImprintMediaType.VIDEO && player?.isPlaying == true) {
            player?.pause()
        }
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        val currentRequest = request ?: return
        val currentPlayer = player ?: return
        // isPlaying changes outside STATE_READY are ignored, leaving buffering and ending to
        // onPlaybackStateChanged.
        if (currentPlayer.playbackState != Player.STATE_READY) return
        mutableState.value = if (isPlaying) {
            RoadBookImprintPlaybackState.Playing(currentRequest)
        } else {
            RoadBookImprintPlaybackState.Paused(currentRequest)
        }
        // Every pause gives up focus, including one caused by losing focus. Resuming goes through
        // play(), which asks for focus again.
        if (!isPlaying) abandonAudioFocus()
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        val currentRequest = request ?: return
        // STATE_IDLE, and any other code, returns early and leaves the published state unchanged.
        mutableState.value = when (playbackState) {
            Player.STATE_BUFFERING -> RoadBookImprintPlaybackState.Preparing(currentRequest)
            Player.STATE_READY -> if (player?.isPlaying == true) {
                RoadBookImprintPlaybackState.Playing(currentRequest)
            } else {
                RoadBookImprintPlaybackState.Paused(currentRequest)
            }

            Player.STATE_ENDED -> {
                // Leaving the item at position 0 with playWhenReady off sets it up for the
                // Completed branch of play().
                player?.playWhenReady = false
                player?.seekTo(player?.currentMediaItemIndex ?: 0, 0L)
                abandonAudioFocus()
                RoadBookImprintPlaybackState.Completed(currentRequest)
            }

            else -> return
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        val currentRequest = request ?: return
        // Any player error becomes a single generic message, and focus is released.
        val message = context.getString(MESSAGE_PLAYBACK_ERROR)
        abandonAudioFocus()
        mutableState.value = RoadBookImprintPlaybackState.Error(currentRequest, message)
        errorCallback?.invoke(message)
    }

    /**
     * Detaches and frees the player. The next play() builds a fresh one with the same settings.
     */
    fun release() {
        request = null
        player?.removeListener(this)
        player?.release()
        player = null
        abandonAudioFocus()
        mutableState.value = RoadBookImprintPlaybackState.Idle
    }

    private fun requestAudioFocus(): Boolean {
        val granted = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Built lazily on first use and cached, so every request and abandon uses the same
            // object.
            val focusRequest = audioFocusRequest ?: AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                .setAudioAttributes(
                    android.media.AudioAttributes.Builder()
                        .setUsage(android.media.AudioAttributes.USAGE_MEDIA)
                        .setContentType(android.media.AudioAttributes.CONTENT_TYPE_SPEECH)
                        .build(),
                )
                .setAcceptsDelayedFocusGain(false)
                .setOnAudioFocusChangeListener(audioFocusListener)
                .build()
                .also { audioFocusRequest = it }
            audioManager.requestAudioFocus(focusRequest)
        } else {
            // Before API 26, focus is requested with the listener and stream type instead of a
            // request object.
            @Suppress("DEPRECATION")
            audioManager.requestAudioFocus(
                audioFocusListener,
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN,
            )
        }

        // Delayed gain is turned off, so only an immediate grant counts as success.
        return granted == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
    }

    private fun abandonAudioFocus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // If no request object has been built yet, there is nothing to abandon.
            audioFocusRequest?.let(audioManager::abandonAudioFocusRequest)
        } else {
            @Suppress("DEPRECATION")
            audioManager.abandonAudioFocus(audioFocusListener)
        }
    }

    private fun handleAudioFocusChanged(focusChange: Int) {
        when (focusChange) {
            // Losing focus only clears playWhenReady; focus coming back is not handled, so
            // playback stays paused until play() is called. When the player is ready, the
            // resulting onIsPlayingChanged(false) publishes Paused and abandons focus.
            AudioManager.AUDIOFOCUS_LOSS,
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> player?.playWhenReady = false
        }
    }

    private fun sourceOf(source: String): RoadBookImprintSource? {
        if (source.isBlank()) return null
        // The scheme is the text before the first colon, lowercased. A plain path has no colon, so
        // its scheme is empty and it is checked as a local file.
        val scheme = source.substringBefore(':', "").lowercase()
        return when (scheme) {
            "android.resource" -> RoadBookImprintSource(RoadBookImprintSourceType.RESOURCE, source)
            "content" -> RoadBookImprintSource(RoadBookImprintSourceType.CONTENT, source)
            "http", "https" -> RoadBookImprintSource(RoadBookImprintSourceType.REMOTE, source)
            "file" -> runCatching { URI(source).path }
                .getOrNull()
                ?.takeIf { File(it).isFile }
                ?.let { RoadBookImprintSource(RoadBookImprintSourceType.LOCAL_FILE, it) }
            "" -> source.takeIf { File(it).isFile }
                ?.let { RoadBookImprintSource(RoadBookImprintSourceType.LOCAL_FILE, it) }
            else -> null
        }
    }

    companion object {
        // String resource ids of the error messages.
        private const val MESSAGE_SOURCE_INVALID = 2131953036
        private const val MESSAGE_AUDIO_FOCUS_FAILED = 2131953031
        private const val MESSAGE_PLAYBACK_ERROR = 2131953032
    }
}
