/*
 * Shows a refreshable, paged list of office message details for one category and turns a tapped
 * message's link text into an in-app destination. initWithBundle builds the RefreshLoadMoreHost
 * and routes its page requests to the view model with the "cate" extra. initViews starts the first
 * load, and onObserve sends each loaded or failed page back to the host and updates the empty
 * hint. A tapped link passes from handleLinkClick, which matches keywords, to
 * navigateLegacyDestination, which opens an AppNavigator screen, a MainActivity tab, or an
 * "unsupported" toast.
 */
package cn.solmeza.tanxian.app.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.data.model.OfficeMessageDetailItemBean
import cn.solmeza.tanxian.app.data.model.RoadBookRouteBean
import cn.solmeza.tanxian.app.databinding.ActivityMessageDetailBinding
import cn.solmeza.tanxian.app.feature.message.LegacyMessageLinkDestination
import cn.solmeza.tanxian.app.feature.message.LegacyMessageLinkResolver
import cn.solmeza.tanxian.app.router.AppNavigator
import cn.solmeza.tanxian.app.ui.adapter.OfficeMessageDetailAdapter
import cn.solmeza.tanxian.app.ui.viewmodel.MessageDetailPageEvent
import cn.solmeza.tanxian.app.ui.viewmodel.MessageDetailViewModel
import cn.solmeza.tanxian.baselib.ui.list.RefreshLoadMoreHost
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
class MessageDetailActivity : Hilt_MessageDetailActivity<ActivityMessageDetailBinding, MessageDetailViewModel>() {

    override fun getViewModelClass(): Class<MessageDetailViewModel> = MessageDetailViewModel::class.java

    /**
     * Casts the base class's view model to the concrete type so that pageEvents and
     * requestMessagePage can be reached.
     */
    private val viewModel get() = getViewModel() as MessageDetailViewModel

    @Inject
    lateinit var appNavigator: AppNavigator

    /**
     * Set only in initWithBundle, so initViews and both page-event branches require that method to
     * have run first, or this lateinit access throws.
     */
    private lateinit var refreshHost: RefreshLoadMoreHost<OfficeMessageDetailItemBean>
    /**
     * Built at construction, so its click callback is in place before the list is bound; each
     * click passes the tapped item to handleLinkClick.
     */
    private val detailAdapter = OfficeMessageDetailAdapter(
        clickListener = ::handleLinkClick
    )
    /**
     * Makes initViews request the initial load only once, however often it is called.
     */
    private var loadRequested = false

