/*
 * Lists the routes that RoadBookMineRouteViewModel returns for list type 1. These are either local
 * copies (non-blank localMainId) or server routes. Row taps drive the delete, archive, review and
 * publish flows. Page requests from RefreshLoadMoreHost all go through loadPage, and results come
 * back on pageEvents. Route operations report on actionEvents, and most of them reload the first
 * page. formatRouteTime reformats audit times for dialogs. routeStatusTextRes decides both a
 * status label and whether a local route goes to the publish sheet. showPublishDialog builds a
 * bottom sheet whose content and confirm action depend on a mode chosen from the route and the
 * requested action.
 */
package cn.solmeza.tanxian.app.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.LinearLayoutManager
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.data.model.RoadBookLocalUploadState
import cn.solmeza.tanxian.app.data.model.RoadBookMineRouteBean
import cn.solmeza.tanxian.app.databinding.DialogRoadBookPublishReviewBinding
import cn.solmeza.tanxian.app.databinding.FragmentRoadBookMineRouteListBinding
import cn.solmeza.tanxian.app.router.AppNavigator
import cn.solmeza.tanxian.app.ui.activity.RoadBookRouteDetailActivity
import cn.solmeza.tanxian.app.ui.activity.RoadBookUnpublishedRouteEditActivity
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
import unnamed.MultiActionClickListener2
import unnamed.RoadBookUnpublishedRouteFunction
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Patterns are tried in order, and the first strict parse that consumes the whole text wins. A
 * value with seconds matches the first or third pattern; one without falls through to the second
 * or fourth.
 */
private val routeTimePatterns = listOf(
    "yyyy-MM-dd HH:mm:ss",
    "yyyy-MM-dd HH:mm",
    "yyyy.MM.dd HH:mm:ss",
    "yyyy.MM.dd HH:mm"
)

// Parses the text strictly with each known pattern; returns the trimmed text unchanged when none matches.
fun formatRouteTime(text: String): String {
    val value = text.trim()
    if (value.isBlank()) {
        return ""
    }
    val date = routeTimePatterns.firstNotNullOfOrNull { pattern ->
        val format = SimpleDateFormat(pattern, Locale.CHINA)
        format.isLenient = false
        // The position must reach the end of the text. For example, an HH:mm pattern stops before
        // the seconds of an HH:mm:ss value, so that pattern is rejected for it.
        val position = ParsePosition(0)
        format.parse(value, position)?.takeIf { position.index == value.length }
    } ?: return value
    // The output uses dots and drops seconds, so yyyy-MM-dd HH:mm:ss input comes back as
    // yyyy.MM.dd HH:mm.
    return SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.CHINA).format(date)
}

// Label string resource for a route that has an id; null when the id is blank.
fun routeStatusTextRes(bean: RoadBookMineRouteBean): Int? {
    // A non-null result also marks a local route. The APPLY click sends such routes to the publish
    // sheet, and LOCAL_PUBLISH_PREREQUISITE mode depends on the result being non-null.
    if (bean.localMainId.isBlank()) {
        return null
    }
    // Status 1 picks one label. Every other status, including unknown values, picks the other.
    if (bean.status == 1) {
        return 2131953049
    }
    return 2131953079
}


@AndroidEntryPoint
class RoadBookUnpublishedRouteFragment : Hilt_RoadBookUnpublishedRouteFragment<FragmentRoadBookMineRouteListBinding, RoadBookMineRouteViewModel>() {
    @Inject
    lateinit var navigator: AppNavigator

    /**
     * Built with 1, the same value loadPage sends as the list type.
     */
    private val adapter = RoadBookMineRouteAdapter(1)
    private lateinit var refreshHost: RefreshLoadMoreHost<RoadBookMineRouteBean>
    /**
     * Each field holds the one open sheet of its kind. A new sheet dismisses the old one, and a
     * sheet's dismiss listener clears the field only if the field still points to that sheet.
     */
    private var reviewDialog: CommonBottomSheetDialog? = null
    private var applyDialog: CommonBottomSheetDialog? = null
    private var rejectedDialog: CommonBottomSheetDialog? = null
    /**
     * True while the next onResume should be skipped because initViews has just requested the
     * first page.
     */
    private var ignoreNextResume = true

