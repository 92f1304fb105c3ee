/*
 * Keeps paging state for a list in a SmartRefreshLayout. requestPage sends a PageRequest to
 * listener, and the caller reports the result through onPageLoaded, which replaces or appends
 * items, records hasMore and nextPage, ends the matching refresh or load-more animation and
 * enables load-more only when the list is non-empty and more data exists. Initial and refresh
 * triggers reset the paging state before their request is sent.
 */
package cn.solmeza.tanxian.baselib.ui.list

import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import unnamed.RefreshLoadMoreListener

class RefreshLoadMoreHost<T>(
    val refreshLayout: RefreshLayout,
    private val adapter: PagingListAdapter<T>,
    private val pageSize: Int,
) {
    /**
     * While this is null, requestPage still resets the state but no load starts.
     */
    var listener: ((PageRequest) -> Unit)? = null

    var nextPage: Int = 1
        private set

    var hasMore: Boolean = true
        private set

    fun bindRefreshLayout() {
        refreshLayout.resetNoMoreData()
        val enableLoadMore = adapter.getItemCount() > 0 && hasMore
        // Requires the layout to be a SmartRefreshLayout; any other RefreshLayout makes this cast
        // throw.
        val smartRefreshLayout = refreshLayout as SmartRefreshLayout
        smartRefreshLayout.setEnableLoadMore(enableLoadMore)
        // Hook this host's paging callbacks into the layout.
        smartRefreshLayout.setOnRefreshListener(RefreshLoadMoreListener(this))
        smartRefreshLayout.setOnLoadMoreListener(RefreshLoadMoreListener(this))
    }

    fun finishLoadingAndUpdateLoadMore(trigger: PageLoadTrigger) {
        finishLoading(trigger)
        refreshLayout.setEnableLoadMore(adapter.getItemCount() > 0 && hasMore)
    }

    fun finishLoading(trigger: PageLoadTrigger) {
        with(refreshLayout) {
            when (trigger) {
                PageLoadTrigger.INITIAL, PageLoadTrigger.REFRESH -> finishRefresh()
                PageLoadTrigger.LOAD_MORE -> finishLoadMore()
            }
        }
    }

    fun loadInitialIfEmpty() {
        if (adapter.getItemCount() == 0) {
            requestPage(PageLoadTrigger.INITIAL, 1)
        }
    }

    fun reset() {
        nextPage = 1
        hasMore = true
        refreshLayout.setNoMoreData(false)
        refreshLayout.setEnableLoadMore(adapter.getItemCount() > 0)
    }

    fun onPageLoaded(trigger: PageLoadTrigger, payload: PagePayload<T>) {
        val loadedItems = payload.items
        when (trigger) {
            PageLoadTrigger.INITIAL, PageLoadTrigger.REFRESH -> adapter.replaceItems(loadedItems)
            PageLoadTrigger.LOAD_MORE -> adapter.appendItems(loadedItems)
        }

        hasMore = payload.hasMore
        // nextPage stays on the last page once nothing more exists: page 3 with hasMore true gives
        // 4, and with hasMore false gives 3.
        nextPage = if (hasMore) payload.page + 1 else payload.page

        finishLoading(trigger)
        refreshLayout.setEnableLoadMore(adapter.getItemCount() > 0 && hasMore)
    }

    fun requestPage(trigger: PageLoadTrigger, page: Int) {
        when (trigger) {
            PageLoadTrigger.INITIAL, PageLoadTrigger.REFRESH -> {
                // Initial and refresh loads restart paging at page 1 and clear the no-more-data
                // state first; the page that is sent comes from the argument, not from nextPage.
                nextPage = 1
                hasMore = true
                refreshLayout.setNoMoreData(false)
            }
            PageLoadTrigger.LOAD_MORE -> {}
        }

        listener?.invoke(
            PageRequest(
                page = page,
                pageSize = pageSize,
                trigger = trigger,
            )
        )
    }
}
