/*
 * Shows the signed-in user's exploration archive: a stats header, a paged list of entries, a
 * one-time guide overlay, and bottom sheets for a time filter and a sort field. The view model
 * drives the screen through three flows. State fills the stats header, page events feed
 * RefreshLoadMoreHost and switch the empty panel on or off, and action events start a full reload
 * after a removal. Pull-to-refresh and load-more reach viewModel.requestArchives through the host.
 * The sheets edit a draft filter and pass it to viewModel.updateFilter only when the user
 * confirms.
 */
package cn.solmeza.tanxian.app.ui.activity.mine

import cn.solmeza.tanxian.app.di.AppPreferenceStore
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.LinearLayoutManager

import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.data.model.MineExplorationArchiveItem
import cn.solmeza.tanxian.app.data.model.RoadBookRouteBean
import cn.solmeza.tanxian.app.databinding.ActivityMineExplorationArchiveBinding
import cn.solmeza.tanxian.app.databinding.DialogMineExplorationArchiveFilterBinding
import cn.solmeza.tanxian.app.feature.mine.MineExplorationArchiveTimeline
import cn.solmeza.tanxian.app.feature.mine.MineExplorationArchiveTimelineRow
import cn.solmeza.tanxian.app.manager.SessionManager
import cn.solmeza.tanxian.app.manager.sdk.WeChatSdkManager
import cn.solmeza.tanxian.app.router.AppNavigator
import cn.solmeza.tanxian.app.ui.adapter.MineExplorationArchiveAdapter
import cn.solmeza.tanxian.app.ui.viewmodel.MineExplorationArchiveActionEvent
import cn.solmeza.tanxian.app.ui.viewmodel.MineExplorationArchiveFilter
import cn.solmeza.tanxian.app.ui.viewmodel.MineExplorationArchivePageEvent
import cn.solmeza.tanxian.app.ui.viewmodel.MineExplorationArchiveViewModel
import cn.solmeza.tanxian.baselib.storage.preference.PreferenceStore
import cn.solmeza.tanxian.baselib.ui.BaseActivity
import cn.solmeza.tanxian.baselib.ui.dialog.CommonBottomSheetDialog
import cn.solmeza.tanxian.baselib.ui.dialog.CommonDialogs
import cn.solmeza.tanxian.baselib.ui.dialog.ConfirmDialogSpec
import cn.solmeza.tanxian.baselib.ui.list.PageLoadTrigger
import cn.solmeza.tanxian.baselib.ui.list.PageRequest
import cn.solmeza.tanxian.baselib.ui.list.RefreshLoadMoreHost

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import unnamed.MineExplorationArchiveClickListener

/**
 * Guide progress is tracked by guideUserId and guideBackCallback together. The two dialog fields
 * are kept only so a second tap cannot stack a duplicate sheet and so onDestroy can dismiss
 * whatever is still open.
 */
