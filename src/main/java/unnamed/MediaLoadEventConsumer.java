/*
 * Carries the arguments of one load-error event so the dispatcher can deliver it to each
 * registered MediaSourceEventListener through the Consumer interface. The constructor fixes load
 * info, media data, error and the cancelled flag; accept adds the window index and media period
 * id, read from the dispatcher only when accept runs, and calls onLoadError on the listener it is
 * given.
 */
package unnamed;

import androidx.media3.common.util.Consumer;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSourceEventListener;

import java.io.IOException;

public final class MediaLoadEventConsumer implements Consumer {
    public final boolean cancelled;
    public final MediaSourceEventListener.EventDispatcher dispatcher;
    public final IOException error;
    public final LoadEventInfo loadInfo;
    public final MediaLoadData loadData;

    public MediaLoadEventConsumer(MediaSourceEventListener.EventDispatcher eventDispatcher, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException iOException, boolean z) {
        this.dispatcher = eventDispatcher;
        this.loadInfo = loadEventInfo;
        this.loadData = mediaLoadData;
        this.error = iOException;
        this.cancelled = z;
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object obj) {
        MediaSourceEventListener.EventDispatcher eventDispatcher = this.dispatcher;
        ((MediaSourceEventListener) obj).onLoadError(eventDispatcher.windowIndex, eventDispatcher.mediaPeriodId, this.loadInfo, this.loadData, this.error, this.cancelled);
    }
}
