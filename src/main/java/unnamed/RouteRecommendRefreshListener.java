/*
 * Single listener for the official route recommendation screen's refresh layout, implementing both
 * OnRefreshListener and OnLoadMoreListener. It works only through the activity's binding, uiState
 * and HomeOfficialRouteRecommendViewModel. f always asks for fresh plans, while d asks for the
 * next page or calls n on the layout, depending on paging state.
 */
package unnamed;

import cn.solmeza.tanxian.app.databinding.ActivityHomeOfficialRouteRecommendBinding;
import cn.solmeza.tanxian.app.ui.activity.HomeOfficialRouteRecommendActivity;
import cn.solmeza.tanxian.app.ui.viewmodel.HomeOfficialRouteRecommendViewModel;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class RouteRecommendRefreshListener implements OnRefreshListener, OnLoadMoreListener {
   public final HomeOfficialRouteRecommendActivity activity;

   public RouteRecommendRefreshListener(HomeOfficialRouteRecommendActivity activity) {
      this.activity = activity;
   }

   @Override
   public void f(RefreshLayout layout) {
      ((ActivityHomeOfficialRouteRecommendBinding)this.activity.getBinding()).refreshLayout.a(false);
      ((HomeOfficialRouteRecommendViewModel)this.activity.getViewModel()).refreshPlans();
   }

   @Override
   public void d(RefreshLayout layout) {
      // Loads the next page only while more data is available
      if (this.activity.uiState.paging.hasMore) {
         ((HomeOfficialRouteRecommendViewModel)this.activity.getViewModel()).loadMore();
      } else {
         ((ActivityHomeOfficialRouteRecommendBinding)this.activity.getBinding()).refreshLayout.n();
      }
   }
}