    override suspend fun onObserve(scope: CoroutineScope) {
        scope.launch {
            viewModel.pageEvents.collect { event ->
                when (event) {
                    is MessageDetailPageEvent.PageLoaded -> {
                        // The host applies the page for its trigger first, so the emptiness check
                        // on the next line sees the updated item count.
                        refreshHost.onPageLoaded(event.trigger, event.payload)
                        setHintMessage(getString(R.string.msg_detail_empty), visible = detailAdapter.itemCount == 0)
                    }

                    is MessageDetailPageEvent.PageFailed -> {
                        // A failed page only stops the loading state; items already listed stay,
                        // and the empty hint appears only when nothing has been loaded at all.
                        refreshHost.finishLoadingAndUpdateLoadMore(event.trigger)
                        if (detailAdapter.itemCount == 0) {
                            setHintMessage(getString(R.string.msg_detail_empty), visible = true)
                        }
                        showToast(event.message)
                    }
                }
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater): ActivityMessageDetailBinding =
        ActivityMessageDetailBinding.inflate(inflater)

    override fun initViews() {
        if (loadRequested) return
        loadRequested = true
        // Hides the hint before loading; loadInitialIfEmpty leaves a list that already has items
        // untouched.
        setHintMessage(getString(R.string.msg_loading), visible = false)
        refreshHost.loadInitialIfEmpty()
    }

    override fun initWithBundle(bundle: Bundle?) {
        setLightStatusBar(true)
        // A missing or blank "title" extra falls back to the msg_detail string.
        binding.titleBar.setTitle(intent.getStringExtra("title").orEmpty().ifBlank { getString(R.string.msg_detail) })
        binding.titleBar.setStatusBarInsetEnabled(true)

        val host = RefreshLoadMoreHost(binding.refreshMessages, detailAdapter, 10)
        // Reads "cate" on every request, so refresh and load-more pages use the same category; a
        // missing extra becomes an empty string.
        host.listener = { request ->
            viewModel.requestMessagePage(request, intent.getStringExtra("cate").orEmpty())
        }
        refreshHost = host

        // Tune the pull-to-refresh layout
        val refreshLayout = binding.refreshMessages
        refreshLayout.setHeaderHeight(64.0f)
        refreshLayout.setHeaderTriggerRate(1.0f)
        refreshLayout.autoRefresh()
        refreshLayout.setDragRate(0.76f)
        refreshLayout.setReboundDuration(220)
        refreshLayout.setEnableOverScrollBounce(false)
        refreshLayout.setEnableAutoLoadMore(false)

        refreshHost.bindRefreshLayout()

        binding.rvMessages.layoutManager = LinearLayoutManager(this)
        // With no item animator, change animations do not run when pages replace or append items.
        binding.rvMessages.itemAnimator = null
        binding.rvMessages.adapter = detailAdapter
    }

    private fun setHintMessage(message: String, visible: Boolean) {
        binding.tvHint.text = message
        binding.tvHint.isVisible = visible
    }

    private fun handleLinkClick(message: OfficeMessageDetailItemBean) {
        // Empty or whitespace-only links do nothing: no toast and no navigation.
        if (message.linkUrl.isBlank()) return

        // Map the legacy link text to an in-app destination
        val link = message.linkUrl.trim()
        val legacyDestination: LegacyMessageLinkDestination = if (link.isBlank()) {
            LegacyMessageLinkDestination.Unsupported
        } else {
            // The lowercased copy is used only for matching, and the trimmed original link is
            // passed on, so the case of ids and URLs is kept.
            val lowerLink = link.lowercase(Locale.ROOT)
            // The first matching branch wins, so order matters. For example, "mine_route_info"
            // contains "mine_route" and opens RoadBook before the route_info check is reached, and
            // "mine_collect" hits the Unsupported group before any mine_* destination. Exact
            // checks such as "circle" do not match "circle_info".
            when {
                // Any http or https link opens a web page, even if it also contains a keyword such
                // as "news".
                lowerLink.startsWith("http://") || lowerLink.startsWith("https://") ->
                    LegacyMessageLinkDestination.Web(link)

                lowerLink == "home" -> LegacyMessageLinkDestination.MainTab("home")
                lowerLink == "circle" || lowerLink == "discover" -> LegacyMessageLinkDestination.MainTab("discover")
                lowerLink == "message" || lowerLink.contains("mine_message") ->
                    LegacyMessageLinkDestination.MainTab("message")

                lowerLink == "mine" -> LegacyMessageLinkDestination.MainTab("mine")
                lowerLink == "sos" || lowerLink == "rescue" -> LegacyMessageLinkDestination.MainTab("rescue")
                lowerLink == "adventure" || lowerLink == "expedition" -> LegacyMessageLinkDestination.HomeAdventureList
                lowerLink == "route" || lowerLink.contains("mine_route") -> LegacyMessageLinkDestination.RoadBook
                lowerLink == "search" -> LegacyMessageLinkDestination.HomeSearch
                // The extracted id must parse as an Int; a missing or non-numeric id gives
                // Unsupported rather than a crash.
                lowerLink.contains("circle_info") || lowerLink.contains("comm_info") ->
                    LegacyMessageLinkResolver.extractId(link)?.toIntOrNull()
                        ?.let { LegacyMessageLinkDestination.CommunityDetail(it) }
                        ?: LegacyMessageLinkDestination.Unsupported

                // Unlike the community and article cases, route and note ids are passed on as
                // strings without numeric parsing.
                lowerLink.contains("route_info") ->
                    LegacyMessageLinkResolver.extractId(link)
                        ?.let { LegacyMessageLinkDestination.RoadBookRouteDetail(it) }
                        ?: LegacyMessageLinkDestination.Unsupported

                lowerLink.contains("note_info") ->
                    LegacyMessageLinkResolver.extractId(link)
                        ?.let { LegacyMessageLinkDestination.RoadBookRouteNoteDetail(it) }
                        ?: LegacyMessageLinkDestination.Unsupported

                // manual_info and master_info both open article detail and differ only in the cate
                // value passed with the id.
                lowerLink.contains("manual_info") ->
                    LegacyMessageLinkResolver.extractId(link)?.toIntOrNull()
                        ?.let { LegacyMessageLinkDestination.DiscoverArticleDetail(it, 5) }
                        ?: LegacyMessageLinkDestination.Unsupported

                lowerLink.contains("master_info") ->
                    LegacyMessageLinkResolver.extractId(link)?.toIntOrNull()
                        ?.let { LegacyMessageLinkDestination.DiscoverArticleDetail(it, 4) }
                        ?: LegacyMessageLinkDestination.Unsupported

                lowerLink.contains("news") ->
                    LegacyMessageLinkResolver.extractId(link)?.toIntOrNull()
                        ?.let { LegacyMessageLinkDestination.DiscoverNewsDetail(it) }
                        ?: LegacyMessageLinkDestination.Unsupported

                lowerLink.contains("touch_download") -> {
                    // Takes the first capture group of urlPattern from the original-case link and
                    // decodes it; no match, no group or a blank decoded value gives Unsupported.
                    val downloadUrl = LegacyMessageLinkResolver.urlPattern.find(link)
                        ?.groupValues
                        ?.getOrNull(1)
                        ?.let { LegacyMessageLinkResolver.decodeUrlComponent(it) }
                        ?.takeIf { it.isNotBlank() }
                    if (downloadUrl != null) {
                        LegacyMessageLinkDestination.QrCodeDownload(downloadUrl)
                    } else {
                        LegacyMessageLinkDestination.Unsupported
                    }
                }

                // These keywords are matched before the mine_* branches below, so links such as
                // "mine_collect" or "mine_focus" show the unsupported toast.
                lowerLink.contains("task?cate") ||
                    lowerLink.contains("moment") ||
                    lowerLink.contains("mine_collect") ||
                    lowerLink.contains("mine_circle") ||
                    lowerLink.contains("mine_focus") ||
                    lowerLink.contains("hireleader") -> LegacyMessageLinkDestination.Unsupported

                lowerLink.contains("mine_sos") -> LegacyMessageLinkDestination.MineRescue
                lowerLink.contains("mine_rescue") -> LegacyMessageLinkDestination.MyJiuYuanTeam
                lowerLink.contains("mine_fit") -> LegacyMessageLinkDestination.MineWearableDevices
                lowerLink.contains("mine_setting") || lowerLink.contains("mine_upgrade") ->
                    LegacyMessageLinkDestination.MineSystemSetting

                lowerLink.contains("mine_invite") -> LegacyMessageLinkDestination.MineInviteCode
                lowerLink.contains("mine_auth") -> LegacyMessageLinkDestination.MineAuth
                lowerLink.contains("mine_points") || lowerLink.contains("mine_integral") ->
                    LegacyMessageLinkDestination.MinePoints

                lowerLink.contains("mine_offline") -> LegacyMessageLinkDestination.MineOfflineMap
                lowerLink.contains("mine_customer") || lowerLink.contains("contact_customer") ->
                    LegacyMessageLinkDestination.MineContactCustomer

                // Here the whole trimmed link, not a fixed tab name, becomes MainActivity's "page"
                // extra.
                lowerLink.contains("sos_info") -> LegacyMessageLinkDestination.MainTab(link)
                else -> LegacyMessageLinkDestination.Unsupported
            }
        }

        // The message's linkText is used only as the web page title.
        navigateLegacyDestination(
            destination = legacyDestination,
            webTitle = message.linkText
        )
    }

    private fun navigateLegacyDestination(
        destination: LegacyMessageLinkDestination,
        webTitle: String?
    ) {
        // Each destination type has its own branch, so adding a destination type means adding a
        // branch here.
        when (destination) {
            is LegacyMessageLinkDestination.Web -> appNavigator.openWebView(
                context = this,
                url = destination.url,
                title = webTitle.orEmpty().ifBlank { intent.getStringExtra("title").orEmpty().ifBlank { getString(R.string.msg_detail) } }
            )

            is LegacyMessageLinkDestination.MainTab -> startActivity(
                Intent(this, MainActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .putExtra("page", destination.page)
            )

            is LegacyMessageLinkDestination.CommunityDetail -> appNavigator.openCommunityDetail(this, destination.id)
            is LegacyMessageLinkDestination.RoadBookRouteDetail -> appNavigator.openRoadBookRoute(
                this,
                RoadBookRouteBean(id = destination.id)
            )
            is LegacyMessageLinkDestination.RoadBookRouteNoteDetail -> appNavigator.openRouteNoteDetail(this, destination.id)
            is LegacyMessageLinkDestination.DiscoverArticleDetail -> appNavigator.openArticleDetail(
                destination.id,
                destination.cate,
                this,
                ""
            )
            is LegacyMessageLinkDestination.DiscoverNewsDetail -> appNavigator.openNewsDetail(this, destination.id)
            is LegacyMessageLinkDestination.QrCodeDownload -> appNavigator.openQrCodeDownload(this, destination.url)
            LegacyMessageLinkDestination.HomeAdventureList -> appNavigator.openAdventureList(this)
            LegacyMessageLinkDestination.HomeSearch -> appNavigator.openSearchPoi(this)
            LegacyMessageLinkDestination.RoadBook -> appNavigator.openRoadBookMain(this)
            // Opened with rescueMode fixed to false, so this link never starts the screen in
            // rescue mode.
            LegacyMessageLinkDestination.MineRescue -> appNavigator.openMineRescue(this, rescueMode = false)
            // teamTid is fixed at 0 because the link text carries no team id.
            LegacyMessageLinkDestination.MyJiuYuanTeam -> appNavigator.openRescueTeam(this, teamTid = 0)
            LegacyMessageLinkDestination.MineWearableDevices -> appNavigator.openWearableDevices(this)
            LegacyMessageLinkDestination.MineSystemSetting -> appNavigator.openSystemSettings(this)
            LegacyMessageLinkDestination.MineInviteCode -> appNavigator.openInviteCode(this)
            LegacyMessageLinkDestination.MineAuth -> appNavigator.openMineAuth(this)
            LegacyMessageLinkDestination.MinePoints -> appNavigator.openPoints(this)
            LegacyMessageLinkDestination.MineOfflineMap -> appNavigator.openOfflineMap(this)
            LegacyMessageLinkDestination.MineContactCustomer -> appNavigator.openCustomerContact(this)
            // Every unmatched or unparseable link, and every keyword in the explicit unsupported
            // group, ends here with a toast.
            LegacyMessageLinkDestination.Unsupported ->
                showToast(getString(R.string.msg_message_link_preview_unsupported))
        }
    }

    companion object {
        private const val defaultIndex = 0
    }
}
