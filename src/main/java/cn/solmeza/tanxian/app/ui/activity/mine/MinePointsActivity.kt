/*
 * Shows the user's points total and a paged list of points records, filtered by a row of tabs.
 * Filter changes, pull-to-refresh and load-more all send a PageRequest to
 * viewModel.requestRecordsWithDialog. Results return as page events, which are handed to
 * RefreshLoadMoreHost and also decide whether the list or the empty/failure text is shown. The
 * total is taken from the view model's state flow. refreshHost is lateinit and is set in
 * initWithBundle, so tab changes and page events must only arrive after that.
 */
package cn.solmeza.tanxian.app.ui.activity.mine

import cn.solmeza.tanxian.app.data.model.MineIntegralRecordBean
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.databinding.ActivityMinePointsBinding
import cn.solmeza.tanxian.app.router.AppNavigator
import cn.solmeza.tanxian.app.ui.adapter.MineIntegralRecordAdapter
import cn.solmeza.tanxian.app.ui.viewmodel.MineIntegralFilter
import cn.solmeza.tanxian.app.ui.viewmodel.MinePointsPageEvent
import cn.solmeza.tanxian.app.ui.viewmodel.MinePointsViewModel
import cn.solmeza.tanxian.baselib.ui.list.PageLoadTrigger
import cn.solmeza.tanxian.baselib.ui.list.PageRequest
import cn.solmeza.tanxian.baselib.ui.list.RefreshLoadMoreHost
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.MinePointsClickListener

@AndroidEntryPoint
class MinePointsActivity : Hilt_MinePointsActivity<ActivityMinePointsBinding, MinePointsViewModel>() {
    @Inject
    lateinit var navigator: AppNavigator

    private val recordAdapter = MineIntegralRecordAdapter()
    private lateinit var refreshHost: RefreshLoadMoreHost<MineIntegralRecordBean>
    /**
     * Stays false until the first onResume, which decides between bootstrap and a summary-only
     * refresh.
     */
    private var loaded = false

    override fun getViewModelClass(): Class<*> = MinePointsViewModel::class.java

    private val viewModel get() = getViewModel() as MinePointsViewModel
    override fun isAdventureRecordMenu(): Boolean = true

    override fun createBinding(inflater: LayoutInflater): ActivityMinePointsBinding =
        ActivityMinePointsBinding.inflate(inflater)

    override fun initWithBundle(savedInstanceState: Bundle?) {
        setLightStatusBar(true)
        binding.title.setTitle(getString(R.string.mine_points))
        binding.title.setStatusBarInsetEnabled(true)

        // Tabs are added in enum order, so a tab's position is the index of its filter in
        // MineIntegralFilter.entries.
        MineIntegralFilter.entries.forEach { filter ->
            binding.tlFilter.addTab(binding.tlFilter.newTab().setText(filter.label))
        }
        binding.tlFilter.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val selected = MineIntegralFilter.entries.indexOf(viewModel.state.value.selectedFilter)
                // Selecting the tab that already matches the state's filter causes no reload.
                if (tab.position == selected) return
                viewModel.mutableState.update {
                    // A position outside the entries falls back to ALL.
                    it.copy(selectedFilter = MineIntegralFilter.entries.getOrElse(tab.position) { MineIntegralFilter.ALL })
                }
                // The host is reset and the empty text hidden before page 1 of the new filter is
                // requested.
                refreshHost.reset()
                showEmptyState("", false)
                // Page size matches RECORDS_PAGE_SIZE, which the host uses for its own requests.
                viewModel.requestRecordsWithDialog(PageRequest(page = 1, pageSize = 10, trigger = PageLoadTrigger.REFRESH))
            }

            override fun onTabUnselected(tab: TabLayout.Tab) = Unit

            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        })

        binding.refreshLayout.apply {
            setHeaderHeight(64f)
            setHeaderTriggerRate(1f)
            autoRefresh()
            setDragRate(0.76f)
            setReboundDuration(220)
            setDisableContentWhenLoading(false)
            setDisableContentWhenRefresh(false)
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.adapter = recordAdapter

        val host = RefreshLoadMoreHost(
            refreshLayout = binding.refreshLayout,
            adapter = recordAdapter,
            pageSize = RECORDS_PAGE_SIZE,
        )
        // Refresh and load-more requests from the host go through the same view model call as a
        // filter change.
        host.listener = { request -> viewModel.requestRecordsWithDialog(request) }
        host.bindRefreshLayout()
        refreshHost = host

        binding.btnInviteFriend.setOnClickListener { navigator.openInviteCode(this) }
        binding.btnInviteCode.setOnClickListener { navigator.openInviteCode(this) }
        binding.btnSignIn.setOnClickListener(MinePointsClickListener(this, 0))
        binding.btnLuckyDraw.setOnClickListener(MinePointsClickListener(this, 1))

        showEmptyState("", false)
    }

    override fun onResume() {
        super.onResume()
        // The first resume runs the full bootstrap. Later resumes, such as returning from the
        // invite screen, only refresh the summary.
        if (loaded) {
            viewModel.refreshIntegralSummary()
        } else {
            loaded = true
            viewModel.bootstrap()
        }
    }

    override suspend fun onObserve(scope: CoroutineScope) {
        scope.launch {
            viewModel.state.collect { state ->
                binding.tvTotalPoints.text = state.integral
            }
        }
        scope.launch {
            viewModel.pageEvents.collect { event ->
                when (event) {
                    is MinePointsPageEvent.PageLoaded -> {
                        refreshHost.onPageLoaded(event.trigger, event.payload)
                        // The empty text shows only when a refresh or first page has no items. For
                        // example, a load-more that returns 0 items keeps the earlier records
                        // visible.
                        showEmptyState(
                            getString(R.string.mine_no_points_records),
                            event.trigger != PageLoadTrigger.LOAD_MORE && event.payload.items.isEmpty(),
                        )
                    }

                    is MinePointsPageEvent.PageFailed -> {
                        refreshHost.finishLoadingAndUpdateLoadMore(event.trigger)
                        // The failure text replaces the list only when nothing is shown yet. If
                        // records are already present, only the toast appears.
                        if (recordAdapter.itemCount == 0) {
                            showEmptyState(getString(R.string.mine_points_records_load_failed), true)
                        }
                        showToast(event.message)
                    }
                }
            }
        }
    }

    /**
     * The empty text and the record list are never visible at the same time.
     */
    private fun showEmptyState(
        text: String,
        visible: Boolean,
    ) {
        binding.tvEmpty.text = text
        binding.tvEmpty.isVisible = visible
        binding.recyclerView.isVisible = !visible
    }

    private companion object {
        /**
         * Page size the host uses for refresh and load-more requests.
         */
        const val RECORDS_PAGE_SIZE = 10
    }
}
