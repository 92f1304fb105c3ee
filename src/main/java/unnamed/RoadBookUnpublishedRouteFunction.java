/*
 * Adapts the unpublished-routes fragment to Kotlin Function1 callbacks, one class for three uses
 * picked by action. Actions 0 and 1 expect a RoadBookMineRouteBean and open the publish dialog in
 * SYNC or PUBLISH mode, while any other value expects a PageRequest and passes it to loadPage. The
 * argument is cast without checks, so it must match the action, and every branch returns Unit.
 */
package unnamed;

import cn.solmeza.tanxian.app.data.model.RoadBookMineRouteBean;
import cn.solmeza.tanxian.app.ui.fragment.RoadBookRouteAction;
import cn.solmeza.tanxian.app.ui.fragment.RoadBookUnpublishedRouteFragment;
import cn.solmeza.tanxian.baselib.ui.list.PageRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RoadBookUnpublishedRouteFunction implements Function1 {
    public final int action;
    public final RoadBookUnpublishedRouteFragment fragment;

    public RoadBookUnpublishedRouteFunction(RoadBookUnpublishedRouteFragment roadBookUnpublishedRouteFragment, int i) {
        this.action = i;
        this.fragment = roadBookUnpublishedRouteFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.action) {
            case 0:
                RoadBookMineRouteBean bean = (RoadBookMineRouteBean) obj;
                this.fragment.showPublishDialog(bean, RoadBookRouteAction.SYNC);
                return Unit.INSTANCE;
            case 1:
                RoadBookMineRouteBean bean2 = (RoadBookMineRouteBean) obj;
                this.fragment.showPublishDialog(bean2, RoadBookRouteAction.PUBLISH);
                return Unit.INSTANCE;
            default:
                PageRequest pageRequest = (PageRequest) obj;
                this.fragment.loadPage(pageRequest);
                return Unit.INSTANCE;
        }
    }
}
