/*
 * Carries an event time, a count and a long value so that the listener set can replay one
 * analytics event to each AnalyticsListener it iterates, calling that listener's o method with the
 * captured values.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class AnalyticsEventNotifier implements ListenerSet.Event {
    public final long value;
    public final AnalyticsListener.EventTime eventTime;
    public final int count;

    public AnalyticsEventNotifier(AnalyticsListener.EventTime eventTime, int i, long j, long j2) {
        this.eventTime = eventTime;
        this.count = i;
        this.value = j;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        AnalyticsListener analyticsListener = (AnalyticsListener) obj;
        AnalyticsListener.EventTime eventTime = this.eventTime;
        int i = this.count;
        long j = this.value;
        // Arguments go in count, value, event time order, unlike the constructor.
        analyticsListener.o(i, j, eventTime);
    }
}
