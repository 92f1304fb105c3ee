/*
 * Connects a SmartRefreshLayout's refresh and load-more gestures to a paging host. Refresh always
 * requests page 1, and load-more requests the host's next page while the host reports more data.
 */
package unnamed;

import cn.solmeza.tanxian.baselib.ui.list.PageLoadTrigger;
import cn.solmeza.tanxian.baselib.ui.list.RefreshLoadMoreHost;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class RefreshLoadMoreListener implements OnRefreshListener, OnLoadMoreListener {
    public final RefreshLoadMoreHost host;

    public RefreshLoadMoreListener(RefreshLoadMoreHost host) {
        this.host = host;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Page numbering starts at 1 here, and the trigger tells the host this is a refresh.
        host.requestPage(PageLoadTrigger.REFRESH, 1);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (host.getHasMore()) {
            host.requestPage(PageLoadTrigger.LOAD_MORE, host.getNextPage());
            return;
        }
        // With nothing left to load, the pending load-more is finished and load-more is disabled,
        // so further pulls stop firing it. The cast assumes the host's layout is a
        // SmartRefreshLayout.
        host.getRefreshLayout().finishLoadMore();
        ((SmartRefreshLayout) host.getRefreshLayout()).setEnableLoadMore(false);
    }
}
