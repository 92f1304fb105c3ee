/*
 * Connects the pull-to-refresh layout to paged address search. A refresh resets to page 1, marks
 * more pages as available and runs a fresh search. A load-more request moves to the next page and
 * searches again only when more pages remain and no search is in progress.
 */
package unnamed;

import cn.solmeza.tanxian.app.databinding.ActivityHomeAddressSearchBinding;
import cn.solmeza.tanxian.app.ui.activity.HomeAddressSearchActivity;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class SearchRefreshListener implements OnRefreshListener, OnLoadMoreListener {
    public final HomeAddressSearchActivity activity;

    public SearchRefreshListener(HomeAddressSearchActivity homeAddressSearchActivity) {
        this.activity = homeAddressSearchActivity;
    }

    @Override // com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
    public final void d(RefreshLayout refreshLayout) {
        int i = HomeAddressSearchActivity.DEFAULT_FLAG;
        HomeAddressSearchActivity homeAddressSearchActivity = this.activity;
        // If no pages remain or a search is still running, refreshLayout.b is called and the page
        // index stays where it was.
        if (homeAddressSearchActivity.hasMore && !homeAddressSearchActivity.searching) {
            // Advances the page before searchAddress(false) is called, so page 1 becomes 2.
            homeAddressSearchActivity.pageIndex++;
            homeAddressSearchActivity.searchAddress(false);
        } else {
            ((ActivityHomeAddressSearchBinding) homeAddressSearchActivity.getBinding()).refreshLayout.b();
        }
    }

    @Override // com.scwang.smart.refresh.layout.listener.OnRefreshListener
    public final void f(RefreshLayout refreshLayout) {
        int i = HomeAddressSearchActivity.DEFAULT_FLAG;
        HomeAddressSearchActivity homeAddressSearchActivity = this.activity;
        homeAddressSearchActivity.pageIndex = 1;
        // Setting hasMore back to true allows load-more again after an earlier search ran out of
        // pages.
        homeAddressSearchActivity.hasMore = true;
        homeAddressSearchActivity.searchAddress(true);
    }
}
