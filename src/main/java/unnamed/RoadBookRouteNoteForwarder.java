/*
 * Relays events from a route note item to the owning RoadBookRouteNoteAdapter's callbacks by kind:
 * an address request, a Long for the seek callback, or a like request.
 */
package unnamed;

import cn.solmeza.tanxian.app.feature.roadbook.RoadBookImprintPlaybackRequest;
import cn.solmeza.tanxian.app.ui.adapter.RoadBookRouteNoteAdapter;

import java.text.SimpleDateFormat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RoadBookRouteNoteForwarder implements Function1 {
    /**
     * 0 is address and 1 is seek; any other value is a like.
     */
    public final int kind;
    public final RoadBookRouteNoteAdapter adapter;

    public RoadBookRouteNoteForwarder(RoadBookRouteNoteAdapter roadBookRouteNoteAdapter, int i) {
        this.kind = i;
        this.adapter = roadBookRouteNoteAdapter;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Kinds 0 and 2 expect a RoadBookImprintPlaybackRequest and kind 1 a Long; any other
        // argument type throws ClassCastException.
        switch (this.kind) {
            case 0:
                RoadBookImprintPlaybackRequest addressRequest = (RoadBookImprintPlaybackRequest) obj;
                SimpleDateFormat addressDateFormat = RoadBookRouteNoteAdapter.Companion.getDateFormat();
                Function1 addressClick = this.adapter.getOnAddressClick();
                if (addressClick != null) {
                    addressClick.invoke(addressRequest);
                }
                return Unit.INSTANCE;
            case 1:
                Long l = (Long) obj;
                // Despite the local variable's name, this forwards to the adapter's onSeek
                // callback.
                Function1 mediaClick = this.adapter.getOnSeek();
                if (mediaClick != null) {
                    mediaClick.invoke(l);
                }
                return Unit.INSTANCE;
            default:
                RoadBookImprintPlaybackRequest likeRequest = (RoadBookImprintPlaybackRequest) obj;
                SimpleDateFormat likeDateFormat = RoadBookRouteNoteAdapter.Companion.getDateFormat();
                Function1 likeClick = this.adapter.getOnLikeClick();
                if (likeClick != null) {
                    likeClick.invoke(likeRequest);
                }
                // Unit is returned even when no callback is set, so an unset callback drops the
                // event without any signal.
                return Unit.INSTANCE;
        }
    }
}
