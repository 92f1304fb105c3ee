/*
 * Drives a discover screen: a pull-to-refresh, two-column staggered list whose first item is a
 * header and whose remaining items are community posts. The header holds an auto-rotating banner
 * pager, a stack of image entries and a paged grid of feature shortcuts. The view model's uiState
 * flow rebuilds the header on each emission, while its pageEvents flow feeds loaded or failed
 * pages into RefreshLoadMoreHost. The header binding only arrives through DiscoverHeaderAdapter's
 * bind callback, so rendering, page callbacks and the auto-scroll runnable all key off
 * headerBinding and do nothing while it is null. Banner, entry and shortcut clicks are turned into
 * actions and routed through AppNavigator, with some routes gated on SessionManager's login state.
 */
package cn.solmeza.tanxian.app.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewpager2.widget.ViewPager2

import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.data.model.CommunityBannerItemBean
import cn.solmeza.tanxian.app.data.model.CommunityPostBean
import cn.solmeza.tanxian.app.data.model.HomeUnreadAdBean
import cn.solmeza.tanxian.app.data.model.RoadBookRouteBean
import cn.solmeza.tanxian.app.databinding.FragmentDiscoverBinding
import cn.solmeza.tanxian.app.databinding.LayoutDiscoverHeaderBinding
import cn.solmeza.tanxian.app.feature.discover.DiscoverBannerAction
import cn.solmeza.tanxian.app.feature.discover.DiscoverBannerActionParser
import cn.solmeza.tanxian.app.feature.discover.DiscoverNewsNavigationTarget
import cn.solmeza.tanxian.app.feature.discover.DiscoverShoppingUrlResolver
import cn.solmeza.tanxian.app.manager.SessionManager
import cn.solmeza.tanxian.app.manager.sdk.WeChatSdkManager
import cn.solmeza.tanxian.app.router.AppNavigator
import cn.solmeza.tanxian.app.ui.adapter.DiscoverBannerAdapter
import cn.solmeza.tanxian.app.ui.adapter.DiscoverFunctionAction
import cn.solmeza.tanxian.app.ui.adapter.DiscoverFunctionItem
import cn.solmeza.tanxian.app.ui.adapter.DiscoverFunctionPagerAdapter
import cn.solmeza.tanxian.app.ui.adapter.DiscoverHeaderAdapter
import cn.solmeza.tanxian.app.ui.adapter.DiscoverPostAdapter
import cn.solmeza.tanxian.app.ui.viewmodel.DiscoverPageEvent
import cn.solmeza.tanxian.app.ui.viewmodel.DiscoverUiState
import cn.solmeza.tanxian.app.ui.viewmodel.DiscoverViewModel
import cn.solmeza.tanxian.baselib.common.util.GlideUtils
import cn.solmeza.tanxian.baselib.ui.list.PageLoadTrigger
import cn.solmeza.tanxian.baselib.ui.list.PagePayload
import cn.solmeza.tanxian.baselib.ui.list.PageRequest
import cn.solmeza.tanxian.baselib.ui.list.RefreshLoadMoreHost

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import unnamed.DiscoverCallback
import unnamed.DiscoverClickListener

@AndroidEntryPoint
class DiscoverFragment : Hilt_DiscoverFragment<FragmentDiscoverBinding, DiscoverViewModel>() {
    @Inject
    lateinit var sessionManager: SessionManager
    @Inject
    lateinit var appNavigator: AppNavigator
    @Inject
    lateinit var weChatSdkManager: WeChatSdkManager

    /** The floating ad from home_data (MainActivity); set after the view is made, it shows at once. */
    var unreadAd: HomeUnreadAdBean? = null
        set(value) {
            field = value
            // Binding is only touched while the view exists; before that the value is just stored,
            // and initWithBundle pushes it to the ad view once the view is built.
            if (view != null) binding.floatingAdView.setAdData(value)
        }

    override fun getViewModelClass() = DiscoverViewModel::class.java

    @get:JvmName("typedViewModel")
    private val viewModel get() = getViewModel() as DiscoverViewModel

    private val discoverViewModel get() = viewModel

    override fun isDiscoverFragment(): Boolean = true

