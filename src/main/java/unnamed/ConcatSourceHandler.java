/*
 * Handler callback that rebuilds and publishes the concatenated timeline when a message with what
 * == 1 arrives; every other message is consumed without effect.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import androidx.media3.exoplayer.source.ConcatenatingMediaSource2;

public final class ConcatSourceHandler implements Handler.Callback {
    public final ConcatenatingMediaSource2 source;

    public ConcatSourceHandler(ConcatenatingMediaSource2 concatenatingMediaSource2) {
        this.source = concatenatingMediaSource2;
    }

    @Override // android.os.Handler.Callback
    public final boolean handleMessage(Message message) {
        if (message.what == 1) {
            ConcatenatingMediaSource2 concatenatingMediaSource2 = this.source;
            // Clears l before l0 builds the timeline. A null timeline leaves the published source
            // info unchanged.
            concatenatingMediaSource2.l = false;
            ConcatenatingMediaSource2.ConcatenatedTimeline timeline = concatenatingMediaSource2.l0();
            if (timeline != null) {
                concatenatingMediaSource2.refreshSourceInfo(timeline);
            }
        }
        // Returning true for every message, including unknown ones, stops the Handler from running
        // its own handleMessage.
        return true;
    }
}
