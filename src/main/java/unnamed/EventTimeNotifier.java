/*
 * Carries an event time and a long so that ListenerSet can deliver the same pair to each
 * AnalyticsListener it notifies, by calling that listener's R member with both values.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class EventTimeNotifier implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;
    public final long timestamp;

    public EventTimeNotifier(AnalyticsListener.EventTime eventTime, long timestamp) {
        this.eventTime = eventTime;
        this.timestamp = timestamp;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        long j = this.timestamp;
        ((AnalyticsListener) obj).R(this.eventTime, j);
    }
}
