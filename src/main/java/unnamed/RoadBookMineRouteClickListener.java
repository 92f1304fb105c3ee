/*
 * Click listener for a route item that hands the bound route bean to one of four optional
 * callbacks held by the adapter, picked by caseId. Case 0 uses the visibility handler, 1
 * onSelectionChanged, 2 the action handler, and any other value onStatusChange. Each callback is
 * fetched from the adapter on every click, so one assigned after the listener was created still
 * takes effect.
 */
package unnamed;

import android.view.View;

import cn.solmeza.tanxian.app.data.model.RoadBookMineRouteBean;
import cn.solmeza.tanxian.app.ui.adapter.RoadBookMineRouteAdapter;

import kotlin.jvm.functions.Function1;

public final class RoadBookMineRouteClickListener implements View.OnClickListener {
    public final int caseId;
    public final RoadBookMineRouteAdapter adapter;
    public final RoadBookMineRouteBean bean;

    public RoadBookMineRouteClickListener(RoadBookMineRouteAdapter roadBookMineRouteAdapter, RoadBookMineRouteBean roadBookMineRouteBean, int caseId) {
        this.caseId = caseId;
        this.adapter = roadBookMineRouteAdapter;
        this.bean = roadBookMineRouteBean;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int caseId = this.caseId;
        // The bean is fixed when the listener is created, so a view showing a different bean needs
        // a new listener for clicks to report that bean.
        RoadBookMineRouteBean roadBookMineRouteBean = this.bean;
        RoadBookMineRouteAdapter roadBookMineRouteAdapter = this.adapter;
        switch (caseId) {
            case 0:
                RoadBookUnpublishedRouteFunction roadBookUnpublishedRouteFunction = roadBookMineRouteAdapter.getVisibilityHandler();
                // A null handler makes the click a silent no-op, and the same holds in every case
                // below.
                if (roadBookUnpublishedRouteFunction != null) {
                    roadBookUnpublishedRouteFunction.invoke(roadBookMineRouteBean);
                    return;
                }
                return;
            case 1:
                Function1 function1 = roadBookMineRouteAdapter.getOnSelectionChanged();
                if (function1 != null) {
                    function1.invoke(roadBookMineRouteBean);
                    return;
                }
                return;
            case 2:
                RoadBookUnpublishedRouteFunction roadBookUnpublishedRouteFunction2 = roadBookMineRouteAdapter.getActionHandler();
                if (roadBookUnpublishedRouteFunction2 != null) {
                    roadBookUnpublishedRouteFunction2.invoke(roadBookMineRouteBean);
                    return;
                }
                return;
            default:
                Function1 function12 = roadBookMineRouteAdapter.getOnStatusChange();
                if (function12 != null) {
                    function12.invoke(roadBookMineRouteBean);
                    return;
                }
                return;
        }
    }
}
