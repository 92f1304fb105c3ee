/*
 * Renders the mine tab from MineViewModel and routes each entry row to the navigator, a WeChat
 * mini program or MineFragmentClickListener. onObserve collects uiState into renderUiState, which
 * redraws profile, membership, help badge and banner views on every emission, and collects
 * pageEvents into rescuer-entry navigation. Most rows go through runAfterLogin, which reads the
 * current state's loggedIn flag at click time and opens login instead of the action when signed
 * out. Banner auto-scroll is one Runnable posted on the ViewPager2. restartBannerAutoScroll
 * removes it before any repost, so the page callback, render, resume and show paths keep at most
 * one pending run, and pause, hide and view teardown remove it.
 */
package cn.solmeza.tanxian.app.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.viewpager2.widget.ViewPager2

import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.data.model.HomeRescuerEntryDestination
import cn.solmeza.tanxian.app.data.model.MineBannerItemBean
import cn.solmeza.tanxian.app.databinding.FragmentMineBinding
import cn.solmeza.tanxian.app.manager.MapRuntimeGateway
import cn.solmeza.tanxian.app.manager.MineHealthMonitoringStore
import cn.solmeza.tanxian.app.manager.sdk.WeChatSdkManager
import cn.solmeza.tanxian.app.router.AppNavigator
import cn.solmeza.tanxian.app.ui.adapter.MineBannerAdapter
import cn.solmeza.tanxian.app.ui.viewmodel.MineRescuerEntryEvent
import cn.solmeza.tanxian.app.ui.viewmodel.MineUiState
import cn.solmeza.tanxian.app.ui.viewmodel.MineViewModel
import cn.solmeza.tanxian.baselib.common.util.GlideUtils
import cn.solmeza.tanxian.baselib.ui.BaseFragment

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import unnamed.MineFragmentClickListener

/**
 * 我的 Tab 页：渲染 [MineViewModel] 的状态、轮播 banner，并转发各入口点击。
 */
@AndroidEntryPoint
class MineFragment : Hilt_MineFragment<FragmentMineBinding, MineViewModel>() {

    @Inject
    lateinit var appNavigator: AppNavigator

    @Inject
    lateinit var weChatSdkManager: WeChatSdkManager

    /**
     * Touched only by the health monitoring row, which calls markClicked before navigating.
     */
    @Inject
    lateinit var mineHealthMonitoringStore: MineHealthMonitoringStore

    @Inject
    lateinit var mapRuntimeGateway: MapRuntimeGateway

    override fun getViewModelClass(): Class<*> = MineViewModel::class.java

    /**
     * Fetches the base class's view model on every read and casts it, so any other class there
     * would throw ClassCastException at the first access.
     */
    internal val viewModel get() = getViewModel() as MineViewModel

    /**
     * Created once per fragment instance and reused across views; renderUiState replaces its
     * items, and page clicks come back through handleBannerClick.
     */
    private val bannerAdapter = MineBannerAdapter(::handleBannerClick)

