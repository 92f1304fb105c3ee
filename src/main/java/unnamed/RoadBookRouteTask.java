/*
 * A no-argument task that acts on one route of the unpublished road book list through the
 * fragment's view model. The constructor used sets the action. Passing route then fragment gives
 * 1, which deletes the route, and passing fragment then route gives 0, which calls
 * applyRouteArchive with the route id. Both paths return Unit.
 */
package unnamed;

import cn.solmeza.tanxian.baselib.ui.BaseVmFragment;
import cn.solmeza.tanxian.app.data.model.RoadBookMineRouteBean;
import cn.solmeza.tanxian.app.ui.fragment.RoadBookUnpublishedRouteFragment;
import cn.solmeza.tanxian.app.ui.viewmodel.RoadBookMineRouteViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class RoadBookRouteTask implements Function0 {
   public final int action;
   public final RoadBookMineRouteBean route;
   public final RoadBookUnpublishedRouteFragment fragment;

   public RoadBookRouteTask(RoadBookMineRouteBean route, RoadBookUnpublishedRouteFragment fragment) {
      this.action = 1;
      this.route = route;
      this.fragment = fragment;
   }

   public RoadBookRouteTask(RoadBookUnpublishedRouteFragment fragment, RoadBookMineRouteBean route) {
      this.action = 0;
      this.fragment = fragment;
      this.route = route;
   }

   @Override
   public final Object invoke() {
      Unit result;
      if (this.action != 0) {
         RoadBookMineRouteBean route = this.route;
         RoadBookUnpublishedRouteFragment fragment = this.fragment;
         String localMainId = route.getLocalMainId();
         // routes with a local id are deleted locally, others remotely
         if (!StringsKt.isBlank(localMainId)) {
            ((RoadBookMineRouteViewModel) ((BaseVmFragment) fragment).getViewModel()).deleteLocalRoute(route.getLocalMainId());
         } else {
            ((RoadBookMineRouteViewModel) ((BaseVmFragment) fragment).getViewModel()).deleteRoute(route.getId());
         }

         result = Unit.INSTANCE;
      } else {
         ((RoadBookMineRouteViewModel) ((BaseVmFragment) this.fragment).getViewModel()).applyRouteArchive(this.route.getId());
         result = Unit.INSTANCE;
      }

      return result;
   }
}
