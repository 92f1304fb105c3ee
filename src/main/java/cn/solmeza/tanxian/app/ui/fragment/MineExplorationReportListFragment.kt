/*
 * Shows the user's own exploration reports in a pull-to-refresh list and turns row actions into
 * view model calls, confirmation dialogs, toasts or screen launches. The view model does the
 * loading and changes; this class renders each state it emits and reacts to its navigation events.
 * A load is started from initViews, from each pull-down and from every resume after the first, and
 * each passes pageSize. Actions that change a report ask for confirmation first, and a missing
 * report code is sent as an empty string.
 */
package cn.solmeza.tanxian.app.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager

import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.data.model.AdventureContentItemBean
import cn.solmeza.tanxian.app.data.model.MineReportingBean
import cn.solmeza.tanxian.app.databinding.FragmentMineReportingBinding
import cn.solmeza.tanxian.app.ui.activity.InformationSupplementActivity
import cn.solmeza.tanxian.app.ui.activity.InformationViewActivity
import cn.solmeza.tanxian.app.ui.activity.ReportingFormActivity
import cn.solmeza.tanxian.app.ui.activity.ViewOnlyReportingActivity
import cn.solmeza.tanxian.app.ui.adapter.MineReportingAction
import cn.solmeza.tanxian.app.ui.adapter.MineReportingAdapter
import cn.solmeza.tanxian.app.ui.dialog.ReportingVerificationScanDialog
import cn.solmeza.tanxian.app.ui.viewmodel.MineExplorationReportNavigationEvent
import cn.solmeza.tanxian.app.ui.viewmodel.MineExplorationReportUiState
import cn.solmeza.tanxian.app.ui.viewmodel.MineExplorationReportViewModel
import cn.solmeza.tanxian.baselib.common.util.GlideUtils
import cn.solmeza.tanxian.baselib.ui.dialog.CommonDialogs
import cn.solmeza.tanxian.baselib.ui.dialog.ConfirmDialogSpec

import com.scwang.smart.refresh.layout.listener.OnRefreshListener

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 我的探险上报列表页。
 */
