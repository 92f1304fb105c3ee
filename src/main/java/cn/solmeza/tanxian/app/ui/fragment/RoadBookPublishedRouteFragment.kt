/*
 * Lists the routes that RoadBookMineRouteViewModel returns for list type 0, with pull-to-refresh
 * and load-more. From a row, the user can cancel a publish, apply for archiving, read a rejection
 * or open the editor. RefreshLoadMoreHost forwards page requests to requestMineRoutePage and gets
 * the resulting pageEvents back through onObserve. actionEvents from route operations either
 * reload the first page or drop the removed row locally. Each page result also sends a title under
 * type 0 to a parent RoadBookMineFragment, and a failure sends a blank one. After the initial
 * load, every later onResume refreshes the first page.
 */
package cn.solmeza.tanxian.app.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.data.model.RoadBookMineRouteBean
import cn.solmeza.tanxian.app.databinding.FragmentRoadBookMineRouteListBinding
import cn.solmeza.tanxian.app.router.AppNavigator
import cn.solmeza.tanxian.app.ui.adapter.MineRouteArchiveClickAction
import cn.solmeza.tanxian.app.ui.adapter.RoadBookMineRouteAdapter
import cn.solmeza.tanxian.app.ui.dialog.createApplyDialog
import cn.solmeza.tanxian.app.ui.dialog.createRejectedDialog
import cn.solmeza.tanxian.app.ui.viewmodel.RoadBookMineRouteActionEvent
import cn.solmeza.tanxian.app.ui.viewmodel.RoadBookMineRouteViewModel
import cn.solmeza.tanxian.app.ui.viewmodel.RoadBookMineRoutePageEvent
import cn.solmeza.tanxian.baselib.ui.dialog.CommonBottomSheetDialog
import cn.solmeza.tanxian.baselib.ui.dialog.CommonDialogs
import cn.solmeza.tanxian.baselib.ui.dialog.ConfirmDialogSpec
import cn.solmeza.tanxian.baselib.ui.list.PageLoadTrigger
import cn.solmeza.tanxian.baselib.ui.list.PageRequest
import cn.solmeza.tanxian.baselib.ui.list.RefreshLoadMoreHost
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@AndroidEntryPoint
class RoadBookPublishedRouteFragment : Hilt_RoadBookPublishedRouteFragment<FragmentRoadBookMineRouteListBinding, RoadBookMineRouteViewModel>() {

    @Inject
    lateinit var navigator: AppNavigator

