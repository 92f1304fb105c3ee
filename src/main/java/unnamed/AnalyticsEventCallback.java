/*
 * Builds a listener-set event from one EventTime and one String. When invoked with a listener, it
 * casts that listener to AnalyticsListener and calls one of four of its methods, chosen by caseId.
 * The fields are final and invoke only reads them, so one instance can be delivered to every
 * listener in the set.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class AnalyticsEventCallback implements ListenerSet.Event {
    public final int caseId;
    public final AnalyticsListener.EventTime eventTime;
    public final String message;

    public AnalyticsEventCallback(AnalyticsListener.EventTime eventTime, String str, int caseId) {
        this.caseId = caseId;
        this.eventTime = eventTime;
        this.message = str;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        b(obj);
    }

    public final void b(Object obj) {
        AnalyticsListener.EventTime eventTime = this.eventTime;
        String str = this.message;
        // caseId 0, 1 and 2 select O, i and g. Any other value, including a negative one, falls to
        // f. Each call receives the same eventTime and message.
        switch (this.caseId) {
            case 0:
                AnalyticsListener analyticsListener = (AnalyticsListener) obj;
                analyticsListener.O(eventTime, str);
                break;
            case 1:
                ((AnalyticsListener) obj).i(eventTime, str);
                break;
            case 2:
                AnalyticsListener analyticsListener2 = (AnalyticsListener) obj;
                analyticsListener2.g(eventTime, str);
                break;
            default:
                ((AnalyticsListener) obj).f(eventTime, str);
                break;
        }
    }

    public AnalyticsEventCallback(AnalyticsListener.EventTime eventTime, String str, long timestampMs, long durationMs, int caseId) {
        this.caseId = caseId;
        this.eventTime = eventTime;
        this.message = str;
    }
}
