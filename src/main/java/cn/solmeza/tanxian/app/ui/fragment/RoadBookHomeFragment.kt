/*
 * Shows a pull-to-refresh list of road book routes and opens a route when its row is tapped.
 * RefreshLoadMoreHost connects the refresh layout, the adapter and the view model. It sends page
 * requests to requestRoutePage. Each page event collected in onObserve is handed back to the host,
 * which fills the adapter and stops loading. The first page is requested once, on the first
 * onResume, after initWithBundle has built the host, and tvEmpty is set from every result.
 */
package cn.solmeza.tanxian.app.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.data.model.RoadBookRouteBean
import cn.solmeza.tanxian.app.databinding.FragmentRoadBookHomeBinding
import cn.solmeza.tanxian.app.router.AppNavigator
import cn.solmeza.tanxian.app.ui.adapter.RoadBookRouteAdapter
import cn.solmeza.tanxian.app.ui.viewmodel.RoadBookHomePageEvent
import cn.solmeza.tanxian.app.ui.viewmodel.RoadBookHomeViewModel
import cn.solmeza.tanxian.baselib.ui.list.PageLoadTrigger
import cn.solmeza.tanxian.baselib.ui.list.RefreshLoadMoreHost
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@AndroidEntryPoint
class RoadBookHomeFragment : Hilt_RoadBookHomeFragment<FragmentRoadBookHomeBinding, RoadBookHomeViewModel>() {

    @Inject
    lateinit var appNavigator: AppNavigator

    private val viewModelClass = RoadBookHomeViewModel::class.java

    private val viewModel: RoadBookHomeViewModel
        get() = getViewModel() as RoadBookHomeViewModel

    private val routeAdapter = RoadBookRouteAdapter()
    private lateinit var refreshHost: RefreshLoadMoreHost<RoadBookRouteBean>
    /**
     * Set on the first onResume, so later resumes, such as returning from an opened route, do not
     * call loadInitialIfEmpty again.
     */
    private var initialLoadRequested = false

    override fun getViewModelClass() = viewModelClass

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentRoadBookHomeBinding.inflate(inflater, container, false)

    override fun isDiscoverFragment() = true

    override fun initWithBundle(bundle: Bundle?) {
        binding.smartRefreshLayout.setHeaderHeight(52f)
        // Load-more is switched off, so pages arrive only through the initial load and
        // pull-to-refresh, even though the host is given a page size of 10.
        binding.smartRefreshLayout.setEnableLoadMore(false)
        binding.smartRefreshLayout.setEnableAutoLoadMore(false)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.adapter = routeAdapter
        routeAdapter.listener = { route ->
            appNavigator.openRoadBookRoute(requireContext(), route)
        }
        refreshHost = RefreshLoadMoreHost(
            refreshLayout = binding.smartRefreshLayout,
            adapter = routeAdapter,
            pageSize = 10
        ).apply {
            // The host calls requestRoutePage with each page request. Results come back later as
            // pageEvents, not as a return value.
            listener = viewModel::requestRoutePage
            bindRefreshLayout()
        }
        binding.tvEmpty.text = getString(R.string.layout_empty)
        binding.tvEmpty.visibility = View.GONE
    }

    override fun onResume() {
        super.onResume()
        if (!initialLoadRequested) {
            initialLoadRequested = true
            refreshHost.loadInitialIfEmpty()
        }
    }

    override suspend fun onObserve(coroutineScope: CoroutineScope) {
        coroutineScope.launch {
            viewModel.pageEvents.collect { event ->
                when (event) {
                    is RoadBookHomePageEvent.PageLoaded -> {
                        refreshHost.onPageLoaded(event.trigger, event.payload)
                        // An empty load-more page only marks the end of the list. Earlier rows
                        // stay, and the empty label appears only for an empty initial or refreshed
                        // page.
                        val showEmpty = event.trigger != PageLoadTrigger.LOAD_MORE && event.payload.items.isEmpty()
                        // The text is reset on every load because an earlier failure may have left
                        // the failure message in place.
                        binding.tvEmpty.text = getString(R.string.layout_empty)
                        binding.tvEmpty.visibility = if (showEmpty) View.VISIBLE else View.GONE
                    }
                    is RoadBookHomePageEvent.PageFailed -> {
                        refreshHost.finishLoading(event.trigger)
                        // The failure text appears only when nothing is listed, so rows from an
                        // earlier load stay on screen after a failed refresh.
                        if (routeAdapter.itemCount == 0) {
                            binding.tvEmpty.text = getString(R.string.layout_empty_failed)
                            binding.tvEmpty.visibility = View.VISIBLE
                        }
                        showToast(event.message)
                    }
                }
            }
        }
    }
}