@AndroidEntryPoint
class MineExplorationArchiveActivity :
    Hilt_MineExplorationArchiveActivity<ActivityMineExplorationArchiveBinding, MineExplorationArchiveViewModel>() {
    /**
     * Stores one guide-seen flag per leader id, so each user who signs in on the device sees the
     * guide once.
     */
    @Inject @field:AppPreferenceStore lateinit var appStore: PreferenceStore
    /**
     * currentUserId supplies the user id. Only ids above zero get a guide or a stored flag.
     */
    @Inject lateinit var sessionManager: SessionManager
    @Inject lateinit var appNavigator: AppNavigator
    @Inject lateinit var weChatSdkManager: WeChatSdkManager

    override fun getViewModelClass(): Class<*> = MineExplorationArchiveViewModel::class.java

    internal val viewModel get() = getViewModel() as MineExplorationArchiveViewModel

    /**
     * Created in initView. initData, reloadArchives and the page-event collector all use it, so
     * initView must run before any of them.
     */
    private lateinit var refreshHost: RefreshLoadMoreHost<MineExplorationArchiveTimelineRow>
    private val archiveAdapter = MineExplorationArchiveAdapter()
    /**
     * Holds the leader id whose guide is pending, or UNSET_VALUE. Because UNSET_VALUE is 0 and
     * only ids above 0 are stored, an unset value never matches a real user.
     */
    internal var guideUserId: Int = UNSET_VALUE
    @JvmField var filterDialog: CommonBottomSheetDialog? = null
    @JvmField var sortDialog: CommonBottomSheetDialog? = null
    /**
     * Created disabled. While the guide is visible it is enabled and swallows back presses, so the
     * guide can only be left through the Done button.
     */
    internal val guideBackCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() = Unit
    }

    override fun isAdventureRecordMenu(): Boolean = true

    override fun createBinding(inflater: LayoutInflater): ActivityMineExplorationArchiveBinding {
        return ActivityMineExplorationArchiveBinding.inflate(inflater)
    }

    override fun preCreate() {
        enableEdgeToEdge()
        window.statusBarColor = Color.TRANSPARENT
        setLightStatusBar(true)
    }

    override fun initWithBundle(savedInstanceState: Bundle?) {
        // The original paddings are read once, outside the listener, so repeated inset dispatches
        // add the system bar size to the base value instead of stacking. For example, a base top
        // padding of 8 and a 24 status bar always give 32.
        val titleBarPaddingTop = binding.titleBar.paddingTop
        val bottomPaddingBottom = binding.bottomActionContainer.paddingBottom
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            binding.titleBar.updatePadding(top = titleBarPaddingTop + systemBars.top)
            binding.bottomActionContainer.updatePadding(bottom = bottomPaddingBottom + systemBars.bottom)
            insets
        }
        // Asks for a fresh inset pass, so the listener also runs when the root was attached before
        // it was set.
        binding.root.requestApplyInsets()

        archiveAdapter.onAvatarClick = { item ->
            openArchiveDetail(item)
        }
        // The detail callback does not open a page. It starts the delete confirmation, while an
        // avatar tap opens the detail screen.
        archiveAdapter.onDetailClick = { item ->
            showRemoveArchiveConfirm(item)
        }

        binding.rvArchives.layoutManager = LinearLayoutManager(this)
        // With no item animator, replacing a page or clearing the list on reload redraws at once,
        // without change animations.
        binding.rvArchives.itemAnimator = null
        binding.rvArchives.adapter = archiveAdapter

        // This page size of 10 must match the PageRequest built in reloadArchives, or a reload
        // would page differently from pull-to-refresh.
        refreshHost = RefreshLoadMoreHost(
            refreshLayout = binding.refreshLayout,
            adapter = archiveAdapter,
            pageSize = 10
        ).apply {
            // Every refresh and load-more request from the host goes straight to the view model,
            // which answers through pageEvents.
            listener = viewModel::requestArchives
            bindRefreshLayout()
        }

        // Registering with this activity as the lifecycle owner removes the callback automatically
        // when the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, guideBackCallback)
        binding.btnGuideDone.setOnClickListener {
            closeWorksGuide()
        }

        // The first-entry guide is shown once per signed-in user.
        val leaderId = sessionManager.currentUserId()
        // The flag key ends with the leader id. For leader 42 it is
        // mine_exploration_archive_guide_seen_42, and closeWorksGuide later writes true to that
        // key.
        if (leaderId > 0 && !appStore.getBoolean("mine_exploration_archive_guide_seen_$leaderId", false)) {
            guideUserId = leaderId
            // The overlay needs the anchor's measured size and window position, so showing waits
            // for its first layout pass.
            binding.anchorGuideTrigger.doOnLayout {
                // The check is repeated inside the layout callback because the guide may already
                // have been closed, or the activity finished, before layout ran.
                if (guideUserId == leaderId && !isFinishing && !isDestroyed) {
                    showWorksGuide()
                }
            }
        }

        // The list and the empty panel both start hidden, so neither flashes before the first page
        // result arrives.
        binding.rvArchives.isVisible = false
        setEmptyStateVisible(false)

        binding.ivEmptyAction.setOnClickListener {
            appNavigator.openAdventureRecordMenu(this)
        }
        // The guide's anchor is also the button that opens the time filter sheet, which is why the
        // guide cutout is drawn around it.
        binding.anchorGuideTrigger.setOnClickListener {
            showTimeFilterSheet()
        }
        binding.btnFilterSort.setOnClickListener {
            showSortSheet()
        }
        // The bottom bar's 添加探险档案 opens the add sheet (report or mini program).
        binding.bottomActionContainer.setOnClickListener(MineExplorationArchiveClickListener(this, 2))
    }

    override fun initData() {
        // Starts the first page load only when the adapter has nothing yet.
        refreshHost.loadInitialIfEmpty()
    }

    override suspend fun onObserve(scope: CoroutineScope) {
        scope.launch {
            viewModel.state.collect { state ->
                val stats = state.stats
                binding.tvTotalAchievementCount.text = stats.routeCount.toString()
                binding.tvTotalMile.text = MineExplorationArchiveTimeline.formatPlainNumber(stats.totalMileage)
                // Strips surrounding spaces and a trailing 天 unit. For example, " 12天 " becomes
                // "12", and a blank value shows "0".
                binding.tvTotalDay.text = stats.totalDays.trim().removeSuffix("天").trim().ifBlank { "0" }
                binding.tvTotalCity.text = stats.cityCount.toString()
            }
        }

        scope.launch {
            viewModel.pageEvents.collect { event ->
                when (event) {
                    is MineExplorationArchivePageEvent.PageLoaded -> {
                        // The host applies the page first, so itemCount below already reflects the
                        // new data when the empty state is chosen.
                        refreshHost.onPageLoaded(event.trigger, event.payload)
                        if (archiveAdapter.itemCount == 0) {
                            binding.rvArchives.isVisible = false
                            binding.tvEmptyTitle.setText(R.string.app_exploration_archive_empty_title)
                            binding.tvEmptySubtitle.setText(R.string.app_exploration_archive_empty_subtitle)
                            setEmptyStateVisible(true)
                        } else {
                            binding.rvArchives.isVisible = true
                            setEmptyStateVisible(false)
                        }
                    }

                    is MineExplorationArchivePageEvent.PageFailed -> {
                        // The error empty state appears only when nothing has loaded yet. A failed
                        // load-more keeps the existing rows visible, and the toast is shown in
                        // every failure case.
                        refreshHost.finishLoadingAndUpdateLoadMore(event.trigger)
                        if (archiveAdapter.itemCount == 0) {
                            binding.rvArchives.isVisible = false
                            binding.tvEmptyTitle.setText(R.string.app_exploration_archive_empty_title_error)
                            binding.tvEmptySubtitle.setText(R.string.app_exploration_archive_empty_subtitle_error)
                            setEmptyStateVisible(true)
                        }
                        showToast(event.message)
                    }
                }
            }
        }

        scope.launch {
            viewModel.actionEvents.collect { event ->
                when (event) {
                    is MineExplorationArchiveActionEvent.ArchiveRemoved -> {
                        showToast(event.message)
                        // After a removal, the list is rebuilt from page 1 rather than edited in
                        // place, so later pages stay consistent with the server.
                        reloadArchives()
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        // Dismiss listeners are cleared before dismissing, so no dismiss callback runs while the
        // activity is being torn down. The fields are then nulled to drop the sheet views.
        filterDialog?.setOnDismissListener(null)
        filterDialog?.dismiss()
        filterDialog = null
        sortDialog?.setOnDismissListener(null)
        sortDialog?.dismiss()
        sortDialog = null
        super.onDestroy()
    }

    private fun closeWorksGuide() {
        // Back handling is turned off first, so back presses work again as soon as the mask is
        // hidden.
        guideBackCallback.isEnabled = false
        hideWorksGuide()
        val leaderId = sessionManager.currentUserId()
        if (leaderId > 0) {
            // The seen flag is stored only for a real leader id. A signed-out user would simply
            // see the guide again on a later visit.
            appStore.putBoolean("mine_exploration_archive_guide_seen_$leaderId", true)
        }
        // Resetting the id makes any layout callback still pending fail its guideUserId check, so
        // the guide cannot reappear.
        guideUserId = UNSET_VALUE
    }

    private fun hideWorksGuide() {
        binding.guideMaskOverlay.isVisible = false
        // Restores normal accessibility for the content that the guide hid from screen readers.
        binding.contentContainer.importantForAccessibility =
            android.view.View.IMPORTANT_FOR_ACCESSIBILITY_AUTO
    }

    private fun showWorksGuide() {
        // When the anchor has no size yet, nothing changes: the mask stays hidden and back stays
        // enabled.
        if (!positionGuideOverlay()) return
        guideBackCallback.isEnabled = true
        binding.guideMaskOverlay.isVisible = true
        // While the mask is up, the content behind it is hidden from accessibility services, and
        // focus moves to the Done button.
        binding.contentContainer.importantForAccessibility =
            android.view.View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
        binding.btnGuideDone.requestFocus()
    }

    /** Aligns the cutout with the anchor and places the guide card below it; false while the anchor has no size. */
    private fun positionGuideOverlay(): Boolean {
        val anchor = binding.anchorGuideTrigger
        // A zero-sized anchor would give an empty cutout and a wrongly placed card, so the method
        // reports failure instead.
        if (anchor.width <= 0 || anchor.height <= 0) return false

        val rootLocation = IntArray(2)
        val anchorLocation = IntArray(2)
        binding.root.getLocationInWindow(rootLocation)
        anchor.getLocationInWindow(anchorLocation)

        // Window coordinates are converted to positions relative to the root and clamped at 0. For
        // example, a root at (0, 24) and an anchor at (32, 504) give left 32 and top 480.
        val left = (anchorLocation[0] - rootLocation[0]).coerceAtLeast(0)
        val top = (anchorLocation[1] - rootLocation[1]).coerceAtLeast(0)
        val cutoutParams = binding.viewGuideCutout.layoutParams as FrameLayout.LayoutParams
        cutoutParams.width = anchor.width
        cutoutParams.height = anchor.height
        cutoutParams.leftMargin = left
        cutoutParams.topMargin = top
        binding.viewGuideCutout.layoutParams = cutoutParams

        val cardParams = binding.guideCard.layoutParams as FrameLayout.LayoutParams
        // The card sits below the anchor with a gap of app_dp_14 pixels. With top 480 and an
        // anchor height of 40, its top margin is 520 plus that gap.
        cardParams.topMargin = top + anchor.height + resources.getDimensionPixelSize(R.dimen.app_dp_14)
        binding.guideCard.layoutParams = cardParams
        return true
    }

    private fun openArchiveDetail(item: MineExplorationArchiveItem) {
        // Types other than 1 and 2 do nothing on an avatar tap.
        when (item.type) {
            // Exploration detail
            2 -> {
                if (item.archiveId > 0L) {
                    appNavigator.openExplorationDetail(
                        context = this,
                        routeTitle = item.title,
                        usersLevelTitle = item.levelTitle,
                        id = item.archiveId
                    )
                } else {
                    showToast(getString(R.string.app_exploration_archive_toast_detail_missing))
                }
            }

            // Road-book route
            1 -> {
                // Both branches require a positive archiveId. For a road-book route that id
                // becomes the routeId; id stays blank so the detail page opens routeId.
                if (item.archiveId > 0L) {
                    appNavigator.openRoadBookRoute(
                        context = this,
                        routeBean = RoadBookRouteBean(
                            routeId = item.archiveId,
                            title = item.title,
                            cover = item.cover,
                            collect = 0,
                            id = "",
                            startTime = item.applyTime,
                            startArea = item.address,
                            mileage = MineExplorationArchiveTimeline.formatPlainNumber(item.mileage)
                        )
                    )
                } else {
                    showToast(getString(R.string.app_exploration_archive_toast_detail_missing))
                }
            }
        }
    }

    internal fun reloadArchives() {
        // The host is reset and the adapter emptied before the request, so the INITIAL result
        // replaces the list from scratch instead of being appended.
        refreshHost.reset()
        archiveAdapter.submitList(emptyList())
        binding.rvArchives.isVisible = false
        setEmptyStateVisible(false)
        viewModel.requestArchives(
            PageRequest(
                page = 1,
                pageSize = 10,
                trigger = PageLoadTrigger.INITIAL
            )
        )
    }

    /** Picks a year for the time filter; it is handed over as both start and end. */
    private fun showStartDatePicker(initialStartDate: String, onPicked: (String, String) -> Unit) {
        val calendar = java.util.Calendar.getInstance()
        val initialYear = initialStartDate.take(4).toIntOrNull() ?: calendar.get(java.util.Calendar.YEAR)
        android.app.DatePickerDialog(this, { _, year, _, _ ->
            onPicked(year.toString(), year.toString())
        }, initialYear, 0, 1).show()
    }

    private fun setEmptyStateVisible(visible: Boolean) {
        binding.emptyPanel.isVisible = visible
        binding.tvEmptyTitle.isVisible = visible
        binding.tvEmptySubtitle.isVisible = visible
    }

    private fun showTimeFilterSheet() {
        // An already showing sheet is kept. A new one is built only after the previous one has
        // closed.
        if (filterDialog?.isShowing == true) return

        val filterBinding = DialogMineExplorationArchiveFilterBinding.inflate(layoutInflater)
        // The layout's all chip carries an empty key, which means no time filter.
        val allChip = filterBinding.chipTimeAll to ""
        // The first quick option is dropped because the all chip takes the first slot, and the
        // pick-date chip is added last with a tag key.
        val quickChips = MineExplorationArchiveTimeFilter.TIME_QUICK_OPTIONS
            .drop(1)
            .map { option -> filterBinding.createFilterChip(option.label) to option.value }
        // The quick chips stand in the chip row between the all chip and the pick-date chip.
        quickChips.forEach { (chip, _) -> filterBinding.layoutSortFilterRow.addView(chip, filterBinding.layoutSortFilterRow.childCount - 1) }
        val chips = buildList<Pair<TextView, String>> {
            add(allChip)
            addAll(quickChips)
            add(filterBinding.chipTimePickDate to MineExplorationArchiveUi.FILTER_PICK_DATE_TAG)
        }
        val currentFilter = viewModel.currentFilter()
        val selectedQuick = currentFilter.time
        // The draft filter sits in a mutable holder shared by the chip lambdas and the refresh
        // function. Chip taps only replace the draft, so cancelling leaves the view model's filter
        // unchanged.
        val pendingFilter = Ref.ObjectRef<MineExplorationArchiveFilter>().apply {
            element = currentFilter.copy(
                time = selectedQuick
            )
        }

        fun refreshSelection() {
            updateFilterChips(filterBinding, pendingFilter, chips, emptyList())
        }

        chips.forEach { (chip, key) ->
            chip.setOnClickListener {
                // The pick-date chip never stores its tag. It opens a date picker and stores the
                // chosen start date as the draft time instead.
                if (key == MineExplorationArchiveUi.FILTER_PICK_DATE_TAG) {
                    showStartDatePicker(
                        initialStartDate = pendingFilter.element.time
                    ) { start, _ ->
                        pendingFilter.element = pendingFilter.element.copy(
                            time = start
                        )
                        refreshSelection()
                    }
                    return@setOnClickListener
                }
                pendingFilter.element = pendingFilter.element.copy(
                    time = key
                )
                refreshSelection()
            }
        }
        filterBinding.btnTimeCancel.setOnClickListener {
            filterDialog?.cancelIfShowing()
        }
        filterBinding.btnTimeConfirm.setOnClickListener {
            // Only confirm hands the draft to the view model. The sheet then closes through
            // cancelIfShowing.
            viewModel.updateFilter(pendingFilter.element)
            filterDialog?.cancelIfShowing()
            reloadArchives()
        }
        refreshSelection()
        // The returned sheet is stored so that the isShowing guard and onDestroy can reach it.
        filterDialog = CommonDialogs.showBottomSheet(this, filterBinding.root, true, true)
    }

    private fun showSortSheet() {
        if (sortDialog?.isShowing == true) return

        val filterBinding = DialogMineExplorationArchiveFilterBinding.inflate(layoutInflater)
        // The sort sheet reuses the filter layout. The filter and time rows are hidden and given
        // zero weight, so the sort field row, set to weight 1, takes the sheet's full height.
        filterBinding.layoutSortFilterRow.isVisible = false
        filterBinding.layoutSortTimeRow.isVisible = false
        filterBinding.layoutSortFilterRow.layoutParams =
            (filterBinding.layoutSortFilterRow.layoutParams as LinearLayout.LayoutParams).apply {
                weight = 0f
            }
        filterBinding.layoutSortTimeRow.layoutParams =
            (filterBinding.layoutSortTimeRow.layoutParams as LinearLayout.LayoutParams).apply {
                weight = 0f
            }
        filterBinding.layoutSortFieldRow.isVisible = true
        filterBinding.layoutSortFieldRow.layoutParams =
            (filterBinding.layoutSortFieldRow.layoutParams as LinearLayout.LayoutParams).apply {
                weight = 1f
            }
        // Within the sort field row, the label and the inline order controls are hidden, leaving
        // only the scrollable chip row.
        filterBinding.root.findViewById<View>(R.id.sort_field_label)?.isVisible = false
        filterBinding.root.findViewById<View>(R.id.scroll_sort_field)?.isVisible = true
        filterBinding.root.findViewById<View>(R.id.sort_field_chip_row)?.isVisible = true
        filterBinding.root.findViewById<View>(R.id.layout_sort_order_inline)?.isVisible = false

        val fieldChips = MineExplorationArchiveUi.SORT_FIELD_OPTIONS.map { option ->
            filterBinding.createFilterChip(option.label) to option.key
        }
        fieldChips.forEach { (chip, _) -> filterBinding.root.findViewById<LinearLayout>(R.id.sort_field_chip_row)?.addView(chip) }
        val currentFilter = viewModel.currentFilter()
        // Archive type and sort field are carried over from the current filter, but the sort order
        // is reset to DEFAULT_SORT_ORDER each time this sheet opens.
        val pendingFilter = Ref.ObjectRef<MineExplorationArchiveFilter>().apply {
            element = currentFilter.copy(
                archiveType = currentFilter.archiveType,
                sortField = currentFilter.sortField,
                sortOrder = MineExplorationArchiveUi.DEFAULT_SORT_ORDER
            )
        }

        fun refreshSortSelection() {
            updateFilterChips(filterBinding, pendingFilter, emptyList(), fieldChips)
        }

        fieldChips.forEach { (chip, key) ->
            chip.setOnClickListener {
                pendingFilter.element = pendingFilter.element.copy(
                    sortField = key
                )
                refreshSortSelection()
            }
        }
        filterBinding.btnSortCancel.setOnClickListener {
            sortDialog?.cancelIfShowing()
        }
        // As in the time sheet, the draft reaches the view model only on confirm.
        filterBinding.btnSortConfirm.setOnClickListener {
            viewModel.updateFilter(pendingFilter.element)
            sortDialog?.cancelIfShowing()
            reloadArchives()
        }
        refreshSortSelection()
        sortDialog = CommonDialogs.showBottomSheet(this, filterBinding.root, true, true)
    }

    private fun DialogMineExplorationArchiveFilterBinding.createFilterChip(label: String): AppCompatTextView {
        return AppCompatTextView(root.context).apply {
            text = label
            gravity = Gravity.CENTER
            textSize = MineExplorationArchiveUi.CHIP_TEXT_SIZE_SP
            typeface = android.graphics.Typeface.create(
                "sans-serif-medium",
                android.graphics.Typeface.NORMAL
            )
            maxLines = MineExplorationArchiveUi.CHIP_MAX_LINES
            ellipsize = android.text.TextUtils.TruncateAt.END
            includeFontPadding = false
            val paddingHorizontal = resources.getDimensionPixelSize(
                R.dimen.app_dp_drawing_chip_horizontal_padding
            )
            val paddingVertical = resources.getDimensionPixelSize(
                R.dimen.app_dp_drawing_chip_vertical_padding
            )
            setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical)
            minWidth = resources.getDimensionPixelSize(R.dimen.app_dp_drawing_chip_min_width)
            minHeight = resources.getDimensionPixelSize(R.dimen.app_dp_drawing_chip_min_height)
            // The listener returns false for every event, so the chip's click listener still
            // receives the tap.
            setOnTouchListener { view, event ->
                when (event.actionMasked) {
                    // On press, any running animation is cancelled, haptic feedback fires, and the
                    // chip shrinks to the pressed scale.
                    MotionEvent.ACTION_DOWN -> {
                        view.animate().cancel()
                        view.performHapticFeedbackCompat()
                        view.animate()
                            .scaleX(MineExplorationArchiveUi.WORK_FILTER_CHIP_PRESSED_SCALE)
                            .scaleY(MineExplorationArchiveUi.WORK_FILTER_CHIP_PRESSED_SCALE)
                            .setDuration(MineExplorationArchiveUi.WORK_FILTER_CHIP_ANIM_DURATION)
                            .setInterpolator(DecelerateInterpolator())
                            .start()
                        false
                    }

                    MotionEvent.ACTION_UP,
                    MotionEvent.ACTION_CANCEL -> {
                        view.animate().cancel()
                        // On release or cancel, the chip animates to the released scale and then
                        // settles back to 1, giving a small bounce.
                        view.animate()
                            .scaleX(MineExplorationArchiveUi.WORK_FILTER_CHIP_RELEASED_SCALE)
                            .scaleY(MineExplorationArchiveUi.WORK_FILTER_CHIP_RELEASED_SCALE)
                            .setDuration(MineExplorationArchiveUi.WORK_FILTER_CHIP_ANIM_DURATION)
                            .setInterpolator(DecelerateInterpolator())
                            .withEndAction {
                                view.animate()
                                    .scaleX(1f)
                                    .scaleY(1f)
                                    .setDuration(MineExplorationArchiveUi.WORK_FILTER_CHIP_ANIM_DURATION)
                                    .setInterpolator(DecelerateInterpolator())
                                    .start()
                            }
                            .start()
                        false
                    }

                    else -> false
                }
            }
        }
    }

    internal fun updateFilterChips(
        filterBinding: DialogMineExplorationArchiveFilterBinding,
        pendingFilter: Ref.ObjectRef<MineExplorationArchiveFilter>,
        timeChips: List<Pair<TextView, String>>,
        sortFieldChips: List<Pair<TextView, String>>
    ) {
        fun setChipState(chip: TextView, selected: Boolean) {
            chip.isSelected = selected
            chip.setBackgroundResource(
                if (selected) R.drawable.app_bg_drawing_filter_chip_selected
                else R.drawable.app_bg_drawing_filter_chip
            )
            chip.setTextColor(
                getColor(
                    if (selected) R.color.app_tag_text else R.color.app_white
                )
            )
        }

        // The layout's all chip counts as selected exactly when the draft time is empty.
        val timeSelected = pendingFilter.element.time.isEmpty()
        setChipState(filterBinding.chipTimeAll, timeSelected)
        (timeChips + sortFieldChips).forEach { pair ->
            val chip = pair.first
            // A time chip is marked selected when its key equals the draft's time, a sort chip
            // when it equals the draft's sort field.
            val selected = when {
                pair in sortFieldChips -> pair.second == pendingFilter.element.sortField
                pair.second == pendingFilter.element.time -> true
                else -> false
            }
            setChipState(chip, selected)
        }
    }

    private fun showRemoveArchiveConfirm(item: MineExplorationArchiveItem) {
        // Deletion relies on the item's id, not on archiveId. A non-positive id stops here with a
        // toast and no dialog.
        if (item.id <= 0L) {
            showToast(getString(R.string.app_exploration_archive_toast_delete_invalid))
            return
        }
        val title = getString(R.string.app_exploration_archive_confirm_delete_title)
        // A blank title is replaced by a placeholder, so the message never names an empty archive.
        val archiveName = item.title.ifBlank { getString(R.string.app_exploration_archive_tag_placeholder) }
        val message = getString(R.string.app_exploration_archive_confirm_delete_message, archiveName)
        val confirmText = getString(R.string.app_exploration_archive_confirm_delete_confirm)
        val cancelText = getString(R.string.app_exploration_archive_confirm_delete_cancel)
        // Removal happens only from onConfirm. Its result comes back as an ArchiveRemoved action
        // event, which triggers the reload.
        CommonDialogs.showConfirmDialog(
            context = this,
            spec = ConfirmDialogSpec(
                title = title,
                message = message,
                confirmText = confirmText,
                cancelText = cancelText
            ),
            onConfirm = {
                viewModel.removeArchive(item.id)
            },
            onceAction = null
        )
    }

    companion object {
        /**
         * Zero marks that no guide is pending. It never clashes with a user, because only leader
         * ids above zero are stored.
         */
        const val UNSET_VALUE = 0

        /** The sheet listeners in unnamed/ pass their chips as two lists: the views and their keys. */
        fun updateFilterChips(
            activity: MineExplorationArchiveActivity,
            filterBinding: DialogMineExplorationArchiveFilterBinding,
            pendingFilter: Ref.ObjectRef<MineExplorationArchiveFilter>,
            views: List<*>,
            keys: List<*>
        ) = activity.updateFilterChips(filterBinding, pendingFilter, views.zip(keys) { v, k -> v as TextView to k as String }, emptyList())
    }
}
