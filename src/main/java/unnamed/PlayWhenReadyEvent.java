/*
 * Carries a play-when-ready boolean into a media3 ListenerSet event. Each listener the set
 * dispatches to is cast to Player.Listener and receives that same stored value.
 */
package unnamed;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class PlayWhenReadyEvent implements ListenerSet.Event {
    
    public final boolean playWhenReady;

    public PlayWhenReadyEvent(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    @Override
    public final void invoke(Object listener) {
        boolean playWhenReady = this.playWhenReady;
        Player.Listener listener2 = (Player.Listener) listener;
        listener2.o(playWhenReady);
    }
}
