/*
 * Runnable that delivers one video renderer event, a count with a timestamp, to the listener held
 * by an EventDispatcher. The two constructors differ only in argument order, and that order sets
 * the branch. The (int, long) constructor sets code 0, so run calls the listener's j; the (long,
 * int) constructor sets code 1, so run calls its c. Both branches pass the count first and the
 * timestamp second.
 */
package unnamed;

import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

public final class VideoDispatchRunnable implements Runnable {
    public final int action;
    public final VideoRendererEventListener.EventDispatcher dispatcher;
    public final int counter;
    public final long timestampMs;

    @Override
    public final void run() {
        int i = this.action;
        int count = this.counter;
        long timestamp = this.timestampMs;
        VideoRendererEventListener.EventDispatcher eventDispatcher = this.dispatcher;
        switch (i) {
            case 0: {
                // The listener is read from the dispatcher when run executes, not when the
                // runnable is built.
                VideoRendererEventListener listener = eventDispatcher.b;
                String str = Util.a;
                listener.j(count, timestamp);
                return;
            }
            default: {
                VideoRendererEventListener listener = eventDispatcher.b;
                String str = Util.a;
                listener.c(count, timestamp);
                return;
            }
        }
    }

    public VideoDispatchRunnable(VideoRendererEventListener.EventDispatcher eventDispatcher, long timestampMs, int count) {
        this.action = 1;
        this.dispatcher = eventDispatcher;
        this.timestampMs = timestampMs;
        this.counter = count;
    }

    public VideoDispatchRunnable(VideoRendererEventListener.EventDispatcher eventDispatcher, int count, long timestampMs) {
        this.action = 0;
        this.dispatcher = eventDispatcher;
        this.counter = count;
        this.timestampMs = timestampMs;
    }
}
