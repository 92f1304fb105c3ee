/*
 * Carries one media event to listeners, packing its arguments into four generic fields so that one
 * class can serve two callback shapes. Built with two position infos and an event time, it acts as
 * a ListenerSet.Event, and invoke passes them to AnalyticsListener.z. Built with an
 * EventDispatcher, load info and load data, it acts as a Consumer, and accept passes them to
 * MediaSourceEventListener.b0. Each method casts the fields back, so calling the method that does
 * not match the constructor used throws ClassCastException.
 */
package unnamed;

import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSourceEventListener;

public final class MediaEventDispatch implements ListenerSet.Event, Consumer {
    /**
     * Holds either the event time or the event dispatcher, depending on which constructor ran.
     */
    public final Object eventTime;
    public final int eventIndex;
    public final Object payloadA;
    public final Object payloadB;

    public MediaEventDispatch(int i, Player.PositionInfo firstPosition, Player.PositionInfo secondPosition, AnalyticsListener.EventTime eventTime) {
        this.eventTime = eventTime;
        this.eventIndex = i;
        this.payloadA = firstPosition;
        this.payloadB = secondPosition;
    }

    @Override
    public final void accept(Object obj) {
        // The dispatcher's a and b values are passed ahead of the load info, load data and index.
        MediaSourceEventListener.EventDispatcher eventDispatcher = (MediaSourceEventListener.EventDispatcher) this.eventTime;
        ((MediaSourceEventListener) obj).b0(eventDispatcher.a, eventDispatcher.b, (LoadEventInfo) this.payloadA, (MediaLoadData) this.payloadB, this.eventIndex);
    }

    @Override
    public final void invoke(Object obj) {
        ((AnalyticsListener) obj).z(this.eventIndex, (Player.PositionInfo) this.payloadA, (Player.PositionInfo) this.payloadB, (AnalyticsListener.EventTime) this.eventTime);
    }

    public MediaEventDispatch(MediaSourceEventListener.EventDispatcher eventDispatcher, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, int i) {
        this.eventTime = eventDispatcher;
        this.payloadA = loadEventInfo;
        this.payloadB = mediaLoadData;
        this.eventIndex = i;
    }
}