    private val viewModel: RoadBookMineRouteViewModel
        get() = getViewModel() as RoadBookMineRouteViewModel

    override fun getViewModelClass(): Class<RoadBookMineRouteViewModel> =
        RoadBookMineRouteViewModel::class.java

    override fun isDiscoverFragment(): Boolean = true

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentRoadBookMineRouteListBinding {
        return FragmentRoadBookMineRouteListBinding.inflate(inflater, container, false)
    }

    override fun initViews() {
        // Re-armed before the initial load so the following onResume does not request the same
        // first page again.
        ignoreNextResume = true
        refreshHost.loadInitialIfEmpty()
    }

    override fun initWithBundle(savedInstanceState: Bundle?) {
        val refreshLayout = binding.refreshLayout
        refreshLayout.setHeaderHeight(52.0F)
        // Load-more is off, so this list is fetched only by the initial load, pull-to-refresh and
        // loadPage reloads.
        refreshLayout.setEnableLoadMore(false)
        refreshLayout.setEnableAutoLoadMore(false)
        adapter.onSelectionChanged = { route ->
            if (RoadBookLocalUploadState.isUploadActive(route.localUploadState)) {
                showToast(getString(R.string.road_book_mine_route_upload_processing))
            } else {
                val id = route.title.orEmpty().trim().ifBlank {
                    getString(R.string.road_book_mine_route_default_title)
                }
                // On confirm, a route with no local id is deleted on the server by id. Otherwise,
                // the local copy is deleted by localMainId.
                CommonDialogs.showConfirmDialog(
                    context = requireContext(),
                    spec = ConfirmDialogSpec(
                        title = getString(R.string.road_book_mine_route_delete_title),
                        message = getString(R.string.road_book_mine_route_delete_message, id),
                        confirmText = getString(R.string.road_book_mine_route_delete_confirm)
                    ),
                    onConfirm = {
                        if (route.localMainId.isBlank()) viewModel.deleteRoute(route.id) else viewModel.deleteLocalRoute(route.localMainId)
                    },
                    onceAction = null
                )
            }
        }
        adapter.visibilityHandler = RoadBookUnpublishedRouteFunction(this, 0)
        adapter.actionHandler = RoadBookUnpublishedRouteFunction(this, 1)
        adapter.onStatusChange = { route ->
            viewModel.editRoute(route)
        }
        adapter.onItemClick = { route, action ->
            when (action) {
                MineRouteArchiveClickAction.APPLY -> {
                    // Checked first, so no dialog opens during an upload.
                    if (RoadBookLocalUploadState.isUploadActive(route.localUploadState)) {
                        showToast(getString(R.string.road_book_mine_route_upload_processing))
                    } else if (routeStatusTextRes(route) != null) {
                        // Reached only when routeStatusTextRes is non-null, which means a local
                        // route. PUBLISH with a local id opens the sheet in
                        // LOCAL_PUBLISH_PREREQUISITE mode.
                        showPublishDialog(route, RoadBookRouteAction.PUBLISH)
                    } else {
                        // Only server routes reach this branch. Archiving also needs a positive id
                        // and archiveStatus 0; any other route gets a data-error toast.
                        if (route.localMainId.isNullOrBlank() && route.id > 0 && route.archiveStatus == 0) {
                            applyDialog?.dismiss()
                            applyDialog = createApplyDialog(
                                context = requireContext(),
                                applicantName = route.title,
                                onConfirm = { viewModel.applyRouteArchive(route.id) }
                            )
                            // The identity check keeps a replaced dialog's late dismissal from
                            // clearing the newer dialog stored in applyDialog.
                            applyDialog?.setOnDismissListener {
                                if (applyDialog === it) applyDialog = null
                            }
                        } else {
                            showToast("路书数据异常")
                        }
                    }
                }

                MineRouteArchiveClickAction.VIEW_REJECTED_REASON -> {
                    rejectedDialog?.dismiss()
                    // Confirming applies for archiving again with the same id. The confirm text is
                    // the audit time passed through formatRouteTime.
                    rejectedDialog = createRejectedDialog(
                        context = requireContext(),
                        userName = route.title,
                        reason = route.archiveReason,
                        confirmText = formatRouteTime(route.auditTime.orEmpty()),
                        onConfirm = { viewModel.applyRouteArchive(route.id) },
                        // 联系客服 (DispatchingSupplier branch 8).
                        onContact = { navigator.openCustomerContact(requireContext()) }
                    )
                    rejectedDialog?.setOnDismissListener {
                        if (rejectedDialog === it) rejectedDialog = null
                    }
                }

                MineRouteArchiveClickAction.PAY_ARCHIVE_FEE -> {
                    // Also opens the publish sheet. For a server route (blank localMainId), that
                    // is REMOTE_REVIEW mode, with the state taken from auditStatus.
                    showPublishDialog(route, RoadBookRouteAction.PUBLISH)
                }

                MineRouteArchiveClickAction.VIEW_ARCHIVE -> {
                }

                else -> Unit
            }
        }
        adapter.listener = { route ->
            if (RoadBookLocalUploadState.isUploadActive(route.localUploadState)) {
                showToast(getString(R.string.road_book_mine_route_upload_processing))
            } else {
                // The local id is used only when it is non-blank and no upload is running.
                val localMainId = route.localMainId
                    .takeUnless(String?::isNullOrBlank)
                    ?.takeUnless { RoadBookLocalUploadState.isUploadActive(route.localUploadState) }
                // Local routes open the editor by localMainId. Server routes with a positive id
                // open the detail page. A row with neither does nothing.
                if (localMainId != null) {
                    startActivity(
                        Intent(requireContext(), RoadBookUnpublishedRouteEditActivity::class.java)
                            .putExtra("local_main_id", localMainId)
                    )
                } else if (route.localMainId.isNullOrBlank() && route.id > 0) {
                    startActivity(RoadBookRouteDetailActivity.createFromMineRoute(requireContext(), route))
                }
            }
        }
        binding.routeList.layoutManager = LinearLayoutManager(requireContext())
        binding.routeList.itemAnimator = null
        binding.routeList.adapter = adapter
        // All host requests go through loadPage, so every page is requested as list type 1.
        refreshHost = RefreshLoadMoreHost(
            refreshLayout = binding.refreshLayout,
            adapter = adapter,
            pageSize = 10
        ).also { host ->
            host.listener = { request -> loadPage(request) }
            host.bindRefreshLayout()
        }
        // This list never shows the login action in its empty view.
        binding.distanceText.isInvisible = true
        showEmptyState(null, false)
    }