    /**
     * These lambdas are created with the property but run only when the adapter invokes them.
     * requireContext, getString and viewModel are therefore read at that time, not during
     * construction.
     */
    private val adapter = RoadBookMineRouteAdapter(0).apply {
        // Asks for confirmation before cancelling a publish. A null or blank title is replaced by
        // the unnamed-route string in the message.
        onSelectionChanged = { route ->
            val routeName = route.title.orEmpty().trim().ifBlank { getString(R.string.road_book_unnamed_route) }
            CommonDialogs.showConfirmDialog(
                context = requireContext(),
                spec = ConfirmDialogSpec(
                    title = getString(R.string.road_book_cancel_publish_title),
                    message = getString(R.string.road_book_cancel_publish_message, routeName),
                    confirmText = getString(R.string.common_confirm)
                ),
                onConfirm = {
                    viewModel.cancelRoutePublish(route.id)
                },
                onceAction = null
            )
        }
        onItemClick = { route, actionType ->
            when (actionType) {
                MineRouteArchiveClickAction.APPLY -> {
                    // Archiving is offered only for a route with no local id, a positive server id
                    // and archiveStatus 0. Any other route gets a data-error toast.
                    if (route.localMainId.isBlank()
                        && route.id > 0
                        && route.archiveStatus == 0
                    ) {
                        // Dismissing first keeps at most one apply dialog open when the button is
                        // tapped twice.
                        applyDialog?.dismiss()
                        applyDialog = createApplyDialog(
                            context = requireContext(),
                            applicantName = route.title,
                            onConfirm = {
                                viewModel.applyRouteArchive(route.id)
                            })
                        // The identity check stops a late dismissal of a replaced dialog from
                        // clearing the field. If dialog A is dismissed after B was stored,
                        // applyDialog === A is false, so B stays.
                        applyDialog?.let { dialog ->
                            dialog.setOnDismissListener { if (applyDialog === dialog) applyDialog = null }
                        }

                    } else {
                        showToast("路书数据异常")
                    }
                }

                MineRouteArchiveClickAction.VIEW_REJECTED_REASON -> {
                    rejectedDialog?.dismiss()
                    // The confirm label shows the audit time passed through formatRouteTime, so
                    // yyyy-MM-dd HH:mm:ss text becomes yyyy.MM.dd HH:mm. Confirming only closes
                    // the dialog here.
                    rejectedDialog = createRejectedDialog(
                        context = requireContext(),
                        userName = route.title,
                        reason = route.archiveReason,
                        confirmText = formatRouteTime(route.auditTime.orEmpty()),
                        onConfirm = {
                            rejectedDialog?.dismiss()
                        },
                        // 联系客服 (DispatchingSupplier branch 5).
                        onContact = { navigator.openCustomerContact(requireContext()) },
                        confirmLabel = R.string.road_book_archive_rejected_ok)
                    // Uses the same identity check as the apply dialog, so only the current
                    // dialog's dismissal clears the field.
                    rejectedDialog?.let { dialog ->
                        dialog.setOnDismissListener { if (rejectedDialog === dialog) rejectedDialog = null }
                    }

                }

                else -> Unit
            }
        }
        listener = { route ->
            navigator.openRoadBookEditor(requireContext(), route)
        }
    }
    private lateinit var refreshHost: RefreshLoadMoreHost<RoadBookMineRouteBean>
    /**
     * Each field holds at most one open dialog. It is cleared by its own dismiss listener and in
     * onDestroyView.
     */
    @JvmField var applyDialog: CommonBottomSheetDialog? = null
    @JvmField var rejectedDialog: CommonBottomSheetDialog? = null
    /**
     * True while the next onResume should be skipped because a first-page load has just been
     * requested.
     */
    private var skipResumeRefresh = true

    private val viewModel: RoadBookMineRouteViewModel
        get() = getViewModel() as RoadBookMineRouteViewModel

    override fun getViewModelClass(): Class<RoadBookMineRouteViewModel> = RoadBookMineRouteViewModel::class.java

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentRoadBookMineRouteListBinding = FragmentRoadBookMineRouteListBinding.inflate(inflater, container, false)

    override fun initWithBundle(bundle: Bundle?) {

        binding.refreshLayout.apply {
            setFooterHeight(52f)
            // Keeps the footer from following the last row once the host reports no more data.
            setEnableFooterFollowWhenNoMoreData(false)
        }

        binding.routeList.layoutManager = LinearLayoutManager(requireContext())
        binding.routeList.itemAnimator = null
        binding.routeList.adapter = adapter
        refreshHost = RefreshLoadMoreHost(
            refreshLayout = binding.refreshLayout,
            adapter = adapter,
            pageSize = 10
        ).apply {
            // Every page request (initial, refresh or load-more) is sent for list type 0.
            listener = { request ->
                viewModel.requestMineRoutePage(0, request)
            }
            bindRefreshLayout()
        }

        binding.distanceText.setOnClickListener {
            navigator.openLogin(binding.distanceText.context)
        }
        showEmptyState(null, false)

    }

    override fun initViews() {
        // Re-armed so the onResume that follows this initial load does not send a second
        // first-page request.
        skipResumeRefresh = true
        refreshHost.loadInitialIfEmpty()
    }

