/*
 * Captures one long so that, when ListenerSet dispatches this event, the value reaches the
 * listener it is invoked with as an onPositionAdvancing call.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.audio.AudioOutput;

public final class AudioOutputEvent implements ListenerSet.Event {
    public final long value;

    public AudioOutputEvent(long j) {
        this.value = j;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        long j = this.value;
        ((AudioOutput.Listener) obj).onPositionAdvancing(j);
    }
}
