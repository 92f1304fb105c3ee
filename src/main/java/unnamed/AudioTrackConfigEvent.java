/*
 * Packs an event time and an audio track config into a ListenerSet.Event, so the pair can be
 * delivered to each AnalyticsListener in a set. The kind picks which of two listener callbacks
 * receives them.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.audio.AudioSink;

public final class AudioTrackConfigEvent implements ListenerSet.Event {
    public final int kind;
    public final AnalyticsListener.EventTime eventTime;
    public final AudioSink.AudioTrackConfig trackConfig;

    public AudioTrackConfigEvent(AnalyticsListener.EventTime eventTime, AudioSink.AudioTrackConfig audioTrackConfig, int i) {
        this.kind = i;
        this.eventTime = eventTime;
        this.trackConfig = audioTrackConfig;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object listener) {
        int i = this.kind;
        AudioSink.AudioTrackConfig audioTrackConfig = this.trackConfig;
        AnalyticsListener.EventTime eventTime = this.eventTime;
        // Every listener in the set must be an AnalyticsListener; any other type throws
        // ClassCastException here.
        AnalyticsListener analyticsListener = (AnalyticsListener) listener;
        switch (i) {
            // Kind 0 calls c and every other kind calls h, each with the same event time and
            // config.
            case 0:
                analyticsListener.c(eventTime, audioTrackConfig);
                return;
            default:
                analyticsListener.h(eventTime, audioTrackConfig);
                return;
        }
    }
}
