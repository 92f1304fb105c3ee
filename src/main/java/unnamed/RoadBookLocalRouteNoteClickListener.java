/*
 * Handles taps on a local route note row and passes the bound note bean to one of three adapter
 * callbacks, chosen by kind: route, media or location.
 */
package unnamed;

import android.view.View;

import cn.solmeza.tanxian.app.data.model.RoadBookLocalRouteNoteBean;
import cn.solmeza.tanxian.app.ui.adapter.RoadBookLocalRouteNoteAdapter;

import kotlin.jvm.functions.Function1;

public final class RoadBookLocalRouteNoteClickListener implements View.OnClickListener {
    /**
     * 0 is route and 1 is media; 2 and any other value go to location.
     */
    public final int kind;
    public final RoadBookLocalRouteNoteAdapter adapter;
    /**
     * This reference is fixed when the row is bound, so showing a different bean needs a new
     * listener.
     */
    public final RoadBookLocalRouteNoteBean bean;

    public RoadBookLocalRouteNoteClickListener(RoadBookLocalRouteNoteAdapter roadBookLocalRouteNoteAdapter, RoadBookLocalRouteNoteBean roadBookLocalRouteNoteBean, int i) {
        this.kind = i;
        this.adapter = roadBookLocalRouteNoteAdapter;
        this.bean = roadBookLocalRouteNoteBean;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RoadBookLocalRouteNoteBean roadBookLocalRouteNoteBean = this.bean;
        RoadBookLocalRouteNoteAdapter roadBookLocalRouteNoteAdapter = this.adapter;
        // Each branch reads its callback from the adapter at tap time, so a callback assigned
        // after binding still fires, and an unset one makes the tap a no-op instead of a
        // NullPointerException.
        switch (this.kind) {
            case 0:
                Function1 routeClick = roadBookLocalRouteNoteAdapter.getOnRouteClick();
                if (routeClick != null) {
                    routeClick.invoke(roadBookLocalRouteNoteBean);
                    return;
                }
                return;
            case 1:
                Function1 mediaClick = roadBookLocalRouteNoteAdapter.getOnMediaClick();
                if (mediaClick != null) {
                    mediaClick.invoke(roadBookLocalRouteNoteBean);
                    return;
                }
                return;
            default:
                Function1 locationClick = roadBookLocalRouteNoteAdapter.getOnLocationClick();
                if (locationClick != null) {
                    locationClick.invoke(roadBookLocalRouteNoteBean);
                    return;
                }
                return;
        }
    }
}
