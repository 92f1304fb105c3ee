/*
 * Delivers a payload and a timestamp to the dispatcher's video renderer listener when run.
 */
package unnamed;

import androidx.media3.exoplayer.video.VideoRendererEventListener;

public final class VideoDispatchRunnable2 implements Runnable {
    public final VideoRendererEventListener.EventDispatcher dispatcher;
    public final Object payload;
    public final long timestamp;

    public VideoDispatchRunnable2(VideoRendererEventListener.EventDispatcher dispatcher, Object payload, long timestamp) {
        this.dispatcher = dispatcher;
        this.payload = payload;
        this.timestamp = timestamp;
    }

    @Override 
    public final void run() {
        VideoRendererEventListener listener = this.dispatcher.listener;
        // The timestamp is passed first, the reverse of the constructor's order, and the listener
        // must not be null at run time.
        listener.x(this.timestamp, this.payload);
    }
}