    /**
     * Second part of concatAdapter and the adapter RefreshLoadMoreHost pages into, so its
     * itemCount counts posts only, never the header.
     */
    private val postAdapter = DiscoverPostAdapter()

    /**
     * Binding last handed over by headerAdapter; null before the first header bind and again after
     * onDestroyView, and every header-touching method returns early while it is null.
     */
    private var headerBinding: LayoutDiscoverHeaderBinding? = null
    /**
     * A fragment field rather than view state, so only the first onResume of this fragment
     * instance starts the initial load, even if the view is later rebuilt.
     */
    private var initialLoadDone = false

    /**
     * Swiper pages use the same click path as the stacked entry images built in renderUiState.
     */
    private val bannerAdapter = DiscoverBannerAdapter { banner -> handleBannerClick(banner) }

    /**
     * Manual types and the shop URL are read from the view model's current state at click time,
     * not captured when the shortcut was rendered.
     */
    private val functionPagerAdapter = DiscoverFunctionPagerAdapter { item ->
        when (item.action) {
            DiscoverFunctionAction.CONTENT -> appNavigator.openDiscoverContent(requireContext())
            DiscoverFunctionAction.MASTER -> appNavigator.openDiscoverMaster(requireContext())
            DiscoverFunctionAction.ROAD_BOOK -> appNavigator.openRoadBookMain(requireContext())
            DiscoverFunctionAction.EXPLORE_BOOK -> appNavigator.openSafetyGuide(requireContext(), discoverViewModel.uiState.value.manualTypes)
            DiscoverFunctionAction.EXPLORE_REPORT -> appNavigator.openAdventureRecordMenu(requireContext())
            DiscoverFunctionAction.SHOPPING -> {
                val shopUrl = discoverViewModel.uiState.value.shopHomeUrl
                val innerShopUrl = shopUrl
                // The shop URL is treated as needing a session when it is blank, carries the
                // APP_LOGIN_TOKEN marker or ends with an empty login_token query.
                val shouldOpenLogin = innerShopUrl.isBlank() || innerShopUrl.contains("APP_LOGIN_TOKEN") || innerShopUrl.endsWith("pages/users/login/index?login_token=")
                val isLoginRequired = !shouldOpenLogin || sessionManager.isLoggedIn
                // Login opens only when such a URL meets a logged-out user. Example: blank URL and
                // logged out goes to login; a plain https URL while logged out is resolved and
                // opened directly.
                if (!isLoginRequired) {
                    appNavigator.openLogin(requireContext(), false)
                } else {
                    // With no authorization header available, the resolver receives an empty
                    // header instead of null.
                    val authorizationHeader = sessionManager.authorizationHeader ?: ""
                    val resolvedUrl = DiscoverShoppingUrlResolver.resolve(innerShopUrl, authorizationHeader)
                    appNavigator.openWebView(requireContext(), resolvedUrl)
                }
            }
            DiscoverFunctionAction.LESSON -> appNavigator.openSafetyClass(requireContext())
            // The clock-in screen is reachable only with a session; otherwise the login screen
            // opens.
            DiscoverFunctionAction.TXACTIVITY -> if (!sessionManager.isLoggedIn) {
                appNavigator.openLogin(requireContext(), false)
            } else {
                appNavigator.openClockIn(requireContext())
            }
            DiscoverFunctionAction.MESSAGE -> navigateNewsTarget(
                target = if (item.action == DiscoverFunctionAction.MESSAGE) {
                    DiscoverNewsNavigationTarget.NewsList
                } else {
                    null
                },
                targetName = item.title
            )
            // Events has no destination yet; the toast names the tapped item.
            DiscoverFunctionAction.EVENTS -> showToast(getString(R.string.discover_feature_not_ready, item.title))
        }
    }

