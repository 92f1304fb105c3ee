/*
 * Shows a paged, searchable list of rescue items that can be switched between two list types by a
 * fragment argument. initWithBundle sets up the views and builds a RefreshLoadMoreHost, and every
 * PageRequest from that host goes to loadPage. loadPage asks RescueViewModel for the page, passing
 * the current search text and the list-type flag. Results come back as pageEvents collected in
 * onObserve, which hands them to the host and switches between the list and the empty view. A
 * search action resets the host and loads again from the first page.
 */
package cn.solmeza.tanxian.app.ui.fragment

import cn.solmeza.tanxian.baselib.ui.BaseActivity
import cn.solmeza.tanxian.baselib.ui.BaseFragment
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import cn.solmeza.tanxian.app.data.model.MineRescueItemBean
import cn.solmeza.tanxian.app.databinding.FragmentRescueListBinding
import cn.solmeza.tanxian.app.ui.activity.MainActivity
import cn.solmeza.tanxian.app.ui.adapter.RescueTaskAdapter
import cn.solmeza.tanxian.app.ui.viewmodel.RescueListPageEvent
import cn.solmeza.tanxian.app.ui.viewmodel.RescueViewModel
import cn.solmeza.tanxian.baselib.ui.list.PageLoadTrigger
import cn.solmeza.tanxian.baselib.ui.list.PageRequest
import cn.solmeza.tanxian.baselib.ui.list.RefreshLoadMoreHost
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@AndroidEntryPoint
class RescueListFragment : Hilt_RescueListFragment<FragmentRescueListBinding, RescueViewModel>() {
    private val adapter = RescueTaskAdapter()
    /**
     * Assigned in initWithBundle, so initViews, onObserve and searches must not run before it.
     */
    internal lateinit var refreshHost: RefreshLoadMoreHost<MineRescueItemBean>
    /**
     * Makes initViews request the first page only once per fragment instance.
     */
    private var loadRequested = false

    override fun createBinding(
        inflater: LayoutInflater,
        group: ViewGroup?,
    ): FragmentRescueListBinding = FragmentRescueListBinding.inflate(inflater, group, false)

    override fun initWithBundle(bundle: Bundle?) {
        // Missing arguments or a missing flag count as false, which keeps the title views and
        // applies the top inset.
        if (arguments?.getBoolean(ARG_HIDE_CHILD_TITLE, false) == true) {
            binding.g.visibility = View.GONE
            binding.f.visibility = View.GONE
        } else {
            BaseFragment.applyTopInset(binding.g)
        }
        binding.e.apply {
            setHeaderHeight(64.0f)
            setHeaderTriggerRate(1.0f)
            autoRefresh()
            setDragRate(0.76f)
            setReboundDuration(220)
            setEnableOverScrollBounce(false)
            setEnableAutoLoadMore(false)
        }
        binding.d.apply {
            layoutManager = LinearLayoutManager(requireContext())
            itemAnimator = null
            adapter = this@RescueListFragment.adapter
        }
        adapter.itemClickListener = ::dialRescuePhone
        adapter.listener = ::openSosOnHomeTab
        refreshHost = RefreshLoadMoreHost(
            refreshLayout = binding.e,
            adapter = adapter,
            pageSize = if (arguments?.getInt(ARG_LIST_TYPE, 0) == 1) 15 else 10,
        ).apply {
            // The host calls this with each PageRequest it needs, and loadPage forwards it to the
            // view model.
            listener = { request -> loadPage(request) }
            bindRefreshLayout()
        }
        binding.b.setOnEditorActionListener { _, action, _ ->
            if (action == EditorInfo.IME_ACTION_SEARCH || action == EditorInfo.IME_ACTION_DONE) {
                requestSearch()
                true
            } else {
                false
            }.also { consumed ->
                if (consumed) (activity as? BaseActivity<*>)?.hideSoftInput(binding.b)
            }
        }
        // Start with the list visible until the first result decides otherwise.
        setEmptyState(false)
    }

    override fun initViews() {
        if (loadRequested) return
        loadRequested = true
        refreshHost.loadInitialIfEmpty()
    }

    private val viewModel get() = getViewModel() as RescueViewModel

    override fun getViewModelClass(): Class<RescueViewModel> = RescueViewModel::class.java

    override suspend fun onObserve(scope: CoroutineScope) {
        scope.launch {
            viewModel.pageEvents.collect { event ->
                when (event) {
                    is RescueListPageEvent.PageLoaded -> {
                        refreshHost.onPageLoaded(event.trigger, event.payload)
                        // The empty view appears only for an empty first page or refresh. For
                        // example, with 3 rows shown, a LOAD_MORE page with 0 items calls
                        // setEmptyState(false), so the rows stay visible.
                        setEmptyState(
                            event.trigger != PageLoadTrigger.LOAD_MORE &&
                                event.payload.items.isEmpty(),
                        )
                    }

                    is RescueListPageEvent.PageFailed -> {
                        refreshHost.finishLoadingAndUpdateLoadMore(event.trigger)
                        // After a failure, rows from earlier pages stay on screen; the empty view
                        // shows only when no rows remain.
                        if (adapter.itemCount == 0) setEmptyState(true)
                        showToast(event.message)
                    }
                }
            }
        }
    }

    private fun requestSearch() {
        // Resetting before the load makes the request start over with the keyword now in
        // binding.b.
        refreshHost.reset()
        setEmptyState(false)
        refreshHost.loadInitialIfEmpty()
    }

    private fun setEmptyState(empty: Boolean) {
        binding.c.isVisible = empty
        binding.d.isVisible = !empty
    }

    internal fun loadPage(request: PageRequest) {
        viewModel.requestRescueList(
            request = request,
            keyword = binding.b.text?.toString().orEmpty(),
            sosHelped = arguments?.getInt(ARG_LIST_TYPE, 0) == 1,
        )
    }

    private fun dialRescuePhone(bean: MineRescueItemBean) {
        // Trimming makes a whitespace-only number count as blank and removes padding from the URI,
        // so " 110 " becomes "tel:110".
        val phone = bean.phone.trim()
        if (phone.isBlank()) {
            showToast(getString(cn.solmeza.tanxian.app.R.string.empty_phone_number))
        } else {
            // ACTION_DIAL only opens the dialer with the number filled in, so no call is placed.
            startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
        }
    }

    private fun openSosOnHomeTab(bean: MineRescueItemBean) {
        (activity as? MainActivity)?.openRescueDetail(bean)
    }

    companion object {
        private const val ARG_LIST_TYPE = "arg_list_type"
        private const val ARG_HIDE_CHILD_TITLE = "arg_hide_child_title"
    }
}
