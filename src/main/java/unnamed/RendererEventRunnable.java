/*
 * Packages a decoder-initialized event for a media3 renderer event listener as a Runnable. Kind 0
 * treats the stored object as an audio event dispatcher, and any other kind treats it as a video
 * one. Both pass the decoder name, event time and initialization duration unchanged.
 */
package unnamed;

import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

public final class RendererEventRunnable implements Runnable {
    
    public final int kind;
    public final Object listenerObject;
    public final String decoderName;
    public final long eventTimeMs;
    /**
     * Time spent initializing the decoder, forwarded with the event time.
     */
    public final long initializationDurationMs;

    /**
     * The parameter order differs from the field order: object, name, event time, duration, and
     * kind last.
     */
    public RendererEventRunnable(Object object, String str, long j, long j2, int i) {

        this.kind = i;
        this.listenerObject = object;
        this.decoderName = str;
        this.eventTimeMs = j;
        this.initializationDurationMs = j2;
    }

    @Override
    public final void run() {

        switch (kind) {
            case 0:
                AudioRendererEventListener.EventDispatcher dispatcher = (AudioRendererEventListener.EventDispatcher) listenerObject;
                String audioUtilValue = Util.a;
                // The call goes through the dispatcher's listener field, not the dispatcher
                // itself.
                dispatcher.listener.onAudioDecoderInitialized(this.decoderName, this.eventTimeMs, this.initializationDurationMs);
                break;
            default:
                VideoRendererEventListener.EventDispatcher dispatcher3 = (VideoRendererEventListener.EventDispatcher) listenerObject;
                String videoUtilValue = Util.a;
                dispatcher3.listener.onVideoDecoderInitialized(this.decoderName, this.eventTimeMs, this.initializationDurationMs);
                break;
        }
    }
}