    /**
     * Runs on every header bind. When a new binding instance arrives, the old pagers first drop
     * any pending auto-scroll and both page callbacks, so no callback stays registered on a stale
     * pager, then the new pagers get adapters and callbacks.
     */
    private val headerAdapter = DiscoverHeaderAdapter { newBinding ->
        val functionPageCallback = functionPageCallback
        val bannerPageCallback = bannerPageCallback
        val previousBinding = headerBinding
        if (previousBinding !== newBinding) {
            previousBinding?.bannerPager?.removeCallbacks(bannerAutoScrollRunnable)
            previousBinding?.bannerPager?.unregisterOnPageChangeCallback(bannerPageCallback)
            previousBinding?.functionPager?.unregisterOnPageChangeCallback(functionPageCallback)
            headerBinding = newBinding
            val bannerPager = newBinding.bannerPager
            val functionPager = newBinding.functionPager
            bannerPager.adapter = bannerAdapter
            // A limit of one keeps each adjacent page laid out, so a swipe reveals an already
            // rendered neighbour.
            bannerPager.offscreenPageLimit = 1
            bannerPager.registerOnPageChangeCallback(bannerPageCallback)
            functionPager.adapter = functionPagerAdapter
            functionPager.offscreenPageLimit = 1
            functionPager.registerOnPageChangeCallback(functionPageCallback)
            newBinding.headerAction.setOnClickListener(DiscoverClickListener(this@DiscoverFragment, 0))
        }
        // Rendering runs even for the same binding: uiState may have emitted while headerBinding
        // was null, when renderUiState returned without drawing.
        renderUiState(discoverViewModel.uiState.value)
    }

    /**
     * Assigned in initWithBundle; scheduleAutoScroll checks whether it is initialized and skips
     * until then, while the pageEvents collector uses it directly.
     */
    lateinit var refreshHost: RefreshLoadMoreHost<CommunityPostBean>

