/*
 * Relays events raised inside a local route note item to the owning adapter's public callbacks,
 * chosen by kind: note requests, avatar taps carrying a Long, or like requests.
 */
package unnamed;

import cn.solmeza.tanxian.app.feature.roadbook.RoadBookImprintPlaybackRequest;
import cn.solmeza.tanxian.app.ui.adapter.RoadBookLocalRouteNoteAdapter;

import java.text.SimpleDateFormat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RoadBookLocalRouteNoteForwarder implements Function1 {
    /**
     * 0 is note and 1 is avatar; any other value is treated as a like.
     */
    public final int kind;
    public final RoadBookLocalRouteNoteAdapter adapter;

    public RoadBookLocalRouteNoteForwarder(RoadBookLocalRouteNoteAdapter roadBookLocalRouteNoteAdapter, int i) {
        this.kind = i;
        this.adapter = roadBookLocalRouteNoteAdapter;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument is cast per kind, so a Long passed to kind 0 or a request passed to kind 1
        // throws ClassCastException.
        switch (this.kind) {
            case 0:
                RoadBookImprintPlaybackRequest noteRequest = (RoadBookImprintPlaybackRequest) obj;
                SimpleDateFormat noteDateFormat = RoadBookLocalRouteNoteAdapter.dateFormat;
                // The callback is looked up on each invoke(), so whichever one the adapter holds
                // at that moment receives the event.
                Function1 noteClick = this.adapter.getOnNoteClick();
                if (noteClick != null) {
                    noteClick.invoke(noteRequest);
                }
                // Unit is returned whether or not a callback was set, so the caller cannot tell a
                // dropped event from a delivered one.
                return Unit.INSTANCE;
            case 1:
                Long l = (Long) obj;
                Function1 avatarClick = this.adapter.getOnAvatarClick();
                if (avatarClick != null) {
                    avatarClick.invoke(l);
                }
                return Unit.INSTANCE;
            default:
                RoadBookImprintPlaybackRequest likeRequest = (RoadBookImprintPlaybackRequest) obj;
                SimpleDateFormat likeDateFormat = RoadBookLocalRouteNoteAdapter.dateFormat;
                Function1 likeClick = this.adapter.getOnLikeClick();
                if (likeClick != null) {
                    likeClick.invoke(likeRequest);
                }
                return Unit.INSTANCE;
        }
    }
}