    override fun onResume() {
        super.onResume()
        // Skips resumes that come before initWithBundle has created the host.
        if (!::refreshHost.isInitialized) return
        // Example: initViews sets the flag, the first onResume only clears it, and each later
        // onResume reloads page 1 with size 10.
        if (ignoreNextResume) {
            ignoreNextResume = false
        } else {
            loadPage(PageRequest(1, 10, PageLoadTrigger.REFRESH))
        }
    }

    override suspend fun onObserve(scope: CoroutineScope) {
        scope.launch {
            viewModel.pageEvents.collect { event ->
                when (event) {
                    is RoadBookMineRoutePageEvent.PageLoaded -> {
                        // The parent's type-1 title follows each page's noticeText. A blank value
                        // removes it, so the default title shows.
                        refreshHost.onPageLoaded(event.trigger, event.payload)
                        (parentFragment as? RoadBookMineFragment)?.setRouteTitle(1, event.noticeText)
                        // Only an empty initial or refreshed page shows the empty view. An empty
                        // load-more page just ends the list.
                        showEmptyState(isEmpty = event.trigger != PageLoadTrigger.LOAD_MORE && event.payload.items.isEmpty())
                        if (!event.warningMessage.isNullOrBlank()) {
                            showToast(event.warningMessage)
                        }
                    }

                    is RoadBookMineRoutePageEvent.PageFailed -> {
                        refreshHost.finishLoading(event.trigger)
                        (parentFragment as? RoadBookMineFragment)?.setRouteTitle(1, "")
                        // The network message shows only when nothing is listed. Existing rows
                        // stay, and the blank title resets the parent's header to its default.
                        if (adapter.itemCount == 0) {
                            showEmptyState(getString(R.string.road_book_mine_route_unpublished_network_error), true)
                        }
                        showToast(event.message)
                    }
                }
            }
        }
        scope.launch {
            viewModel.actionEvents.collect { event ->
                when (event) {
                    is RoadBookMineRouteActionEvent.RouteRemoved -> {
                        // A removed row is filtered out locally by route id and local id, with no
                        // reload.
                        adapter.filter(event.routeId, event.localMainId)
                        showEmptyState(isEmpty = adapter.itemCount == 0)
                        showToast(event.message)
                    }

                    is RoadBookMineRouteActionEvent.RouteSynchronized -> {
                        // Sync, review submission, archive application and upload-state changes
                        // all reload the first page, so rows show their new state.
                        showToast(event.message)
                        loadPage(PageRequest(1, 10, PageLoadTrigger.REFRESH))
                    }

                    is RoadBookMineRouteActionEvent.RouteReviewSubmitted -> {
                        showToast("已提交审核")
                        loadPage(PageRequest(1, 10, PageLoadTrigger.REFRESH))
                    }

                    is RoadBookMineRouteActionEvent.OpenLocalEditor -> {
                        // Local editing passes the local id. Remote editing passes the item itself
                        // as the remote_item extra.
                        startActivity(
                            Intent(requireContext(), RoadBookUnpublishedRouteEditActivity::class.java)
                                .putExtra("local_main_id", event.localMainId)
                        )
                    }

                    is RoadBookMineRouteActionEvent.OpenRemoteEditor -> {
                        startActivity(
                            Intent(requireContext(), RoadBookUnpublishedRouteEditActivity::class.java)
                                .putExtra("remote_item", event.item)
                        )
                    }

                    is RoadBookMineRouteActionEvent.RouteArchiveApplied -> {
                        showToast(event.message)
                        loadPage(PageRequest(1, 10, PageLoadTrigger.REFRESH))
                    }

                    is RoadBookMineRouteActionEvent.RouteUploadStateChanged -> {
                        loadPage(PageRequest(1, 10, PageLoadTrigger.REFRESH))
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        // All three sheets are dismissed and cleared before super so none outlives the view.
        applyDialog?.dismiss()
        applyDialog = null
        rejectedDialog?.dismiss()
        rejectedDialog = null
        reviewDialog?.dismiss()
        reviewDialog = null
        super.onDestroyView()
    }

    /**
     * title defaults to null, so callers that pass only isEmpty get the default texts.
     */
    private fun showEmptyState(title: String? = null, isEmpty: Boolean) {
        val binding = binding
        binding.emptyContainer.isGone = !isEmpty
        if (!isEmpty) return

        binding.titleText.text = title ?: getString(R.string.road_book_mine_route_unpublished_empty)
        binding.durationText.setText(R.string.road_book_mine_route_empty_subtitle)
        // A non-blank title hides the subtitle but keeps its space. The login action stays
        // invisible in every case.
        binding.durationText.isInvisible = !title.isNullOrBlank()
        binding.distanceText.isInvisible = true
    }

    fun loadPage(request: PageRequest) {
        // Every reload in this fragment comes through here and always uses list type 1.
        viewModel.requestMineRoutePage(1, request)
    }

    fun showPublishDialog(route: RoadBookMineRouteBean, action: RoadBookRouteAction) {
        // No sheet is built for a route whose upload is running.
        if (RoadBookLocalUploadState.isUploadActive(route.localUploadState)) {
            showToast(getString(R.string.road_book_mine_route_upload_processing))
            return
        }
        // Any open sheet is closed first. A fresh binding is inflated on each call, so views are
        // never shared between sheets.
        reviewDialog?.dismiss()
        val content = DialogRoadBookPublishReviewBinding.inflate(layoutInflater)
        // The route decides first: no local id means REMOTE_REVIEW whatever the action. A local
        // route uses LOCAL_SYNC only for SYNC and LOCAL_PUBLISH_PREREQUISITE otherwise.
        val dialogMode = when {
            route.localMainId.isNullOrBlank() -> RoadBookPublishDialogMode.REMOTE_REVIEW
            action == RoadBookRouteAction.SYNC -> RoadBookPublishDialogMode.LOCAL_SYNC
            else -> RoadBookPublishDialogMode.LOCAL_PUBLISH_PREREQUISITE
        }
        val remoteReviewState = if (dialogMode != RoadBookPublishDialogMode.REMOTE_REVIEW) {
            null
        } else {
            // auditStatus -1 and any value outside -1..2 map to REVIEWING. An unknown status such
            // as 7 still gets a sheet whose countText action is editRoute.
            when (route.auditStatus) {
                -1 -> RoadBookPublishReviewState.REVIEWING
                0 -> RoadBookPublishReviewState.READY
                1 -> RoadBookPublishReviewState.APPROVED
                2 -> RoadBookPublishReviewState.REJECTED
                else -> RoadBookPublishReviewState.REVIEWING
            }
        }
        when (dialogMode) {
            RoadBookPublishDialogMode.LOCAL_PUBLISH_PREREQUISITE -> {
                val id = route.title.orEmpty().trim().ifBlank { getString(R.string.road_book_mine_route_default_title) }
                // This mode implies a non-blank localMainId, which is exactly when
                // routeStatusTextRes returns a label, so requireNotNull holds.
                val statusTextId = requireNotNull(routeStatusTextRes(route)).toInt()
                content.titleText.setText(R.string.road_book_mine_route_local_publish_not_supported_title)
                content.coverImage.contentDescription =
                    getString(R.string.road_book_mine_route_local_publish_not_supported_message)
                content.hintText.text = id
                content.statusText.setText(statusTextId)
                content.statusText.isVisible = true
                content.reasonText.isGone = true
                content.descText.isGone = true
                content.rejectedButton.isGone = true
                // This mode only informs: the action row is hidden, and the dismiss button closes
                // the sheet.
                content.actionRow.isGone = true
                content.dismissButton.isVisible = true
            }

            RoadBookPublishDialogMode.LOCAL_SYNC -> {
                val id = route.title.orEmpty().trim().ifBlank { getString(R.string.road_book_mine_route_default_title) }
                content.titleText.setText(R.string.road_book_mine_route_sync_title)
                content.coverImage.contentDescription =
                    getString(R.string.road_book_mine_route_sync_message)
                content.hintText.text = getString(R.string.road_book_store_review_message, id)
                content.statusText.setText(R.string.road_book_mine_route_sync_status)
                content.statusText.isVisible = true
                content.reasonText.isGone = true
                content.descText.isGone = true
                content.rejectedButton.isGone = true
                // Shows the action row, with priceText as cancel and countText as confirm, and
                // hides the single dismiss button.
                content.actionRow.isVisible = true
                content.priceText.setText(R.string.road_book_mine_route_cancel)
                content.countText.setText(R.string.road_book_mine_route_sync_confirm)
                content.dismissButton.isGone = true
            }

            RoadBookPublishDialogMode.REMOTE_REVIEW -> {
                // remoteReviewState is always set when the mode is REMOTE_REVIEW, so
                // requireNotNull does not throw here.
                val reviewState = requireNotNull(remoteReviewState)
                val id = route.title.orEmpty().trim().ifBlank { getString(R.string.road_book_mine_route_default_title) }
                val isReady = reviewState == RoadBookPublishReviewState.READY
                val isRejected = reviewState == RoadBookPublishReviewState.REJECTED
                content.hintText.text = if (isRejected) {
                    val highlightedReason = getString(R.string.road_book_store_review_reason)
                    // For a rejected route, the hint is the review message, a space, then the
                    // reason label in red. EXCLUSIVE_EXCLUSIVE keeps the colour to exactly that
                    // appended label.
                    SpannableStringBuilder()
                        .append(getString(R.string.road_book_store_review_message, id))
                        .append(" ")
                        .append(
                            highlightedReason,
                            ForegroundColorSpan(requireContext().getColor(R.color.danger_red)),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                } else {
                    id
                }
                // When the route is rejected, the status line gives way to the reason and date
                // lines.
                content.statusText.isGone = isRejected
                content.statusText.setText(
                    when (reviewState) {
                        RoadBookPublishReviewState.READY -> R.string.road_book_store_review_reason_ready
                        RoadBookPublishReviewState.APPROVED -> R.string.road_book_store_review_status_approved
                        RoadBookPublishReviewState.REVIEWING -> R.string.road_book_mine_route_review_status
                        RoadBookPublishReviewState.REJECTED -> R.string.road_book_mine_route_review_status
                    }
                )
                content.reasonText.isVisible = isRejected
                // The reason falls back to a default string when the audit reason is null or
                // blank.
                content.reasonText.text =
                    route.auditReason.orEmpty().trim().ifBlank { getString(R.string.road_book_store_review_reason_empty) }
                val auditDate = formatRouteTime(route.auditTime.orEmpty())
                // The date line shows only for a rejected route with a non-blank audit time.
                // formatRouteTime returns an unparsed value unchanged, so other formats still
                // appear.
                content.descText.isVisible = isRejected && auditDate.isNotBlank()
                content.descText.text = getString(R.string.road_book_store_review_date, auditDate)
                content.rejectedButton.isVisible = isRejected
                // Only READY shows the two-button action row. Every other state shows the dismiss
                // button.
                content.actionRow.isVisible = isReady
                content.dismissButton.isVisible = !isReady
                // READY and REJECTED publish from countText; the other states keep the layout's 编辑.
                if (isReady || isRejected) content.countText.setText(
                    if (isReady) R.string.road_book_mine_route_publish else R.string.road_book_mine_route_republish
                )
            }
        }
        // The original bottom padding is captured once, so each inset pass sets the padding to
        // that value plus the navigation bar. For example, 16 + 48 = 64 every time, instead of
        // growing.
        val paddingBottom = content.optionThree.paddingBottom
        // Keep the sheet content above the navigation bar.
        ViewCompat.setOnApplyWindowInsetsListener(content.optionThree) { view, insets ->
            view.updatePadding(
                bottom = paddingBottom + insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            )
            insets
        }
        // The returned dialog may be null, so every handler below calls dialog?.
        val dialog = CommonDialogs.showBottomSheet(
            requireContext(),
            content.rootLayout,
            true,
            true
        )
        reviewDialog = dialog
        content.coverImage.setOnClickListener {
            dialog?.dismiss()
        }
        content.priceText.setOnClickListener {
            dialog?.dismiss()
        }
        // The confirm action depends on mode and state: LOCAL_SYNC syncs, READY and REJECTED
        // publish by id, and REVIEWING, APPROVED and the local-publish mode open editing. The
        // sheet is dismissed afterwards in every case.
        content.countText.setOnClickListener {
            when (dialogMode) {
                RoadBookPublishDialogMode.LOCAL_SYNC -> {
                    viewModel.syncLocalRoute(route)
                }

                RoadBookPublishDialogMode.REMOTE_REVIEW -> {
                    when (remoteReviewState) {
                        RoadBookPublishReviewState.READY -> {
                            viewModel.publishRoute(route.id)
                        }

                        RoadBookPublishReviewState.REVIEWING -> {
                            viewModel.editRoute(route)
                        }

                        RoadBookPublishReviewState.REJECTED -> {
                            viewModel.publishRoute(route.id)
                        }

                        RoadBookPublishReviewState.APPROVED -> {
                            viewModel.editRoute(route)
                        }

                        // Not reached in REMOTE_REVIEW, where the state is always set; this branch
                        // is required because the type is nullable.
                        null -> Unit
                    }
                }

                RoadBookPublishDialogMode.LOCAL_PUBLISH_PREREQUISITE -> {
                    viewModel.editRoute(route)
                }
            }
            dialog?.dismiss()
        }
        content.dismissButton.setOnClickListener {
            dialog?.dismiss()
        }
        // 联系客服 closes the sheet and opens the customer contact page (kind 2).
        content.submitText.setText(R.string.road_book_contact_service)
        content.submitText.setOnClickListener(MultiActionClickListener2(2, dialog, this))
        content.rejectedButton.setOnClickListener {
            dialog?.dismiss()
        }
        // Clears reviewDialog only if it still refers to this sheet, so a replaced sheet's late
        // dismissal leaves the newer one in place.
        dialog?.setOnDismissListener {
            if (reviewDialog === dialog) {
                reviewDialog = null
            }
        }
        // Requests an inset pass so the padding listener runs for the new sheet.
        content.optionThree.requestApplyInsets()
    }

}
