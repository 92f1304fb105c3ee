/*
 * Delivers one analytics callback to each listener in a ListenerSet, passing the same stored event
 * time to every one. The mode chosen at construction picks which listener method is called. Modes
 * 0 to 4 each map to their own method, and every other value, negative ones included, falls
 * through to the default.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class AnalyticsEventDispatcher implements ListenerSet.Event {
    public final int mode;
    public final AnalyticsListener.EventTime eventTime;

    public AnalyticsEventDispatcher(AnalyticsListener.EventTime eventTime, int mode) {
        this.mode = mode;
        this.eventTime = eventTime;
    }

    @Override
    public final void invoke(Object obj) {
        int mode = this.mode;
        AnalyticsListener.EventTime eventTime = this.eventTime;
        // The ListenerSet hands its listeners to invoke one at a time, so this cast throws
        // ClassCastException for anything that is not an AnalyticsListener.
        AnalyticsListener listener = (AnalyticsListener) obj;
        switch (mode) {
            case 0:
                listener.v(eventTime);
                return;
            case 1:
                listener.e(eventTime);
                return;
            case 2:
                listener.u(eventTime);
                return;
            case 3:
                listener.N(eventTime);
                return;
            case 4:
                listener.x(eventTime);
                return;
            default:
                listener.y(eventTime);
                return;
        }
    }

    public AnalyticsEventDispatcher(AnalyticsListener.EventTime eventTime, Object obj, int mode) {
        this.mode = mode;
        this.eventTime = eventTime;
    }
}