    override suspend fun onObserve(scope: CoroutineScope) {
        scope.launch {
            viewModel.pageEvents.collect { event ->
                when (event) {
                    is RoadBookMineRoutePageEvent.PageLoaded -> {
                        // Besides filling the list, each loaded page updates the parent's type-0
                        // title with noticeText. A blank noticeText removes the stored title, so
                        // the parent's default returns.
                        refreshHost.onPageLoaded(event.trigger, event.payload)
                        (parentFragment as? RoadBookMineFragment)?.setRouteTitle(0, event.noticeText)
                        showEmptyState(
                            message = null,
                            show = event.trigger != PageLoadTrigger.LOAD_MORE && event.payload.items.isEmpty()
                        )
                        // A warning can arrive with a successful page. It is toasted only when it
                        // is not blank.
                        event.warningMessage
                            .takeIf { it.isNotBlank() }
                            ?.let(::showToast)
                    }

                    is RoadBookMineRoutePageEvent.PageFailed -> {
                        // The blank title sent next makes the parent fall back to its default
                        // header.
                        refreshHost.finishLoading(event.trigger)
                        (parentFragment as? RoadBookMineFragment)?.setRouteTitle(0, "")
                        // Rows already shown are kept after a failed refresh. The error message
                        // only replaces an empty list, and it hides the subtitle and login action.
                        if (adapter.itemCount == 0) {
                            showEmptyState(
                                message = getString(R.string.road_book_public_routes_empty),
                                show = true
                            )
                        }
                        showToast(event.message)
                    }
                }
            }
        }
        scope.launch {
            viewModel.actionEvents.collect { event ->
                when (event) {
                    is RoadBookMineRouteActionEvent.RouteArchiveApplied -> {
                        showToast(event.message)
                        // After an archive application, the first page is reloaded with the
                        // refresh trigger and the host's size of 10, so rows show fresh server
                        // data.
                        viewModel.requestMineRoutePage(
                            0,
                            PageRequest(1, 10, PageLoadTrigger.REFRESH)
                        )
                    }

                    is RoadBookMineRouteActionEvent.RouteSynchronized -> {
                        showToast(event.message)
                        viewModel.requestMineRoutePage(
                            0,
                            PageRequest(1, 10, PageLoadTrigger.REFRESH)
                        )
                    }

                    is RoadBookMineRouteActionEvent.RouteReviewSubmitted -> Unit

                    is RoadBookMineRouteActionEvent.RouteRemoved -> {
                        // A removed route is dropped from the adapter by route id and local id
                        // without a reload. The empty view is then recomputed from the remaining
                        // item count.
                        adapter.filter(event.routeId, event.localMainId)
                        showEmptyState(null, adapter.itemCount == 0)
                        showToast(event.message)
                    }

                    is RoadBookMineRouteActionEvent.OpenLocalEditor -> Unit

                    is RoadBookMineRouteActionEvent.OpenRemoteEditor -> Unit

                    is RoadBookMineRouteActionEvent.RouteUploadStateChanged -> Unit
                }
            }
        }
    }

    override fun onDestroyView() {
        // Dialogs are dismissed before super so none outlives the view it was opened from.
        applyDialog?.dismiss()
        applyDialog = null
        rejectedDialog?.dismiss()
        rejectedDialog = null
        super.onDestroyView()
    }


    override fun isDiscoverFragment(): Boolean {
        return true
    }


    /**
     * 只有在首次绑定完成后，才允许 resume 补做一次静默刷新。
     */
    override fun onResume() {
        super.onResume()
        // 列表尚未初始化时，onResume 不补发请求。
        if (!::refreshHost.isInitialized) return
        // Example: initViews sets the flag, the first onResume clears it and returns, and the next
        // onResume sends PageRequest(1, 10, REFRESH).
        if (skipResumeRefresh) {
            skipResumeRefresh = false
            return
        }
        viewModel.requestMineRoutePage(
            0,
            PageRequest(1, 10, PageLoadTrigger.REFRESH)
        )
    }

    /**
     * 切换空状态视图；message 为空时显示默认文案和操作入口。
     */
    private fun showEmptyState(message: String?, show: Boolean) {
        // GONE removes the whole container. The early return leaves its texts untouched while it
        // is hidden.
        binding.emptyContainer.visibility = if (show) View.VISIBLE else View.GONE
        if (!show) {
            return
        }
        // A non-blank message counts as custom and hides the subtitle and login action with
        // INVISIBLE, which keeps their space. With a null message, both stay visible under the
        // default title.
        val hasCustomMessage = !message.isNullOrBlank()
        binding.titleText.text = message ?: getString(R.string.road_book_list_empty)
        binding.durationText.setText(R.string.road_book_list_empty_sub)
        binding.durationText.visibility = if (hasCustomMessage) View.INVISIBLE else View.VISIBLE
        binding.distanceText.visibility = if (hasCustomMessage) View.INVISIBLE else View.VISIBLE
    }
}
