/*
 * ListenerSet event that hands a list to listeners. Kind 1 calls Player.Listener.onCues with the
 * stored list. Kind 0 comes from the EventTime constructor, which ignores its event time.
 */
package unnamed;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

import java.util.List;

public final class PlayerListEvent implements ListenerSet.Event {
    public final int kind;
    public final List items;

    public PlayerListEvent(AnalyticsListener.EventTime eventTime, List list) {
        this.kind = 0;
        this.items = list;
    }

    /**
     * Each invoke casts the listener to Player.Listener and passes the same list object to every
     * listener.
     */
    public PlayerListEvent(List list) {
        this.kind = 1;
        this.items = list;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        int i = this.kind;
        List list = this.items;
        switch (i) {
            case 0:
                // Analytics listeners get no callback for this event
                break;
            default:
                Player.Listener listener = (Player.Listener) obj;
                listener.onCues(list);
                break;
        }
    }
}
