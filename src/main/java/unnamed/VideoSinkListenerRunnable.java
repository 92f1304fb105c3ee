/*
 * Runnable that calls one method on a stored VideoSink.Listener when run: e for kind 0 and d for
 * any other kind, so one class carries either call.
 */
package unnamed;

import androidx.media3.exoplayer.video.VideoSink;

public final class VideoSinkListenerRunnable implements Runnable {
    public final int kind;
    public final VideoSink.Listener listener;

    public VideoSinkListenerRunnable(VideoSink.Listener listener, int kind) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                this.listener.e();
                return;
            default:
                this.listener.d();
                return;
        }
    }
}
