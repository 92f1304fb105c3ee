/*
 * ListenerSet event that passes one stored EventTime and boolean to each AnalyticsListener it is
 * invoked with. The type code chooses which listener callback receives them.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class AnalyticsEventInvoker implements ListenerSet.Event {
    public final int type;
    public final AnalyticsListener.EventTime eventTime;
    public final boolean value;

    public AnalyticsEventInvoker(AnalyticsListener.EventTime eventTime, boolean z, int i) {
        this.type = i;
        this.eventTime = eventTime;
        this.value = z;
    }

    @Override
    public final void invoke(Object obj) {
        int i = this.type;
        boolean z = this.value;
        AnalyticsListener.EventTime eventTime = this.eventTime;
        // ListenerSet hands each listener over as Object, so a listener of any other type throws
        // ClassCastException at this cast.
        AnalyticsListener analyticsListener = (AnalyticsListener) obj;
        // Types 0, 1 and 2 each pick a different callback. Any other value falls through to the
        // last callback, so an unknown code is not rejected.
        switch (i) {
            case 0:
                analyticsListener.getClass();
                analyticsListener.a(eventTime, z);
                break;
            case 1:
                analyticsListener.m(eventTime, z);
                break;
            case 2:
                analyticsListener.k(eventTime, z);
                break;
            default:
                analyticsListener.P(eventTime, z);
                break;
        }
    }
}
