package cn.solmeza.tanxian.baselib.ui.list

import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import unnamed.RefreshLoadMoreListener

/**
 * Tracks paging state for one list. Requests go out through listener, and results return via
 * onPageLoaded.
 */
class RefreshLoadMoreHost<T>(
    private val refreshLayout: RefreshLayout,
    private val adapter: PagingListAdapter<T>,
    private val pageSize: Int,
) {
    /**
     * With no listener set, page requests are dropped.
     */
    var listener: ((PageRequest) -> Unit)? = null

    var nextPage: Int = 1
        private set

    private var hasMore: Boolean = true

    fun bindRefreshLayout() {
        refreshLayout.c()
        // True only when the list has items and more pages remain.
        val enableLoadMore = adapter.itemCount > 0 && hasMore
        val smartRefreshLayout = refreshLayout as SmartRefreshLayout
        smartRefreshLayout.e(enableLoadMore)
        // Hook this host's paging callbacks into the layout.
        smartRefreshLayout.e0 = RefreshLoadMoreListener(this)
        smartRefreshLayout.x(RefreshLoadMoreListener(this))
    }

    fun startLoading(trigger: PageLoadTrigger) {
        finishLoading(trigger)
        refreshLayout.e(adapter.itemCount > 0 && hasMore)
    }

    fun finishLoading(trigger: PageLoadTrigger) {
        with(refreshLayout) {
            when (trigger) {
                PageLoadTrigger.INITIAL, PageLoadTrigger.REFRESH -> d()
                PageLoadTrigger.LOAD_MORE -> b()
            }
        }
    }

    fun loadInitialIfEmpty() {
        if (adapter.itemCount == 0) {
            // Page 1 is requested only while the list is empty, so a filled list is not reloaded.
            requestPage(PageLoadTrigger.INITIAL, 1)
        }
    }

    fun reset() {
        nextPage = 1
        hasMore = true
        refreshLayout.a(false)
        refreshLayout.e(adapter.itemCount > 0)
    }

    fun onPageLoaded(trigger: PageLoadTrigger, payload: PagePayload<T>) {
        val loadedItems = payload.items
        when (trigger) {
            PageLoadTrigger.INITIAL, PageLoadTrigger.REFRESH -> adapter.replaceItems(loadedItems)
            PageLoadTrigger.LOAD_MORE -> adapter.appendItems(loadedItems)
        }

        hasMore = payload.hasMore
        // If page 3 arrives with hasMore, nextPage becomes 4. Without more data it stays 3.
        nextPage = if (hasMore) payload.page + 1 else payload.page

        finishLoading(trigger)
        refreshLayout.e(adapter.itemCount > 0 && hasMore)
    }

    fun requestPage(trigger: PageLoadTrigger, page: Int) {
        when (trigger) {
            PageLoadTrigger.INITIAL, PageLoadTrigger.REFRESH -> {
                // Initial and refresh reset paging state before the request goes out, while
                // load-more keeps it.
                nextPage = 1
                hasMore = true
                refreshLayout.a(false)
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