    /**
     * Every selection, manual or automatic, redraws the banner dots and restarts the two-second
     * countdown, so a user swipe also delays the next automatic advance.
     */
    private val bannerPageCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            val currentBinding = headerBinding ?: return
            renderDots(
                container = currentBinding.bannerIndicator,
                count = bannerAdapter.banners.size,
                selected = position,
                activeRes = R.drawable.shape_discover_banner_dot_active,
                inactiveRes = R.drawable.shape_discover_banner_dot_inactive,
                dotPx = binding.root.resources.getDimensionPixelSize(R.dimen.dp_5),
                gapPx = binding.root.resources.getDimensionPixelSize(R.dimen.dp_6)
            )
            scheduleAutoScroll()
        }
    }

    /**
     * Shortcut pages only move their indicator; they never auto-scroll.
     */
    private val functionPageCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            val currentBinding = headerBinding ?: return
            renderDots(
                container = currentBinding.functionIndicator,
                count = functionPagerAdapter.items.size,
                selected = position,
                activeRes = R.drawable.shape_discover_entry_dot_active,
                inactiveRes = R.drawable.shape_discover_entry_dot_inactive,
                dotPx = binding.root.resources.getDimensionPixelSize(R.dimen.dp_7),
                gapPx = binding.root.resources.getDimensionPixelSize(R.dimen.dp_8)
            )
        }
    }

    private val bannerAutoScrollRunnable = Runnable {
        // Header and auto-scroll conditions are rechecked at run time because the view may have
        // been paused, hidden or destroyed since the runnable was posted.
        val currentBinding = headerBinding ?: return@Runnable
        val bannerPager = currentBinding.bannerPager
        if (!canAutoScroll()) return@Runnable
        // canAutoScroll above guarantees more than one banner, so the modulo never divides by
        // zero. Example: three banners at position 2 wrap to (2 + 1) % 3 = 0.
        val nextPosition = (bannerPager.currentItem + 1) % bannerAdapter.banners.size
        bannerPager.setCurrentItem(nextPosition, true)
        // setCurrentItem also fires onPageSelected, which reschedules; scheduleAutoScroll removes
        // the pending run first, so only one stays queued.
        scheduleAutoScroll()
    }

    /**
     * Header first, so it takes list position 0 and the posts follow; built on first use when
     * initWithBundle sets the RecyclerView adapter.
     */
    private val concatAdapter: ConcatAdapter by lazy(LazyThreadSafetyMode.NONE) {
        ConcatAdapter(headerAdapter, postAdapter)
    }

    /**
     * Shared by swiper banners and entry images. Web URLs carrying APP_LOGIN_TOKEN need a session
     * and are resolved with the authorization header; other URLs open as given.
     */
    fun handleBannerClick(banner: CommunityBannerItemBean) {
        when (val action = parseBannerAction(banner)) {
            DiscoverBannerAction.Empty -> showToast(getString(R.string.discover_feature_not_ready, getString(R.string.zxy_zh_007)))
            is DiscoverBannerAction.Native -> handleNativeAction(action)
            is DiscoverBannerAction.WebUrl -> {
                var targetUrl = action.url
                if (targetUrl.contains("APP_LOGIN_TOKEN")) {
                    if (!sessionManager.isLoggedIn) {
                        appNavigator.openLogin(requireContext(), false)
                        return
                    }
                    val authorizationHeader = sessionManager.authorizationHeader ?: ""
                    targetUrl = DiscoverShoppingUrlResolver.resolve(targetUrl, authorizationHeader)
                }
                appNavigator.openWebView(requireContext(), targetUrl)
            }
        }
    }

    private fun parseBannerAction(banner: CommunityBannerItemBean): DiscoverBannerAction {
        val rawAction = banner.act.trim()
        if (rawAction.isBlank()) {
            return DiscoverBannerAction.Empty
        }
        if (rawAction.startsWith("http://") || rawAction.startsWith("https://")) {
            return DiscoverBannerAction.WebUrl(rawAction)
        }
        // Action type is the part before the query, after an optional "scheme:" prefix
        val actionPrefix = rawAction.substringBefore("?").substringAfter(":")
        val fallbackUrl = DiscoverBannerActionParser.getParam(rawAction, "url")?.takeIf { it.isNotBlank() }
        // A non-blank url parameter wins over the native type, except for touch_download, which
        // keeps it as the QR code address.
        if (fallbackUrl != null && actionPrefix != "touch_download") {
            return DiscoverBannerAction.WebUrl(fallbackUrl)
        }
        // A missing or non-numeric id becomes 0, which every id-based branch of handleNativeAction
        // treats as not ready.
        return DiscoverBannerAction.Native(
            type = actionPrefix,
            id = DiscoverBannerActionParser.getParam(rawAction, "id")?.toIntOrNull() ?: 0,
            url = fallbackUrl
        )
    }

    /**
     * Detail destinations need a positive id; otherwise a not-ready toast names the feature.
     * Unknown types fall through to a generic toast.
     */
    private fun handleNativeAction(action: DiscoverBannerAction.Native) {
        when (action.type) {
            "manual_info" -> {
                if (action.id > 0) {
                    appNavigator.openArticleDetail(action.id, 5, requireContext(), "")
                } else {
                    showToast(getString(R.string.discover_feature_not_ready, getString(R.string.txgj_039)))
                }
            }
            "comm_info" -> {
                if (action.id > 0) {
                    appNavigator.openCommunityDetail(requireContext(), action.id)
                } else {
                    showToast(getString(R.string.discover_feature_not_ready, getString(R.string.txxt_030)))
                }
            }
            "news" -> {
                // Without a positive id the pending target is passed, which navigateNewsTarget
                // turns into a not-ready toast.
                val targetRoute = if (action.id > 0) {
                    DiscoverNewsNavigationTarget.NewsDetail(action.id)
                } else {
                    DiscoverNewsNavigationTarget.PendingNewsDetail
                }
                navigateNewsTarget(targetRoute, getString(R.string.zxy_zh_006))
            }
            "route_info" -> {
                if (action.id > 0) {
                    // The route bean is built from the id alone, as its string form.
                    val routeBean = RoadBookRouteBean(action.id.toString())
                    appNavigator.openRoadBookRoute(requireContext(), routeBean)
                } else {
                    showToast(getString(R.string.discover_feature_not_ready, getString(R.string.lszn_068)))
                }
            }
            "master_info" -> {
                if (action.id > 0) {
                    appNavigator.openArticleDetail(action.id, 4, requireContext(), "")
                } else {
                    showToast(getString(R.string.discover_feature_not_ready, getString(R.string.zxy_zh_005)))
                }
            }
            "member_join" -> {
                // member_join and join_member run the same steps: require a session, then a WeChat
                // API with the app installed, then launch the mini program at the user page path.
                if (!sessionManager.isLoggedIn) {
                    appNavigator.openLogin(requireContext(), false)
                    return
                }
                val weWechatProgramId = "<WECHAT_APP_ID>"
                val wxApi = if (weWechatProgramId.isBlank()) null else weChatSdkManager.api
                // A null API and an uninstalled app end the same way, with the not-installed toast
                // and no request sent.
                if (wxApi == null || !wxApi.isWXAppInstalled) {
                    showToast(getString(R.string.wechat_not_installed))
                    return
                }
                val launchMiniProgramRequest = WXLaunchMiniProgram.Req()
                launchMiniProgramRequest.userName = "<WECHAT_MINI_PROGRAM_ID>"
                launchMiniProgramRequest.path = "/pages/user/index"
                launchMiniProgramRequest.miniprogramType = 0
                wxApi.sendReq(launchMiniProgramRequest)
            }
            "touch_download" -> {
                val qrUrl = action.url
                // The URL comes from the url parameter that parseBannerAction keeps for this type;
                // a missing or blank one shows a toast instead.
                if (qrUrl != null && qrUrl.isNotBlank()) {
                    appNavigator.openQrCodeDownload(requireContext(), qrUrl)
                } else {
                    showToast(getString(R.string.discover_feature_not_ready, getString(R.string.zxy_zh_013)))
                }
            }
            "join_member" -> {
                if (!sessionManager.isLoggedIn) {
                    appNavigator.openLogin(requireContext(), false)
                    return
                }
                val weWechatProgramId = "<WECHAT_APP_ID>"
                val wxApi = if (weWechatProgramId.isBlank()) null else weChatSdkManager.api
                if (wxApi == null || !wxApi.isWXAppInstalled) {
                    showToast(getString(R.string.wechat_not_installed))
                    return
                }
                val launchMiniProgramRequest = WXLaunchMiniProgram.Req()
                launchMiniProgramRequest.userName = "<WECHAT_MINI_PROGRAM_ID>"
                launchMiniProgramRequest.path = "/pages/user/index"
                launchMiniProgramRequest.miniprogramType = 0
                wxApi.sendReq(launchMiniProgramRequest)
            }
            else -> showToast(getString(R.string.discover_feature_not_ready, getString(R.string.zxy_zh_007)))
        }
    }

    /**
     * The when is exhaustive over the target kinds plus null; both the pending detail and null
     * show the not-ready toast with the given name.
     */
    private fun navigateNewsTarget(
        target: DiscoverNewsNavigationTarget?,
        targetName: String
    ) = when (target) {
        DiscoverNewsNavigationTarget.NewsList -> appNavigator.openNews(requireContext())
        is DiscoverNewsNavigationTarget.NewsDetail -> appNavigator.openNewsDetail(requireContext(), target.id)
        DiscoverNewsNavigationTarget.PendingNewsDetail,
        null -> showToast(getString(R.string.discover_feature_not_ready, targetName))
    }

    private fun setTitleText(text: String, titleVisible: Boolean) {
        binding.tvStatus.text = text
        // GONE removes the status text from layout entirely rather than leaving blank space.
        binding.tvStatus.visibility = if (titleVisible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Rebuilds the whole header from one state: swipers feed the pager, banners become stacked
     * entry images, and column flags choose the shortcuts. Does nothing without a header binding.
     */
    private fun renderUiState(uiState: DiscoverUiState) {
        val currentBinding = headerBinding ?: return
        val banners = uiState.swipers
        val entries = uiState.banners
        val groups = uiState.columns
        val bannerDots = currentBinding.bannerIndicator
        bannerAdapter.banners = banners.toList()
        bannerAdapter.notifyDataSetChanged()
        currentBinding.bannerLayout.visibility = if (banners.isNotEmpty()) View.VISIBLE else View.GONE
        // Dots appear only with two or more banners; renderDots also draws nothing below two.
        bannerDots.visibility = if (banners.size > 1) View.VISIBLE else View.GONE
        if (banners.isNotEmpty()) {
            // Each render resets the pager to the first banner and its dots.
            currentBinding.bannerPager.setCurrentItem(0, false)
            renderDots(
                container = bannerDots,
                count = banners.size,
                selected = 0,
                activeRes = R.drawable.shape_discover_banner_dot_active,
                inactiveRes = R.drawable.shape_discover_banner_dot_inactive,
                dotPx = binding.root.resources.getDimensionPixelSize(R.dimen.dp_5),
                gapPx = binding.root.resources.getDimensionPixelSize(R.dimen.dp_6)
            )
        } else {
            bannerDots.removeAllViews()
        }
        // With zero or one banner this only cancels any pending advance.
        scheduleAutoScroll()

        val entriesContainer = currentBinding.entryContainer
        // Entries are rebuilt from scratch on every render: full-width images of fixed height,
        // with a gap above every one but the first.
        entriesContainer.removeAllViews()
        entriesContainer.visibility = if (entries.isNotEmpty()) View.VISIBLE else View.GONE
        if (entries.isNotEmpty()) {
            val imageRadius = binding.root.resources.getDimensionPixelSize(R.dimen.dp_4)
            val entryHeight = binding.root.resources.getDimensionPixelSize(R.dimen.dp_76)
            val entryGap = binding.root.resources.getDimensionPixelSize(R.dimen.dp_11)
            entries.forEachIndexed { index, item ->
                val imageView = AppCompatImageView(requireContext()).apply {
                    scaleType = ImageView.ScaleType.FIT_XY
                    setOnClickListener { handleBannerClick(item) }
                }
                val layoutParams = LinearLayout.LayoutParams(-1, entryHeight)
                if (index > 0) {
                    layoutParams.topMargin = entryGap
                }
                entriesContainer.addView(imageView, layoutParams)
                GlideUtils.loadCenterCropRoundedImage(imageView, item.img, imageRadius, R.drawable.zxl_bg_img_default)
            }
        }

        // Only a flag equal to 1 adds a shortcut, in this fixed order; any other value leaves it
        // out.
        val functionItems = ArrayList<DiscoverFunctionItem>()
        if (groups.content == 1) {
            functionItems += DiscoverFunctionItem(R.mipmap.ic_discover_nearby, "内容", DiscoverFunctionAction.CONTENT)
        }
        if (groups.master == 1) {
            functionItems += DiscoverFunctionItem(2131755298, "牛人专栏", DiscoverFunctionAction.MASTER)
        }
        if (groups.route == 1) {
            functionItems += DiscoverFunctionItem(R.mipmap.ic_discover_media, "路书", DiscoverFunctionAction.ROAD_BOOK)
        }
        if (groups.manual == 1) {
            functionItems += DiscoverFunctionItem(2131755290, "安全指南", DiscoverFunctionAction.EXPLORE_BOOK)
        }
        if (groups.report == 1) {
            functionItems += DiscoverFunctionItem(2131755059, "探险报备", DiscoverFunctionAction.EXPLORE_REPORT)
        }
        if (groups.shop == 1) {
            functionItems += DiscoverFunctionItem(R.mipmap.ic_discover_three, "积分兑换", DiscoverFunctionAction.SHOPPING)
        }
        if (groups.activity == 1) {
            functionItems += DiscoverFunctionItem(2131755056, "活动", DiscoverFunctionAction.EVENTS)
        }
        if (groups.news == 1) {
            functionItems += DiscoverFunctionItem(R.mipmap.ic_discover_channel, "咨询公告", DiscoverFunctionAction.MESSAGE)
        }
        if (groups.txActivity == 1) {
            functionItems += DiscoverFunctionItem(2131755269, "行者挑战", DiscoverFunctionAction.TXACTIVITY)
        }
        if (groups.lesson == 1) {
            functionItems += DiscoverFunctionItem(R.mipmap.ic_discover_channel, "户外课堂", DiscoverFunctionAction.LESSON)
        }

        val functionSectionHeader = currentBinding.functionLayout
        val functionDots = currentBinding.functionIndicator
        val functionBanner = currentBinding.functionPager

        functionSectionHeader.visibility = if (functionItems.isNotEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // Pages hold up to eight shortcuts. Example: ten enabled shortcuts give pages of eight and
        // two, with two dots.
        val pages = functionItems.chunked(8)
        functionPagerAdapter.items = pages
        functionPagerAdapter.notifyDataSetChanged()
        if (pages.isEmpty()) {
            functionDots.removeAllViews()
            // With no pages the section is already hidden; dots are cleared and the height step is
            // skipped.
            return
        }
        // Height depends on the first page alone: up to four shortcuts get the smaller height,
        // five or more the larger. Example: six shortcuts make one page of six and the larger
        // height.
        val pageHeight = if (pages[0].size <= 4) {
            binding.root.resources.getDimensionPixelSize(R.dimen.dp_103)
        } else {
            binding.root.resources.getDimensionPixelSize(R.dimen.dp_204)
        }
        val sectionLayoutParams = functionSectionHeader.layoutParams
        sectionLayoutParams.height = pageHeight
        functionSectionHeader.layoutParams = sectionLayoutParams
        functionBanner.setCurrentItem(0, false)
        functionDots.visibility = if (pages.size <= 1) {
            View.GONE
        } else {
            View.VISIBLE
        }
        renderDots(
            container = functionDots,
            count = pages.size,
            selected = 0,
            activeRes = R.drawable.shape_discover_entry_dot_active,
            inactiveRes = R.drawable.shape_discover_entry_dot_inactive,
            dotPx = binding.root.resources.getDimensionPixelSize(R.dimen.dp_7),
            gapPx = binding.root.resources.getDimensionPixelSize(R.dimen.dp_8)
        )
    }

    /**
     * Requires a header and an initialized refreshHost, so nothing is scheduled before
     * initWithBundle finishes. It always cancels the pending advance before possibly posting one
     * two seconds later.
     */
    private fun scheduleAutoScroll() {
        val currentBinding = headerBinding ?: return
        val bannerPager = currentBinding.bannerPager
        if (!::refreshHost.isInitialized) return
        bannerPager.removeCallbacks(bannerAutoScrollRunnable)
        if (canAutoScroll()) {
            bannerPager.postDelayed(bannerAutoScrollRunnable, 2000L)
        }
    }

    private fun canAutoScroll(): Boolean {
        // Auto-scroll needs an attached, visible fragment with a live view, a bound header and at
        // least two banners.
        return isAdded && !isHidden && headerBinding != null && bannerAdapter.banners.size > 1 && view != null
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentDiscoverBinding {
        return FragmentDiscoverBinding.inflate(inflater, container, false)
    }

    override fun initViews() {
        // The status text starts empty and hidden until a page event decides otherwise.
        setTitleText("", false)
    }

    override fun initWithBundle(savedInstanceState: Bundle?) {
        binding.refreshLayout.setHeaderHeight(64.0f)
        binding.refreshLayout.setHeaderTriggerRate(1f)
        // Refresh is started here, while initWithBundle is still attaching the adapter and
        // RefreshLoadMoreHost.
        binding.refreshLayout.autoRefresh()
        binding.refreshLayout.setDragRate(0.76f)
        binding.refreshLayout.setReboundDuration(220)
        binding.refreshLayout.setEnableOverScrollBounce(false)
        binding.refreshLayout.setEnableAutoLoadMore(false)
        val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL).apply {
            // GAP_HANDLING_NONE stops the grid from moving items between columns to close gaps.
            gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        }
        binding.recyclerView.layoutManager = layoutManager
        // No item animator, so the full-list notifyDataSetChanged calls redraw without change
        // animations.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.setHasFixedSize(false)
        binding.recyclerView.setItemViewCacheSize(12)
        binding.recyclerView.recycledViewPool.clear()
        binding.recyclerView.adapter = concatAdapter
        postAdapter.listener = DiscoverCallback(this, 0)
        // Page size 6 matches the first-page request issued in onResume.
        val refreshHost = RefreshLoadMoreHost(binding.refreshLayout, postAdapter, 6)
        refreshHost.listener = DiscoverCallback(this, 1)
        refreshHost.bindRefreshLayout()

        // Assigned only after binding the refresh layout; from here scheduleAutoScroll stops
        // returning early.
        this.refreshHost = refreshHost
        binding.tvEntryTitle.setOnClickListener(DiscoverClickListener(this, 1))
        binding.tvPublish.setOnClickListener(DiscoverClickListener(this, 2))
        binding.floatingAdView.setOnAdClickListener(DiscoverCallback(this, 2))
        // Pushes any ad that was set before the view existed.
        binding.floatingAdView.setAdData(unreadAd)
    }

    override fun onDestroyView() {
        // Teardown happens before super and clears headerBinding, since the adapters and callbacks
        // are fragment fields that outlive this view.
        headerBinding?.bannerPager?.removeCallbacks(bannerAutoScrollRunnable)
        headerBinding?.bannerPager?.unregisterOnPageChangeCallback(bannerPageCallback)
        headerBinding?.functionPager?.unregisterOnPageChangeCallback(functionPageCallback)
        headerBinding = null
        super.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Hiding stops the rotation; showing again restarts it through scheduleAutoScroll's
        // checks.
        if (hidden) {
            headerBinding?.bannerPager?.removeCallbacks(bannerAutoScrollRunnable)
        } else {
            scheduleAutoScroll()
        }
    }

    override fun onPause() {
        // The pending advance is removed on pause, and onResume reschedules it.
        headerBinding?.bannerPager?.removeCallbacks(bannerAutoScrollRunnable)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // The first resume loads the header data and page 1 of six posts with the initial trigger.
        if (!initialLoadDone) {
            initialLoadDone = true
            discoverViewModel.loadCommunityChrome()
            discoverViewModel.requestCommunityPage(PageRequest(1, 6, PageLoadTrigger.INITIAL))
        }
        scheduleAutoScroll()
    }

    override suspend fun onObserve(coroutineScope: CoroutineScope) {
        // Each uiState emission sets the entry title, shows the publish button only when enabled,
        // and redraws the header.
        coroutineScope.launch {
            discoverViewModel.uiState.collect { uiState ->
                binding.tvEntryTitle.text = getString(R.string.discover_section_title_entry)
                binding.tvPublish.visibility = if (uiState.publishEnabled) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                renderUiState(uiState)
            }
        }
        coroutineScope.launch {
            discoverViewModel.pageEvents.collect { event ->
                when (event) {
                    is DiscoverPageEvent.PageLoaded -> {
                        // The payload is cast to a post page without a check; RefreshLoadMoreHost
                        // then applies it according to the trigger.
                        val listResponse = event.payload as PagePayload<CommunityPostBean>
                        refreshHost.onPageLoaded(event.trigger, listResponse)
                        // Notifying the whole concat adapter is posted to the next frame and
                        // skipped if the fragment has been detached by then.
                        binding.recyclerView.post {
                            if (isAdded) {
                                concatAdapter.notifyDataSetChanged()
                            }
                        }
                        // The status title shows only for an initial or refresh load that returned
                        // no posts. Example: a refresh with zero items leaves titleVisible false,
                        // so the title is shown.
                        val titleVisible = event.trigger == PageLoadTrigger.LOAD_MORE || listResponse.items.isNotEmpty()
                        setTitleText(getString(R.string.discover_section_title_feature), !titleVisible)
                    }
                    is DiscoverPageEvent.PageFailed -> {
                        refreshHost.finishLoadingAndUpdateLoadMore(event.trigger)
                        // On failure the fallback title appears only when no posts are shown at
                        // all; the toast carries the event's message.
                        if (postAdapter.itemCount == 0) {
                            setTitleText(getString(R.string.discover_section_title_post), true)
                        }
                        showToast(event.message)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Clears the container and draws nothing for fewer than two items. Example: count 3,
         * selected 1 draws inactive, active, inactive, with a gap after the first two.
         */
        private fun renderDots(
            container: LinearLayout,
            count: Int,
            selected: Int,
            activeRes: Int,
            inactiveRes: Int,
            dotPx: Int,
            gapPx: Int
        ) {
            container.removeAllViews()
            if (count <= 1) {
                return
            }
            repeat(count) { index ->
                val dotView = View(container.context).apply {
                    background = if (index == selected) {
                        context.getDrawable(activeRes)
                    } else {
                        context.getDrawable(inactiveRes)
                    }
                }
                val params = LinearLayout.LayoutParams(dotPx, dotPx)
                if (index < count - 1) {
                    params.marginEnd = gapPx
                }
                container.addView(dotView, params)
            }
        }
    }
}
