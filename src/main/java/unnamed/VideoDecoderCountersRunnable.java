/*
 * Passes a media3 decoder counters object to the dispatcher's video renderer listener, with kind
 * choosing which listener method is called. The listener is read from the dispatcher when the task
 * runs.
 */
package unnamed;

import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

public final class VideoDecoderCountersRunnable implements Runnable {
    public final VideoRendererEventListener.EventDispatcher dispatcher;
    public final DecoderCounters counters;
    public final int kind;

    public VideoDecoderCountersRunnable(VideoRendererEventListener.EventDispatcher eventDispatcher, DecoderCounters decoderCounters, int i) {
        this.kind = i;
        this.dispatcher = eventDispatcher;
        this.counters = decoderCounters;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                // The listener is called without a null check, so the dispatcher must hold a
                // listener whenever this task runs.
                VideoRendererEventListener listener = this.dispatcher.listener;
                listener.l(this.counters);
                return;
            }
            default: {
                // The lock is taken on the counters object itself, so only writers that lock the
                // same object are affected.
                DecoderCounters counters = this.counters;
                // Empty lock makes the latest counter values visible to this thread
                synchronized (counters) {}
                VideoRendererEventListener listener = this.dispatcher.listener;
                listener.s(counters);
                return;
            }
        }
    }
}
