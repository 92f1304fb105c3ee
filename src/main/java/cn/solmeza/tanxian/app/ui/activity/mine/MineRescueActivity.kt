/*
 * Shows a paged list of rescue calls in one of two modes, chosen by an intent extra, and lets the
 * user dial, act on or open each item. Page requests come from the refresh host or from refresh()
 * and go to the view model. Its page events fill the adapter and toggle the empty view. Its action
 * events show toasts, reload the list or finish the screen. Owner status from each loaded page
 * decides which path an item's action button takes.
 */
package cn.solmeza.tanxian.app.ui.activity.mine

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.data.model.MineRescueItemBean
import cn.solmeza.tanxian.app.databinding.ActivityMineRescueBinding
import cn.solmeza.tanxian.app.ui.activity.MainActivity
import cn.solmeza.tanxian.app.ui.adapter.MineRescueTaskAdapter
import cn.solmeza.tanxian.app.ui.viewmodel.MineRescueActionEvent
import cn.solmeza.tanxian.app.ui.viewmodel.MineRescuePageEvent
import cn.solmeza.tanxian.app.ui.viewmodel.MineRescueViewModel
import cn.solmeza.tanxian.baselib.ui.dialog.CommonDialogs
import cn.solmeza.tanxian.baselib.ui.dialog.ConfirmDialogSpec
import cn.solmeza.tanxian.baselib.ui.list.PageLoadTrigger
import cn.solmeza.tanxian.baselib.ui.list.PageRequest
import cn.solmeza.tanxian.baselib.ui.list.RefreshLoadMoreHost
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.MineRescueAction
import unnamed.MineRescueResultListener

/**
 * 我的救援列表页。
 */
@AndroidEntryPoint
class MineRescueActivity : Hilt_MineRescueActivity<ActivityMineRescueBinding, MineRescueViewModel>() {

    override fun isAdventureRecordMenu(): Boolean = true

    private val viewModel get() = getViewModel() as MineRescueViewModel

    override fun getViewModelClass() = MineRescueViewModel::class.java

    private val adapter = MineRescueTaskAdapter()
    /**
     * Assigned in initWithBundle; onObserve reads it on every page event, so it must be set before
     * the first event arrives or access throws.
     */
    private lateinit var refreshHost: RefreshLoadMoreHost<MineRescueItemBean>
    /**
     * Guards initViews so the initial load is requested only once.
     */
    private var refreshStarted = false
    /**
     * Set from the intent in initWithBundle and sent with every page request, so the host and
     * refresh() ask for the same mode.
     */
    internal var isRescueMode = false

