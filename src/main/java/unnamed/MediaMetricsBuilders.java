/*
 * Static one-line wrappers around the android.media.metrics builders for playback metrics, track
 * changes, network events, playback errors and playback state. Each wrapper either creates a new
 * builder or forwards one value to a setter. They hold no state, so callers create a builder here,
 * set its fields through the wrappers, and build it themselves.
 */
package unnamed;

import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;

public abstract class MediaMetricsBuilders {
    /**
     * Passes the literal 1 as the track state; setTrackStateInactive passes 0, and these two are
     * the only places this class sets the state.
     */
    public static void setTrackStateActive(TrackChangeEvent.Builder builder) { builder.setTrackState(1); }
    public static void setContainerMimeType(TrackChangeEvent.Builder builder, String mime) { builder.setContainerMimeType(mime); }
    public static void setPlaybackType(PlaybackMetrics.Builder builder, int type) { builder.setPlaybackType(type); }
    /**
     * The duration is in milliseconds, as the builder's setter name states.
     */
    public static void setMediaDurationMillis(PlaybackMetrics.Builder builder, long durationMs) { builder.setMediaDurationMillis(durationMs); }
    public static NetworkEvent.Builder newNetworkEventBuilder() { return new NetworkEvent.Builder(); }
    public static PlaybackErrorEvent.Builder newPlaybackErrorEventBuilder() { return new PlaybackErrorEvent.Builder(); }
    public static PlaybackMetrics.Builder newPlaybackMetricsBuilder() { return new PlaybackMetrics.Builder(); }
    public static PlaybackStateEvent.Builder newPlaybackStateEventBuilder() { return new PlaybackStateEvent.Builder(); }
    /**
     * The track type is a constructor argument of the builder, and no wrapper here sets it
     * afterwards.
     */
    public static TrackChangeEvent.Builder newTrackChangeEventBuilder(int trackType) { return new TrackChangeEvent.Builder(trackType); }
    public static void setStreamSource(PlaybackMetrics.Builder builder, int source) { builder.setStreamSource(source); }
    public static void setNetworkTransferDurationMillis(PlaybackMetrics.Builder builder, long durationMs) { builder.setNetworkTransferDurationMillis(durationMs); }
    /**
     * Counterpart of setTrackStateActive, passing 0.
     */
    public static void setTrackStateInactive(TrackChangeEvent.Builder builder) { builder.setTrackState(0); }
    public static void setVideoFrameRate(TrackChangeEvent.Builder builder, float fps) { builder.setVideoFrameRate(fps); }
    public static void setTrackChangeReason(TrackChangeEvent.Builder builder, int reason) { builder.setTrackChangeReason(reason); }
    public static void setLanguageRegion(TrackChangeEvent.Builder builder, String region) { builder.setLanguageRegion(region); }
    public static void setStreamType(PlaybackMetrics.Builder builder, int type) { builder.setStreamType(type); }
    /**
     * The byte count is passed as a long, so totals past the int range are not truncated.
     */
    public static void setNetworkBytesRead(PlaybackMetrics.Builder builder, long bytes) { builder.setNetworkBytesRead(bytes); }
}
