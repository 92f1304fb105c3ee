/*
 * Delivers an audio renderer error to the dispatcher's listener at a later point. The runnable
 * holds the dispatcher, the exception and a selector, and when run it passes the exception to one
 * of two listener callbacks picked by that selector.
 */
package unnamed;

import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;

public final class AudioErrorEventRunnable implements Runnable {
    /**
     * Picks the callback. 0 sends the exception to v, and every other value, including negatives,
     * sends it to q.
     */
    public final int type;

    public final AudioRendererEventListener.EventDispatcher dispatcher;
    public final Exception exception;

    public AudioErrorEventRunnable(AudioRendererEventListener.EventDispatcher eventDispatcher, Exception exception, int type) {
        this.type = type;
        this.dispatcher = eventDispatcher;
        this.exception = exception;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int type = this.type;
        Exception exception = this.exception;
        AudioRendererEventListener.EventDispatcher eventDispatcher = this.dispatcher;
        switch (type) {
            case 0:
                // The listener is read from the dispatcher when run executes, not when the
                // runnable is built.
                AudioRendererEventListener audioRendererEventListener = eventDispatcher.listener;
                String ignored = Util.a;
                audioRendererEventListener.v(exception);
                break;
            default:
                AudioRendererEventListener audioRendererEventListener2 = eventDispatcher.listener;
                String ignored2 = Util.a;
                audioRendererEventListener2.q(exception);
                break;
        }
    }
}