    /**
     * Fires for swipes and for auto-scroll alike, so a manual swipe redraws the dots and pushes
     * the next automatic advance a full delay away.
     */
    private val bannerPageCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            updateBannerIndicators(position)
            restartBannerAutoScroll()
        }
    }

    /**
     * Reposts itself after each advance, so the banner keeps cycling until a guard in
     * shouldAutoScrollBanner fails or the callback is removed.
     */
    private val bannerAutoScrollRunnable = object : Runnable {
        override fun run() {
            if (!shouldAutoScrollBanner()) {
                return
            }

            // Wraps from the last page to the first. With 3 items on index 2, (2 + 1) % 3 = 0. The
            // guard above has already required more than one item, so the size is never zero here.
            val nextPosition = (binding.vpBanner.currentItem + 1) % bannerAdapter.items.size
            binding.vpBanner.setCurrentItem(nextPosition, true)
            // setCurrentItem also reaches restartBannerAutoScroll through onPageSelected; because
            // each restart removes before posting, the two calls still leave a single pending run.
            restartBannerAutoScroll()
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMineBinding {
        return FragmentMineBinding.inflate(inflater, container, false)
    }

    /**
     * Insets are set up before the views are wired. The page callback is registered once per view
     * and unregistered in onDestroyView.
     */
    override fun initWithBundle(savedInstanceState: Bundle?) {
        setupWindowInsets()
        binding.vpBanner.adapter = bannerAdapter
        binding.vpBanner.offscreenPageLimit = OFFSCREEN_PAGE_LIMIT
        binding.vpBanner.registerOnPageChangeCallback(bannerPageCallback)
        // The header, nickname, avatar, non-rescuer panel and profile info row all share
        // openProfileOrLogin, so they behave the same for signed-in and signed-out users.
        binding.clProfileHeader.setOnClickListener { openProfileOrLogin() }
        binding.tvNickname.setOnClickListener { openProfileOrLogin() }
        binding.ivAvatar.setOnClickListener { openProfileOrLogin() }
        binding.llRescuerPanel.setOnClickListener {
            runAfterLogin {
                appNavigator.openHealthData(requireContext())
            }
        }
        binding.llNonRescuerPanel.setOnClickListener { openProfileOrLogin() }
        binding.llLevelCenter.setOnClickListener {
            runAfterLogin {
                showToast(getString(R.string.base_mock_module_coming_soon))
            }
        }
        binding.llMember.setOnClickListener {
            runAfterLogin {
                showToast(getString(R.string.base_mock_module_coming_soon))
            }
        }
        binding.llMemberPrivileges.setOnClickListener {
            runAfterLogin {
                showToast(getString(R.string.base_mock_module_coming_soon))
            }
        }
        binding.llAchievements.setOnClickListener {
            runAfterLogin {
                appNavigator.openAchievementList(requireContext())
            }
        }
        binding.llOrders.setOnClickListener {
            runAfterLogin {
                showToast(getString(R.string.base_mock_module_coming_soon))
            }
        }
        binding.llCoupons.setOnClickListener {
            runAfterLogin {
                showToast(getString(R.string.base_mock_module_coming_soon))
            }
        }
        binding.llMessages.setOnClickListener {
            runAfterLogin {
                appNavigator.openMineMessages(requireContext())
            }
        }
        binding.llReminders.setOnClickListener {
            runAfterLogin {
                showToast(getString(R.string.base_mock_module_coming_soon))
            }
        }
        binding.llDownloadCenter.setOnClickListener {
            runAfterLogin {
                appNavigator.openOfflineMap(requireContext())
            }
        }
        binding.llProfileInfo.setOnClickListener { openProfileOrLogin() }
        binding.llGrowthRecords.setOnClickListener {
            runAfterLogin {
                showToast(getString(R.string.base_mock_module_coming_soon))
            }
        }
        binding.llVerification.setOnClickListener {
            runAfterLogin {
                appNavigator.openExplorationVerification(requireContext())
            }
        }
        // The click is recorded in the store before the screen opens, and only for a signed-in
        // user, because both steps run inside runAfterLogin.
        binding.llHealthMonitoring.setOnClickListener {
            runAfterLogin {
                mineHealthMonitoringStore.markClicked()
                appNavigator.openHealthMonitoring(requireContext())
            }
        }
        binding.llMessageCenter.setOnClickListener {
            runAfterLogin {
                appNavigator.openMineMessages(requireContext())
            }
        }
        // Unlike banner type 1, this entry is not gated on login and goes straight to
        // launchMiniProgram.
        binding.llPointLuck.setOnClickListener { launchMiniProgram("/pages/pointLook/index") }
        // These rows hand their clicks to MineFragmentClickListener with a kind number; this
        // fragment does not decide what each kind does.
        binding.llSystemSettings.setOnClickListener(MineFragmentClickListener(this, 1))
        binding.llMyHelpRequests.setOnClickListener(MineFragmentClickListener(this, 5))
        binding.llMyRescues.setOnClickListener(MineFragmentClickListener(this, 6))
        binding.llRescueTeam.setOnClickListener(MineFragmentClickListener(this, 8))
        binding.llPoints.setOnClickListener(MineFragmentClickListener(this, 13))
        binding.llWearables.setOnClickListener(MineFragmentClickListener(this, 15))
        binding.llMyReports.setOnClickListener(MineFragmentClickListener(this, 16))
        binding.llMyRoadBooks.setOnClickListener(MineFragmentClickListener(this, 19))
        binding.llCustomerContact.setOnClickListener(MineFragmentClickListener(this, 20))
        // The badge is only visible when renderUiState found have == 1 and a non-blank icon, but
        // the flag is checked again at click time against the latest state.
        binding.ivHelpBadge.setOnClickListener { view ->
            runAfterLogin {
                // The badge's text shows first (kind 3 reads it from the state the visit clears).
                MineFragmentClickListener(this, 3).onClick(view)
                // Mark the badge visited only while the server still reports it (have == 1).
                if (viewModel.getUiState().helpBadge?.have == 1) {
                    viewModel.visitHelpBadge()
                }
            }
        }
    }

    /**
     * The callback and runnable are fragment fields that outlive this view. They are detached here
     * so the next view can register them afresh, without a stale ViewPager2 holding them.
     */
    override fun onDestroyView() {
        binding.vpBanner.removeCallbacks(bannerAutoScrollRunnable)
        binding.vpBanner.unregisterOnPageChangeCallback(bannerPageCallback)
        super.onDestroyView()
    }

    /**
     * Switching tabs with hide/show does not pause or resume the fragment. Showing the tab
     * therefore re-applies the status bar, reloads from the session and restarts scrolling here.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            binding.vpBanner.removeCallbacks(bannerAutoScrollRunnable)
        } else {
            applyTransparentStatusBar()
            viewModel.loadFromSession()
            restartBannerAutoScroll()
        }
    }

    override fun onPause() {
        binding.vpBanner.removeCallbacks(bannerAutoScrollRunnable)
        super.onPause()
    }

    /**
     * A resumed but hidden fragment skips the refresh. The restart still runs, but
     * shouldAutoScrollBanner refuses to post while hidden.
     */
    override fun onResume() {
        super.onResume()
        if (!isHidden) {
            applyTransparentStatusBar()
            viewModel.loadFromSession()
        }
        restartBannerAutoScroll()
    }

    /**
     * The two collectors run side by side: state emissions redraw the page, and one-off page
     * events only navigate.
     */
    override suspend fun onObserve(scope: CoroutineScope) {
        scope.launch {
            viewModel.uiState.collect(::renderUiState)
        }

        scope.launch {
            viewModel.pageEvents.collect(::handleRescuerEntryEvent)
        }
    }

    /**
     * Login is checked before the type, so a signed-out user is always sent to login. Type 1
     * treats url as a mini program path. Type 2 trims it, so "  " becomes blank and gives the
     * toast. Type 3 matches fixed keywords, and any other type gives the toast.
     */
    private fun handleBannerClick(item: MineBannerItemBean) {
        if (!viewModel.getUiState().loggedIn) {
            appNavigator.openLogin(requireContext(), false)
            return
        }
        when (item.type) {
            1 -> launchMiniProgram(item.url)
            2 -> {
                val url = item.url.trim()
                if (url.isBlank()) {
                    showToast(getString(R.string.base_mock_module_coming_soon))
                } else {
                    appNavigator.openWebViewWithDefaults(requireContext(), url)
                }
            }
            3 -> when (item.url.trim()) {
                "rescue" -> viewModel.openMineRescuerEntry()
                "dangan" -> appNavigator.openExplorationArchive(requireContext())
                "kefu" -> appNavigator.openCustomerContact(requireContext())
                else -> showToast(getString(R.string.base_mock_module_coming_soon))
            }
            else -> showToast(getString(R.string.base_mock_module_coming_soon))
        }
    }

    /**
     * Every view is recomputed from the whole state on each emission, so no view keeps a value
     * from an earlier state.
     */
    private fun renderUiState(state: MineUiState) {
        val displayName = state.displayNickname
        val memberPicture = state.memberLogoUrl
        val portrait = state.avatarUrl
        val rescuer = state.rescuer
        val bannerItems = state.bannerItems

        binding.tvNickname.text = displayName
        binding.tvIntro.text = state.displayIntro
        // A UID of 0 or less shows the placeholder even when signed in.
        binding.tvUid.text = if (state.loggedIn && state.uid > 0) {
            getString(R.string.mine_uid, state.uid)
        } else {
            getString(R.string.mine_uid_placeholder)
        }
        // The identity line joins up to three parts. A signed-in, real-name-verified rescuer with
        // a registration time gets "auth | time | rescuer"; a signed-out user gets only the
        // unverified label.
        binding.tvIdentity.text = buildList {
            add(if (state.loggedIn && state.authReal == 1) getString(R.string.mine_identity_auth) else getString(R.string.mine_identity_unauth))
            if (state.loggedIn && state.memberRegTime.isNotBlank()) {
                add(state.memberRegTime)
            }
            if (state.loggedIn && rescuer == 1) {
                add(getString(R.string.mine_rescuer_badge))
            }
        }.joinToString(" | ")
        // INVISIBLE rather than GONE keeps the row's space, so the surrounding layout does not
        // shift.
        binding.llVerification.visibility = if (state.verificationVisible) View.VISIBLE else View.INVISIBLE

        // Exactly one of the two panels is shown; a signed-out rescuer flag still counts as
        // non-rescuer.
        val isRescuer = state.loggedIn && rescuer == 1
        binding.llRescuerPanel.isVisible = isRescuer
        binding.llNonRescuerPanel.isVisible = !isRescuer
        // The team row is offered to a member of a rescue team (with no team the branch opens customer contact, a row of its own)
        binding.llRescueTeam.isVisible = state.loggedIn && state.rescuerTeamId > 0
        binding.viewRescueStats.isVisible = true

        // A blank URL loads the placeholder drawable directly rather than requesting an empty
        // path.
        if (portrait.isNotBlank()) {
            GlideUtils.loadCircularImage(binding.ivAvatar, portrait, R.drawable.ic_profile_placeholder)
        } else {
            GlideUtils.loadCircularImage(
                binding.ivAvatar,
                R.drawable.ic_profile_placeholder,
                R.drawable.ic_profile_placeholder,
            )
        }

        when {
            // Only gender codes 1 and 2 show an icon; any other value, or being signed out, hides
            // it.
            state.loggedIn && state.gender == 1 -> {
                binding.ivGender.setImageResource(R.drawable.ic_gender_male)
                binding.ivGender.isVisible = true
            }

            state.loggedIn && state.gender == 2 -> {
                binding.ivGender.setImageResource(R.drawable.ic_gender_female)
                binding.ivGender.isVisible = true
            }

            else -> binding.ivGender.isVisible = false
        }

        // The active layout needs three things: signed in, member identity and not expired. An
        // expired member gets the inactive layout while keeping the active badge text, the expired
        // status and a hidden tip icon.
        val memberExpired = state.memberExpired
        val memberActive = state.loggedIn && state.memberIdentity
        val showMemberActive = memberActive && !memberExpired
        binding.llMemberActive.isVisible = showMemberActive
        binding.llMemberInactive.isVisible = !showMemberActive
        binding.tvMemberBadge.text = if (memberActive) {
            getString(R.string.mine_member_badge_active)
        } else {
            getString(R.string.mine_member_badge_inactive)
        }
        binding.tvMemberStatus.text = when {
            memberActive && memberExpired -> getString(R.string.mine_member_expired)
            else -> getString(R.string.mine_member_inactive)
        }
        binding.ivMemberTip.isVisible = !(memberActive && memberExpired)
        binding.tvMemberTitle.text = when {
            memberActive -> getString(R.string.mine_member_text1_active)
            else -> getString(R.string.mine_member_text1_inactive)
        }
        binding.pbMemberGrowth.isVisible = showMemberActive
        // Progress is reset to 0 whenever the bar is hidden, so a later active state starts from
        // its own value.
        binding.pbMemberGrowth.progress = if (showMemberActive) state.memberProgress else 0
        // Negative years are clamped to 0 before formatting.
        binding.tvMemberYears.text = getString(
            R.string.mine_member_growth_years,
            if (state.memberContinuousYears < 0) 0 else state.memberContinuousYears,
        )
        // A non-positive total is shown as "--" instead of a number.
        val remainingDays = if (state.memberGrowthTotal > 0) {
            state.memberGrowthTotal.toString()
        } else {
            "--"
        }
        binding.tvMemberGrowth.text = getString(
            R.string.mine_member_growth_remaining,
            if (state.memberGrowthValue < 0) 0 else state.memberGrowthValue,
            remainingDays,
        )

        // Non-members and members without a logo URL both get the fallback image.
        if (memberActive && memberPicture.isNotBlank()) {
            GlideUtils.loadImageSimple(binding.ivMemberLogo, memberPicture, 2131755076)
        } else {
            GlideUtils.loadImageSimple(binding.ivMemberLogo, 2131755076)
        }

        val helpBadge = state.helpBadge
        // The && short-circuits, so helpBadge is non-null once have == 1 holds. A null icon hides
        // the badge just as a blank one does.
        binding.ivHelpBadge.isVisible = helpBadge?.have == 1
                && !helpBadge.icon.isNullOrBlank()
        if (binding.ivHelpBadge.isVisible) {
            GlideUtils.loadImageSimple(binding.ivHelpBadge, helpBadge?.icon, R.drawable.avatar_placeholder_1)
        } else {
            // Loading null clears any earlier badge image from the hidden view.
            GlideUtils.loadImageSimple(binding.ivHelpBadge, null)
        }

        // The list is copied before being handed to the adapter. notifyDataSetChanged rebinds
        // every page because the old and new lists are not diffed.
        bannerAdapter.items = bannerItems.toList()
        bannerAdapter.notifyDataSetChanged()
        binding.llBannerIndicator.isVisible = bannerItems.size > 1
        // The dot index is clamped to the new list. A pager on index 4 with 3 items selects dot 2,
        // and an empty list uses 0, which draws no dots anyway.
        val currentPosition = binding.vpBanner.currentItem
        val maxIndicatorCount = bannerItems.size - 1
        val indicatorPosition = when {
            maxIndicatorCount < 0 -> 0
            currentPosition > maxIndicatorCount -> maxIndicatorCount
            else -> currentPosition
        }
        updateBannerIndicators(indicatorPosition)
        // An out-of-range pager jumps to page 0 without animation. The resulting onPageSelected
        // redraws the dots at 0, replacing the clamped index drawn just above.
        if (bannerItems.isNotEmpty() && binding.vpBanner.currentItem >= bannerItems.size) {
            binding.vpBanner.setCurrentItem(0, false)
        }
        restartBannerAutoScroll()
    }

    /**
     * Only Navigate events exist. Each destination maps to one navigator call, and only the review
     * status screen receives the decision's auditStatus.
     */
    private fun handleRescuerEntryEvent(event: MineRescuerEntryEvent) {
        when (event) {
            is MineRescuerEntryEvent.Navigate -> {
                val decision = event.decision
                when (decision.destination) {
                    HomeRescuerEntryDestination.REQUEST ->
                        appNavigator.openRescueRequest(requireContext())
                    HomeRescuerEntryDestination.APPROVAL_PASSED ->
                        appNavigator.openRescueApprovalPassed(requireContext())
                    HomeRescuerEntryDestination.REVIEW_STATUS ->
                        appNavigator.openRescueReviewStatus(
                            requireContext(),
                            decision.auditStatus,
                        )
                }
            }
        }
    }

    /**
     * 已登录时执行 [action]，未登录时跳转登录页。
     */
    fun runAfterLogin(action: () -> Unit) {
        // Reads the state snapshot at click time, so a login that finished after the last render
        // is still honoured.
        if (!viewModel.getUiState().loggedIn) {
            appNavigator.openLogin(requireContext(), false)
            return
        }
        action()
    }

    /**
     * 未登录跳转登录页，已登录打开个人设置。
     */
    fun openProfileOrLogin() {
        if (!viewModel.getUiState().loggedIn) {
            appNavigator.openLogin(requireContext(), false)
            return
        }
        appNavigator.openProfileSettings(requireContext())
    }

    private fun applyTransparentStatusBar() {
        // activity is null once the fragment is detached, and the call then does nothing.
        val activity = activity
        val window = activity?.window
        if (window != null) {
            @Suppress("DEPRECATION")
            window.statusBarColor = Color.TRANSPARENT
        }
    }

    private fun setupWindowInsets() {
        applyTransparentStatusBar()

        // Captured once so repeated inset passes do not add up. With 8 px of base padding and a 24
        // px status bar, each pass sets 32 px, not 56 px after the second pass.
        val initialTopPadding = binding.llTopBar.paddingTop
        // 顶部栏在原有上边距之外再留出状态栏高度。
        ViewCompat.setOnApplyWindowInsetsListener(binding.llTopBar) { view, insets ->
            val statusBarTop = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            view.updatePadding(top = initialTopPadding + statusBarTop)
            insets
        }
        // Insets are only dispatched to attached views. Before attachment the listener waits for
        // attach, then removes itself so the request is made once.
        if (binding.llTopBar.isAttachedToWindow) {
            binding.llTopBar.requestApplyInsets()
        } else {
            binding.llTopBar.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    v.removeOnAttachStateChangeListener(this)
                    v.requestApplyInsets()
                }

                override fun onViewDetachedFromWindow(v: View) = Unit
            })
        }
    }

    private fun shouldAutoScrollBanner(): Boolean {
        // The view != null check stops a runnable that is still queued from touching binding after
        // the view is gone.
        return isAdded && !isHidden && bannerAdapter.items.size > 1 && view != null
    }

    private fun restartBannerAutoScroll() {
        // Always cancels first, so a failed guard leaves nothing pending.
        binding.vpBanner.removeCallbacks(bannerAutoScrollRunnable)
        if (!shouldAutoScrollBanner()) {
            return
        }
        binding.vpBanner.postDelayed(bannerAutoScrollRunnable, BANNER_AUTO_SCROLL_DELAY_MILLIS)
    }

    /**
     * Rebuilds all dots on every call; with zero or one item the container is left empty.
     */
    private fun updateBannerIndicators(selectedPosition: Int) {
        val count = bannerAdapter.items.size
        binding.llBannerIndicator.removeAllViews()
        if (count <= 1) {
            return
        }

        val indicatorSpacing = resources.getDimensionPixelSize(R.dimen.mine_banner_indicator_spacing)
        repeat(count) { index ->
            binding.llBannerIndicator.addView(
                ImageView(requireContext()).apply {
                    setImageResource(
                        if (index == selectedPosition) {
                            R.drawable.ic_mine_banner_indicator_active
                        } else {
                            R.drawable.ic_mine_banner_indicator_inactive
                        },
                    )
                },
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                ).apply {
                    // Spacing goes before every dot except the first, giving count - 1 gaps.
                    if (index != 0) {
                        marginStart = indicatorSpacing
                    }
                },
            )
        }
    }

    fun launchMiniProgram(path: String) {
        // The app ID is only tested for blankness; the API object itself comes from
        // weChatSdkManager.
        val registeredWeChatApi = WECHAT_APP_ID.takeIf { appId -> appId.isNotBlank() }
            ?.let { weChatSdkManager.api }
        // A blank app ID, a null API or WeChat not being installed all give the same not-installed
        // toast.
        if (registeredWeChatApi == null || !registeredWeChatApi.isWXAppInstalled) {
            showToast(getString(R.string.base_wechat_not_installed))
            return
        }
        registeredWeChatApi.sendReq(
            WXLaunchMiniProgram.Req().apply {
                userName = WECHAT_APP_USER_NAME
                this.path = path
                // Always opens the release build of the mini program.
                miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
            },
        )
    }

    companion object {
        /**
         * One offscreen page keeps a neighbouring banner page built; the delay sets the 2-second
         * auto-scroll interval.
         */
        private const val OFFSCREEN_PAGE_LIMIT = 1
        private const val BANNER_AUTO_SCROLL_DELAY_MILLIS = 2_000L
        private const val WECHAT_APP_ID = "YOUR_WECHAT_APP_ID"
        private const val WECHAT_APP_USER_NAME = "YOUR_MINI_PROGRAM_ID"
    }
}
