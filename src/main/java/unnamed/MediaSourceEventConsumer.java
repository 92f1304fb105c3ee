/*
 * Delivers one media load event to a MediaSourceEventListener when the dispatcher runs it over its
 * listeners: type 0 calls the listener's L method and any other type calls n0, both with the
 * dispatcher's window index and media period id plus the captured load info and load data.
 */
package unnamed;

import androidx.media3.common.util.Consumer;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSourceEventListener;

public final class MediaSourceEventConsumer implements Consumer {
    public final MediaSourceEventListener.EventDispatcher eventDispatcher;
    public final LoadEventInfo loadEventInfo;
    public final MediaLoadData mediaLoadData;
    public final int type;

    public MediaSourceEventConsumer(MediaSourceEventListener.EventDispatcher eventDispatcher, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, int i) {
        this.type = i;
        this.eventDispatcher = eventDispatcher;
        this.loadEventInfo = loadEventInfo;
        this.mediaLoadData = mediaLoadData;
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object obj) {
        int i = this.type;
        MediaLoadData mediaLoadData = this.mediaLoadData;
        LoadEventInfo loadEventInfo = this.loadEventInfo;
        // The window index and period id are read from the dispatcher when accept runs, not when
        // the consumer is built, so they reflect the dispatcher's fields at delivery time.
        MediaSourceEventListener.EventDispatcher eventDispatcher = this.eventDispatcher;
        MediaSourceEventListener mediaSourceEventListener = (MediaSourceEventListener) obj;
        switch (i) {
            case 0:
                mediaSourceEventListener.L(eventDispatcher.windowIndex, eventDispatcher.mediaPeriodId, loadEventInfo, mediaLoadData);
                return;
            default:
                mediaSourceEventListener.n0(eventDispatcher.windowIndex, eventDispatcher.mediaPeriodId, loadEventInfo, mediaLoadData);
                return;
        }
    }
}