@AndroidEntryPoint
class MineExplorationReportListFragment :
    Hilt_MineExplorationReportListFragment<FragmentMineReportingBinding, MineExplorationReportViewModel>() {

    /**
     * Redraws only the single row the adapter reports as changed, instead of the whole list.
     */
    private val adapter = MineReportingAdapter().apply {
        onItemChanged = { position -> notifyItemChanged(position) }
    }

    /**
     * Read once from the fragment arguments; with no arguments, or no value under the key, it is
     * 0, and that 0 is still passed to every load and action.
     */
    val pageSize by lazy(LazyThreadSafetyMode.NONE) { arguments?.getInt(ARG_PAGE_SIZE) ?: 0 }

    // 首次 onResume 跳过刷新，之后回到页面时再刷新列表。
    private var isFirstResume = true

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMineReportingBinding = FragmentMineReportingBinding.inflate(inflater, container, false)

    /**
     * The cast is unchecked, so it assumes the base class built the type named by
     * getViewModelClass.
     */
    private val viewModel get() = getViewModel() as MineExplorationReportViewModel

    override fun getViewModelClass(): Class<MineExplorationReportViewModel> = MineExplorationReportViewModel::class.java

    /**
     * Does the first load without the refresh flag, which is why the first onResume skips its own
     * load.
     */
    override fun initViews() {
        isFirstResume = true
        viewModel.loadReports(pageSize, refresh = false)
    }

    override fun initWithBundle(bundle: Bundle?) {
        // 刷新控件参数配置
        binding.refreshLayout.apply {
            // autoRefresh is called before the refresh listener below is set.
            setHeaderHeight(64.0f)
            setHeaderTriggerRate(1.0f)
            autoRefresh()
            setDragRate(0.76f)
            setReboundDuration(220)
            setEnableOverScrollBounce(false)
            setEnableAutoLoadMore(false)
        }
        // A pull-down reloads with refresh = true; renderState ends the header animation once the
        // state is no longer refreshing.
        binding.refreshLayout.setOnRefreshListener(OnRefreshListener {
            viewModel.loadReports(pageSize, refresh = true)
        })
        pageSize
        adapter.onItemAction = ::handleReportAction
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // With no item animator, notifyItemChanged from onItemChanged swaps the row in place with
        // no change animation.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.adapter = adapter
        // Renders a default-constructed state, so the list, empty view and header match it before
        // the first emission arrives.
        renderState(MineExplorationReportUiState())
    }

    override fun onResume() {
        super.onResume()
        // Skips the first resume because initViews has already started a load; later returns, such
        // as from a form or detail screen, reload with refresh = true.
        if (isFirstResume) {
            isFirstResume = false
            return
        }
        viewModel.loadReports(pageSize, refresh = true)
    }

    override fun isDiscoverFragment(): Boolean = true

    override suspend fun onObserve(scope: CoroutineScope) {
        // Each collector needs its own coroutine, since collect suspends for as long as the flow
        // runs and a second collect in the same coroutine would not start.
        scope.launch {
            viewModel.state.collect { renderState(it) }
        }
        scope.launch {
            viewModel.navigationEvents.collect { event ->
                when (event) {
                    is MineExplorationReportNavigationEvent.OpenReportingForm -> startActivity(
                        ReportingFormActivity.createIntent(event.cate, requireContext(), event.code, event.contentList.filterIsInstance<AdventureContentItemBean>())
                    )
                    // The event carries no data, and the view model does not send it.
                    is MineExplorationReportNavigationEvent.OpenPersonForm -> Unit
                    is MineExplorationReportNavigationEvent.OpenInformationSupplement -> startActivity(
                        Intent(requireContext(), InformationSupplementActivity::class.java)
                            .putExtra("code", event.code)
                            .putExtra("id", event.personId)
                    )
                    is MineExplorationReportNavigationEvent.OpenInformationView -> startActivity(
                        Intent(requireContext(), InformationViewActivity::class.java)
                            .putExtra("code", event.code)
                            .putExtra("id", event.personId)
                    )
                    is MineExplorationReportNavigationEvent.OpenViewOnlyReporting -> startActivity(
                        Intent(requireContext(), ViewOnlyReportingActivity::class.java)
                            .putExtra("code", event.code)
                            .putExtra("status", event.status)
                            .putExtra("content_list", ArrayList(event.contentList))
                            // 默认打开第一个 Tab
                            .putExtra("initial_tab", 0)
                            .putExtra("verification_source_type", 1)
                    )
                    is MineExplorationReportNavigationEvent.ShowQrcode -> {
                        // The toast shows when the event has no qrcode, its data is null, or the
                        // base64 string is null or blank; only a non-blank image string opens the
                        // dialog.
                        val data = event.qrcode?.data
                        if (data?.qrcodeBase64.isNullOrBlank()) {
                            showToast(getString(R.string.mine_report_none_real_reporter_qrcode))
                        } else {
                            val dialog = ReportingVerificationScanDialog(requireContext())
                            // The same placeholder is shown while the image loads and if it fails.
                            val placeholder = R.mipmap.ic_qrcode_placeholder
                            val dialogBinding = dialog.binding
                            // Missing code, expiry time or hint become empty strings, so each text
                            // is still filled.
                            dialogBinding.tvCode.text = dialog.context.getString(
                                R.string.reporting_verification_code_format,
                                data?.code.orEmpty()
                            )
                            dialogBinding.tvExpireTime.text = dialog.context.getString(
                                R.string.reporting_verification_expire_time_format,
                                data?.expireTime.orEmpty()
                            )
                            dialogBinding.tvHint.text = data?.hint.orEmpty()
                            GlideUtils.loadImage(dialogBinding.ivQrcode, data?.qrcodeBase64, placeholder, placeholder)
                            dialogBinding.btnClose.setOnClickListener { dialog.dismiss() }
                            dialog.show()
                        }
                    }
                }
            }
        }
    }

    /**
     * Turns one row action into a view model call, a confirmation dialog or a toast; every action
     * on an item with a null code passes an empty string.
     */
    private fun handleReportAction(action: MineReportingAction, item: MineReportingBean) {
        when (action) {
            // The delete, withdraw, cancel, resubmit and finish calls run only when the user
            // confirms the dialog; dismissing it does nothing.
            MineReportingAction.DELETE -> showConfirmDialog(
                getString(R.string.mine_report_delete_confirm_title),
                getString(R.string.mine_report_delete_confirm_message)
            ) { viewModel.deleteReport(pageSize, item.code.orEmpty()) }
            MineReportingAction.SUBMIT -> {
                // A null isSubmit counts as 0, so only an explicit 1 lets the form open; anything
                // else shows the contact toast.
                if ((item.isSubmit ?: 0) != 1) {
                    showToast(getString(R.string.mine_report_please_check_contact))
                } else {
                    viewModel.openReportingForm(item)
                }
            }
            MineReportingAction.OFFLINE -> showConfirmDialog(
                getString(R.string.discover_report_offline_confirm_title),
                getString(R.string.discover_report_offline_confirm_message)
            ) { viewModel.withdrawReport(pageSize, item.code.orEmpty()) }
            MineReportingAction.CANCEL -> showConfirmDialog(
                getString(R.string.mine_report_cancel_confirm_title),
                getString(R.string.mine_report_cancel_confirm_message)
            ) { viewModel.cancelReport(pageSize, item.code.orEmpty()) }
            // The view model chooses which person screen to open and sends the matching navigation
            // event.
            MineReportingAction.PERSON_FORM -> viewModel.openPostSubmitPersonFlow(item)
            MineReportingAction.RESUBMIT -> showConfirmDialog(
                getString(R.string.mine_report_resubmit_confirm_title),
                getString(R.string.mine_report_resubmit_confirm_message)
            ) { viewModel.submitReport(pageSize, item.code.orEmpty()) }
            // The result comes back as a ShowQrcode event, handled in onObserve.
            MineReportingAction.VERIFICATION_QRCODE -> viewModel.loadReportingQrcode(item.code.orEmpty())
            MineReportingAction.VIEW_ONLY -> {
                // Chooses by status. For example, status 2 with isSubmit 1 opens the editable
                // form; status 10 with isSubmit 0 shows the person toast; status 7 opens the
                // view-only screen whatever isSubmit is; a null or unlisted status, such as 0,
                // shows the real-info toast.
                val status = item.status
                when {
                    status == 1 || status == 2 || status == 4 || status == 9 -> {
                        if ((item.isSubmit ?: 0) != 1) {
                            showToast(getString(R.string.mine_report_please_check_contact))
                        } else {
                            viewModel.openReportingForm(item)
                        }
                    }
                    // These statuses need a submitted item too, but open the view-only screen and
                    // show a different toast.
                    status == 3 || status == 10 -> {
                        if ((item.isSubmit ?: 0) != 1) {
                            showToast(getString(R.string.mine_report_please_check_person))
                        } else {
                            viewModel.openViewOnlyReport(item)
                        }
                    }
                    status == 5 || status == 6 || status == 7 || status == 8 -> viewModel.openViewOnlyReport(item)
                    else -> showToast(getString(R.string.mine_report_please_check_real_info))
                }
            }
            MineReportingAction.FINISH -> showConfirmDialog(
                getString(R.string.mine_report_finish_confirm_title),
                getString(R.string.mine_report_finish_confirm_message)
            ) { viewModel.endAdventure(pageSize, item.code.orEmpty()) }
            MineReportingAction.NONE -> Unit
        }
    }

    /**
     * Applies one state. Only MineReportingBean items reach the adapter. The empty view replaces
     * the list only when the state is empty and not loading, so a list that is still loading is
     * not hidden. Refresh and load-more end only after refreshing turns false.
     */
    private fun renderState(state: MineExplorationReportUiState) {
        adapter.submitList(state.items.filterIsInstance<MineReportingBean>())
        val showEmpty = state.showEmpty && !state.loading
        binding.emptyContainer.isVisible = showEmpty
        binding.refreshLayout.isVisible = !showEmpty
        if (!state.refreshing) {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
        }
        // A blank empty message falls back to the default empty text.
        binding.emptyText.text = state.emptyMessage.ifBlank { getString(R.string.mine_report_empty) }
    }

    /**
     * Wraps the shared confirm dialog with a title and message only, and passes null for
     * onceAction.
     */
    private fun showConfirmDialog(
        title: String,
        message: String,
        onConfirm: () -> Unit
    ) {
        CommonDialogs.showConfirmDialog(
            context = requireContext(),
            spec = ConfirmDialogSpec(
                title = title,
                message = message
            ),
            onConfirm = onConfirm,
            onceAction = null
        )
    }

    companion object {
        /**
         * The key name differs from the property it fills; pageSize reads its integer from this
         * key.
         */
        private const val ARG_PAGE_SIZE = "arg_reporting_type"
    }
}
