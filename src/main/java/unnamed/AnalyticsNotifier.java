/*
 * Bridges a finished ListenerSet iteration to media3 analytics: for each listener it calls
 * onEvents with the stored player and an Events object built from the iteration's FlagSet and the
 * collector's e field. The object passed in must be an AnalyticsListener or the cast throws
 * ClassCastException.
 */
package unnamed;

import androidx.media3.common.FlagSet;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class AnalyticsNotifier implements ListenerSet.IterationFinishedEvent {
    public final DefaultAnalyticsCollector analyticsCollector;
    public final Player player;

    public AnalyticsNotifier(DefaultAnalyticsCollector analyticsCollector, Player player) {
        this.analyticsCollector = analyticsCollector;
        this.player = player;
    }

    @Override // androidx.media3.common.util.ListenerSet.IterationFinishedEvent
    public final void invoke(Object obj, FlagSet flagSet) {
        ((AnalyticsListener) obj).onEvents(this.player, new AnalyticsListener.Events(flagSet, this.analyticsCollector.e));
    }
}