    /**
     * Refreshes the list when the evaluation screen reports 100.
     */
    val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), MineRescueResultListener(this, 0))

    /**
     * Refreshes the list when the cancel screen returns 101.
     */
    private val cancelLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), MineRescueResultListener(this, 1))

    override suspend fun onObserve(scope: CoroutineScope) {
        scope.launch {
            viewModel.pageEvents.collect { event ->
                when (event) {
                    is MineRescuePageEvent.PageLoaded -> {
                        // The owner flag from the latest page decides, in onActionClick, whether
                        // an item opens the cancel screen or the confirm dialog.
                        adapter.isOwner = event.rescuer
                        adapter.viewMode = event.currentUserId
                        refreshHost.onPageLoaded(event.trigger, event.payload)
                        // An empty refresh shows the empty view, while an empty load-more page
                        // leaves existing rows shown; e.g. page 3 with 0 items keeps the list
                        // visible.
                        updateEmptyView(event.trigger != PageLoadTrigger.LOAD_MORE && event.payload.items.isEmpty())
                    }
                    is MineRescuePageEvent.PageFailed -> {
                        refreshHost.finishLoading(event.trigger)
                        // Switches to the empty view only when no rows are shown, so a failed
                        // load-more keeps the rows already loaded.
                        if (adapter.itemCount == 0) {
                            updateEmptyView(true)
                        }
                        showToast(event.message)
                    }
                }
            }
        }

        scope.launch {
            viewModel.actionEvents.collect { event ->
                when (event) {
                    is MineRescueActionEvent.DefaultCloseSuccess -> {
                        // Result 100 is set before finish so the calling screen receives it.
                        setResult(RESULT_OK_CODE)
                        showToast("关闭呼救成功")
                        finish()
                    }

                    is MineRescueActionEvent.EvaluateSubmitted -> {
                        showToast("评价完成！")
                        refresh()
                    }

                    is MineRescueActionEvent.RescuerCancelSuccess -> {
                        showToast(event.message)
                        refresh()
                    }
                }
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater): ActivityMineRescueBinding {
        return ActivityMineRescueBinding.inflate(inflater)
    }

    override fun initWithBundle(bundle: Bundle?) {
        setLightStatusBar(true)
        // A missing extra defaults to MODE_MINE, so only an explicit 1 selects rescue mode and its
        // title.
        isRescueMode = intent.getIntExtra(EXTRA_MODE, MODE_MINE) == MODE_RESCUE
        binding.headerView.setTitle(getString(if (isRescueMode) R.string.rescue_my_rescue else R.string.rescue_my_call_for_help))
        binding.headerView.setStatusBarInsetEnabled(true)
        // Refresh layout tuning
        binding.refreshLayout.apply {
            setHeaderHeight(64.0f)
            setHeaderTriggerRate(1.0f)
            autoRefresh()
            setDragRate(0.76f)
            setReboundDuration(220)
            setEnableOverScrollBounce(false)
            setEnableAutoLoadMore(false)
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.adapter = adapter

        adapter.onPhoneClick = { item ->
            val phoneNumber = item.phone.trim()
            if (phoneNumber.isBlank()) {
                showToast(getString(R.string.rescue_error_invalid_phone))
            } else {
                // ACTION_DIAL opens the dialer with the number filled in; it places no call.
                val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber"))
                startActivity(intent)
            }
        }

        // Owners go to the cancel screen, and the list refreshes when it returns OK. Others
        // confirm in a dialog: confirming closes the call, the other button (or cancelling the
        // dialog) opens the evaluation screen, whose result refreshes the list.
        adapter.onActionClick = { item ->
            if (adapter.isOwner) {
                // The cancel screen gets the item's id as a string plus its coordinates; its
                // result goes to the listener registered with cancelLauncher.
                cancelLauncher.launch(
                    Intent(this, MineRescueCancelActivity::class.java)
                        .putExtra("extra_sid", item.id.toString())
                        .putExtra("extra_lat", item.lat)
                        .putExtra("extra_lng", item.lng)
                )
            } else {
                CommonDialogs.showConfirmDialog(
                    context = this,
                    spec = ConfirmDialogSpec(
                        getString(R.string.rescue_cancel_rescue),
                        getString(R.string.rescue_cancel_rescue_content),
                        getString(R.string.rescue_yes_cancel_rescue),
                        getString(R.string.rescue_go_evaluate)
                    ),
                    onceAction = { MineRescueAction(this, item, 0).invoke() },
                    onConfirm = { MineRescueAction(this, item, 1).invoke() }
                )
            }
        }

        // CLEAR_TOP removes screens above an existing MainActivity, and SINGLE_TOP hands that
        // instance this intent instead of creating a new one; this screen then finishes.
        adapter.listener = { item ->
            startActivity(
                Intent(this, MainActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .putExtra("extra_jiu_yuan_info", item)
            )
            finish()
        }

        // Page size 10 matches refresh(); requests from the host carry the current mode, and their
        // results come back as PageLoaded or PageFailed.
        refreshHost = RefreshLoadMoreHost(binding.refreshLayout, adapter, 10).apply {
            listener = { request -> viewModel.requestRescuePage(request, isRescueMode) }
            bindRefreshLayout()
        }
        updateEmptyView(false)
    }

    override fun initViews() {
        if (refreshStarted) return
        refreshStarted = true
        refreshHost.loadInitialIfEmpty()
    }

    private fun updateEmptyView(isEmpty: Boolean) {
        // The empty view and the list are never visible together.
        binding.layoutEmpty.visibility = if (isEmpty) View.VISIBLE else View.GONE
        binding.recyclerView.visibility = if (isEmpty) View.GONE else View.VISIBLE
    }

    fun refresh() {
        // Reloads page 1 straight through the view model without going through the host; the
        // result still arrives as a PageLoaded with REFRESH, which the host applies.
        viewModel.requestRescuePage(PageRequest(1, 10, PageLoadTrigger.REFRESH), isRescueMode)
    }

    companion object {
        const val EXTRA_MODE = "extra_mode"
        const val MODE_MINE = 0
        const val MODE_RESCUE = 1
        /**
         * Result code set after a call is closed successfully.
         */
        private const val RESULT_OK_CODE = 100
    }
}
