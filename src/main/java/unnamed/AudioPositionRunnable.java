/*
 * Keeps a dispatcher and a time value fixed at construction and, when run, passes that time to the
 * dispatcher's AudioRendererEventListener, so the call can happen later on whatever thread
 * executes the Runnable.
 */
package unnamed;

import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;

public final class AudioPositionRunnable implements Runnable {
    public final AudioRendererEventListener.EventDispatcher eventDispatcher;
    public final long timeMs;

    public AudioPositionRunnable(AudioRendererEventListener.EventDispatcher eventDispatcher, long j) {
        this.eventDispatcher = eventDispatcher;
        this.timeMs = j;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AudioRendererEventListener.EventDispatcher eventDispatcher = this.eventDispatcher;
        AudioRendererEventListener audioRendererEventListener = eventDispatcher.b;
        String str = Util.a;
        audioRendererEventListener.t(this.timeMs);
    }
}
