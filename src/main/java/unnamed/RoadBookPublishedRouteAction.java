/*
 * Binds one route from the published-routes list to a no-argument action on the fragment's view
 * model. Kind 0 deletes the route by id, and any other kind starts editing it. The route and
 * fragment are captured at construction, so the action still targets that route if it runs later.
 */
package unnamed;

import cn.solmeza.tanxian.app.data.model.RoadBookMineRouteBean;
import cn.solmeza.tanxian.app.ui.fragment.RoadBookPublishedRouteFragment;
import cn.solmeza.tanxian.app.ui.viewmodel.RoadBookMineRouteViewModel;
import cn.solmeza.tanxian.baselib.ui.BaseVmFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RoadBookPublishedRouteAction implements Function0 {
    public final int kind;
    public final RoadBookMineRouteBean route;
    public final RoadBookPublishedRouteFragment fragment;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        RoadBookMineRouteBean roadBookMineRouteBean = this.route;
        BaseVmFragment fragment = this.fragment;
        switch (this.kind) {
            // Deletion passes only the id, while the edit branch below passes the whole bean.
            case 0:
                ((RoadBookMineRouteViewModel) ((BaseVmFragment) fragment).getViewModel()).deleteRoute(roadBookMineRouteBean.getId());
                return unit;
            default:
                ((RoadBookMineRouteViewModel) ((BaseVmFragment) fragment).getViewModel()).editRoute(roadBookMineRouteBean);
                return unit;
        }
    }

    public RoadBookPublishedRouteAction(RoadBookPublishedRouteFragment roadBookPublishedRouteFragment, RoadBookMineRouteBean roadBookMineRouteBean, int i) {
        this.kind = i;
        this.fragment = roadBookPublishedRouteFragment;
        this.route = roadBookMineRouteBean;
    }
}
