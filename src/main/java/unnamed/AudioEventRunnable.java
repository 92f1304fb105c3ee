/*
 * Delivers decoder counters to an audio renderer listener from inside a runnable, so the report
 * runs on whichever thread executes it. The constructor captures a dispatcher, the counters and an
 * event type. run reads the listener from the dispatcher's b field and hands it the counters. Type
 * 0 calls k. Any other type calls z, after first taking and releasing the counters' monitor.
 */
package unnamed;

import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;

public final class AudioEventRunnable
implements Runnable {
    public final AudioRendererEventListener.EventDispatcher dispatcher;
    public final DecoderCounters counters;
    /**
     * Chooses the listener callback: 0 selects k, and any other value, including a negative one,
     * selects z.
     */
    public final int eventType;

    public AudioEventRunnable(AudioRendererEventListener.EventDispatcher eventDispatcher, DecoderCounters decoderCounters, int metricsRunnableId) {
        this.eventType = metricsRunnableId;
        this.dispatcher = eventDispatcher;
        this.counters = decoderCounters;
    }

    @Override
    public final void run() {
        switch (this.eventType) {
            default: {
                AudioRendererEventListener.EventDispatcher eventDispatcher = this.dispatcher;
                DecoderCounters decoderCounters = this.counters;
                // Synchronizes on the counters before they are reported.
                synchronized (decoderCounters) {
                }
                AudioRendererEventListener audioRendererEventListener = eventDispatcher.b;
                String utilValue = Util.a;
                audioRendererEventListener.z(decoderCounters);
                return;
            }
            case 0:
        }
        // Type 0 leaves the switch with no body of its own and arrives here, so it skips the
        // monitor taken on the default path.
        AudioRendererEventListener.EventDispatcher eventDispatcher = this.dispatcher;
        DecoderCounters decoderCounters = this.counters;
        AudioRendererEventListener audioRendererEventListener = eventDispatcher.b;
        String utilValue = Util.a;
        audioRendererEventListener.k(decoderCounters);
    }
}
