/*
 * Connects a pull-to-refresh layout to the adventure list screen, acting as both its load-more and
 * its refresh listener. d advances the screen's page index and then requests the list with false.
 * f asks the screen to refresh the list. Both methods ignore the RefreshLayout argument.
 */
package unnamed;

import cn.solmeza.tanxian.app.ui.activity.HomeAdventureListActivity;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class HomeAdventureRefreshListener
implements OnLoadMoreListener,
OnRefreshListener {
    public final HomeAdventureListActivity activity;

    public HomeAdventureRefreshListener(HomeAdventureListActivity homeAdventureListActivity) {
        this.activity = homeAdventureListActivity;
    }

    @Override
    public void d(RefreshLayout refreshLayout) {
        int flag = HomeAdventureListActivity.typeFlag;
        HomeAdventureListActivity homeAdventureListActivity = this.activity;
        // The page index is raised before the request is issued, and nothing here rolls it back.
        homeAdventureListActivity.pageIndex++;
        homeAdventureListActivity.requestList(false);
    }

    @Override
    public void f(RefreshLayout refreshLayout) {
        int flag = HomeAdventureListActivity.typeFlag;
        this.activity.refreshList();
    }
}
