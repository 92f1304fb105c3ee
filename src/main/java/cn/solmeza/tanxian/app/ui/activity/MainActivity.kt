/*
 * Builds each tab fragment the first time it is shown, then hides and shows it by tag, so a hidden
 * tab's fragment stays alive. Every tab press goes through switchTab, which asks
 * MainTabSwitchPolicy using the session's token, uid and real-name flag. Depending on the answer,
 * it shows the tab, opens login, raises the real-name dialog or opens SOS rescue. The message
 * badge is drawn from four cached values in the app store: fetchMessageBadge fills them from
 * home_data after login, and refreshMessageBadge reads them on each resume and each login change.
 * Intents are handled after onPostCreate and on every onNewIntent.
 */
package cn.solmeza.tanxian.app.ui.activity

import cn.solmeza.tanxian.app.di.AppPreferenceStore
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import cn.solmeza.tanxian.app.data.datasource.remote.HomeRemoteDataSource
import cn.solmeza.tanxian.app.data.model.HomeMapSosDetailBean
import cn.solmeza.tanxian.app.data.model.HomeSearchPoiSelection
import cn.solmeza.tanxian.app.data.model.HomeUnreadAdBean
import cn.solmeza.tanxian.app.data.model.MineRescueItemBean
import cn.solmeza.tanxian.app.databinding.ActivityMainBinding
import cn.solmeza.tanxian.app.feature.main.AppSettingKeys
import cn.solmeza.tanxian.app.feature.main.MainHostBadgePolicy
import cn.solmeza.tanxian.app.feature.main.MainTabDestination
import cn.solmeza.tanxian.app.feature.main.MainTabSwitchDecision
import cn.solmeza.tanxian.app.feature.main.MainTabSwitchPolicy
import cn.solmeza.tanxian.app.manager.SessionManager
import cn.solmeza.tanxian.app.manager.sdk.GetuiPushBusinessManager
import cn.solmeza.tanxian.app.router.AppNavigator
import cn.solmeza.tanxian.app.ui.dialog.main.MainAuthDialog
import cn.solmeza.tanxian.app.ui.fragment.DiscoverFragment
import cn.solmeza.tanxian.app.ui.fragment.HomeFragment
import cn.solmeza.tanxian.app.ui.fragment.MessageFragment
import cn.solmeza.tanxian.app.ui.fragment.MineFragment
import cn.solmeza.tanxian.baselib.network.NetworkResult
import cn.solmeza.tanxian.baselib.storage.preference.PreferenceStore
import cn.solmeza.tanxian.baselib.vm.BaseViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import unnamed.DismissClearListener
import unnamed.HomeClickListener
import unnamed.MainActivityCallback

/**
 * Host of the Home, Discover, Message and Mine tabs and of the Rescue button. Tab changes go
 * through MainTabSwitchPolicy. Intents with a "page" extra (push notifications with action
 * OPEN_GETUI_PUSH, message links) switch to that tab; a push with payload_url opens it in the web
 * view; a MineRescueItemBean under extra_jiu_yuan_info is shown on the home map.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity<ActivityMainBinding, BaseViewModel>() {

    @Inject
    lateinit var appNavigator: AppNavigator

    @Inject
    lateinit var sessionManager: SessionManager

    @Inject
    @field:AppPreferenceStore
    lateinit var appStore: PreferenceStore

    @Inject
    lateinit var homeRemoteDataSource: HomeRemoteDataSource

    @Inject
    lateinit var pushBusinessManager: GetuiPushBusinessManager

    /** The real-name dialog on screen; DismissClearListener clears it. */
    var dialog: MainAuthDialog? = null

    /** Toggle state at touch down, kept by SlideVerifyTouchListener. */
    var wasCheckedOnTouch = false

    /**
     * Null until the first showTab; showTab compares against it so reselecting the visible tab
     * does nothing.
     */
    private var currentTab: MainTabDestination? = null

    /** Discover's floating ad from home_data, handed to the Discover tab when it is made. */
    private var discoverAd: HomeUnreadAdBean? = null

    override fun getViewModelClass(): Class<BaseViewModel> = BaseViewModel::class.java

    override fun createBinding(inflater: LayoutInflater): ActivityMainBinding =
        ActivityMainBinding.inflate(inflater)

    override fun initWithBundle(savedInstanceState: Bundle?) {
        binding.tvTabHome.setOnClickListener { switchTab(MainTabDestination.HOME) }
        binding.tvTabDiscover.setOnClickListener { switchTab(MainTabDestination.DISCOVER) }
        binding.ivTabRescue.setOnClickListener { switchTab(MainTabDestination.RESCUE) }
        binding.tvTabMessage.setOnClickListener { switchTab(MainTabDestination.MESSAGE) }
        binding.tvTabMine.setOnClickListener { switchTab(MainTabDestination.MINE) }
        // Home is shown first; a page intent may move to another tab later, in onPostCreate.
        showTab(MainTabDestination.HOME)
    }

    override fun initViews() = Unit

    /** After onStart, so that the Home tab added in initWithBundle is in place when a page switches away from it. */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        handlePageIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent in step with the newest intent before it is handled.
        setIntent(intent)
        handlePageIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        // The badge is redrawn from the cache on each resume, without a network call.
        refreshMessageBadge()
    }

    /**
     * While started and logged in, the host asks home_data for the unread count and Discover's ad and
     * registers the push client id for the user; logged out, the badge's cache is switched off.
     */
    override suspend fun onObserve(scope: CoroutineScope) {
        scope.launch {
            // Each login-state emission leads to either a fetch or a cache removal, followed by a
            // redraw.
            sessionManager.loginStateFlow.collect { loggedIn ->
                if (loggedIn) {
                    pushBusinessManager.uploadClientIdIfAvailable()
                    fetchMessageBadge()
                } else {
                    // Only the request time is removed; the other three keys stay in the store.
                    appStore.remove(AppSettingKeys.messageBadgeRequestTime)
                }
                // Runs after the fetch has finished, because fetchMessageBadge suspends until
                // home_data replies.
                refreshMessageBadge()
            }
        }
    }

    /** A place picked in Home's place search (AppRouter.openSearchPoi) plans the route to it from Home. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result counts only with RESULT_OK and non-null data; HomeSearchPoiIntentExtras reads
        // the selection from that data.
        val selection = data?.takeIf { resultCode == Activity.RESULT_OK }?.let(HomeSearchPoiIntentExtras::loadFromIntent)
        val home = supportFragmentManager.findFragmentByTag(MainTabDestination.HOME.name) as? HomeFragment
        // The selection is dropped when no HomeFragment is found under its tag.
        if (requestCode == REQUEST_SEARCH_POI && selection != null && home != null) {
            // The selection is wrapped in a Ref and handed to HomeClickListener along with the
            // home fragment; flContainer is only passed as the clicked view.
            HomeClickListener(Ref.ObjectRef<HomeSearchPoiSelection>().apply { element = selection }, home).onClick(binding.flContainer)
        }
    }

    /** Shows the rescue on the home map, as the rescuer's SOS list asks. */
    fun openRescueDetail(bean: MineRescueItemBean) {
        showTab(MainTabDestination.HOME)
        // Runs the tab commit now, so a Home fragment that was just added can be found by tag on
        // the next line. The bean's fields are passed by position, so their order must match the
        // HomeMapSosDetailBean constructor; the tenth argument is null.
        supportFragmentManager.executePendingTransactions()
        (supportFragmentManager.findFragmentByTag(MainTabDestination.HOME.name) as? HomeFragment)?.showSosDetail(
            HomeMapSosDetailBean(
                bean.id, bean.uid, bean.state, bean.people, bean.code, bean.mark, bean.lat, bean.lng,
                bean.address, null, bean.cityName, bean.createTime, bean.stateImage, bean.memberNo,
                bean.nickname, bean.avatar, bean.phone, bean.stateText, bean.timeText, bean.appraiseRate,
                bean.appraiseText, bean.health, bean.emergency, bean.body, bean.receverName,
                bean.receverNickname, bean.receverAvatar, bean.receverPhone, bean.receverMemberNo,
            )
        )
    }

    private fun handlePageIntent(intent: Intent?) {
        // Checks happen in order: the rescue extra, then the push URL, then the page. The first
        // one that applies ends the handling.
        intent ?: return
        // MineRescueActivity sends a rescue to show on the home map.
        (intent.getSerializableExtra("extra_jiu_yuan_info") as? MineRescueItemBean)?.let { rescue ->
            openRescueDetail(rescue)
            return
        }
        val url = intent.getStringExtra("payload_url").orEmpty()
        // A payload_url is opened only for intents carrying ACTION_OPEN_GETUI_PUSH; other intents
        // fall through to the page extra.
        if (intent.action == ACTION_OPEN_GETUI_PUSH && url.isNotBlank()) {
            appNavigator.openWebView(this, url)
            return
        }
        // Page names match case-insensitively, so "Circle" goes to Discover; a missing or unknown
        // page leaves the tab as it is.
        when (intent.getStringExtra("page").orEmpty().lowercase()) {
            "home" -> switchTab(MainTabDestination.HOME)
            "discover", "circle" -> switchTab(MainTabDestination.DISCOVER)
            "message" -> switchTab(MainTabDestination.MESSAGE)
            "mine" -> switchTab(MainTabDestination.MINE)
            "rescue", "sos" -> switchTab(MainTabDestination.RESCUE)
        }
    }

    private fun switchTab(destination: MainTabDestination) {
        // The session is read at press time, so a login made in between counts on the next press.
        val snapshot = sessionManager.sessionSnapshot
        // A token counts only when non-blank, a uid only when above 0, and real-name only when
        // authReal is 1.
        when (val decision = MainTabSwitchPolicy.resolve(
            destination = destination,
            hasUserToken = !snapshot.authTokens.loginToken.isNullOrBlank(),
            hasUserUid = snapshot.profile.userId > 0,
            authenticated = snapshot.profile.authReal == 1,
        )) {
            is MainTabSwitchDecision.SwitchTab -> showTab(decision.destination)
            MainTabSwitchDecision.RequireLogin -> appNavigator.openLogin(this)
            MainTabSwitchDecision.RequireRealNameAuth -> showAuthDialog()
            MainTabSwitchDecision.OpenSosRescue -> appNavigator.openSosRescue(this)
        }
    }

    private fun showAuthDialog() {
        // A request made while the dialog is showing is ignored, so a second dialog is not stacked
        // on the first.
        if (dialog?.isShowing == true) return
        dialog = MainAuthDialog(this, MainActivityCallback(this, 0)).apply {
            setOnDismissListener(DismissClearListener(this@MainActivity, 3))
            show()
        }
    }

    private fun showTab(destination: MainTabDestination) {
        // Reselecting the current tab does nothing, and no transaction runs.
        if (destination == currentTab) return
        val manager = supportFragmentManager
        val transaction = manager.beginTransaction()
        // The previous tab is hidden, not removed, so its fragment and views remain.
        currentTab?.let { previous -> manager.findFragmentByTag(previous.name)?.let(transaction::hide) }
        val existing = manager.findFragmentByTag(destination.name)
        if (existing != null) {
            transaction.show(existing)
        } else {
            // The enum name becomes the tag, which is how every later lookup finds this fragment.
            transaction.add(binding.flContainer.id, createTabFragment(destination), destination.name)
        }
        // commit is asynchronous, so a caller that looks the fragment up at once must run
        // executePendingTransactions first, as openRescueDetail does.
        transaction.commit()
        currentTab = destination
        // RESCUE has no selected state among these four tab views.
        binding.tvTabHome.isSelected = destination == MainTabDestination.HOME
        binding.tvTabDiscover.isSelected = destination == MainTabDestination.DISCOVER
        binding.tvTabMessage.isSelected = destination == MainTabDestination.MESSAGE
        binding.tvTabMine.isSelected = destination == MainTabDestination.MINE
    }

    /**
     * RESCUE and HOME both fall to the else branch and get a HomeFragment.
     */
    private fun createTabFragment(destination: MainTabDestination): Fragment = when (destination) {
        // Discover receives the ad cached so far; a later fetch also sets it on the live fragment.
        MainTabDestination.DISCOVER -> DiscoverFragment().apply { unreadAd = discoverAd }
        MainTabDestination.MESSAGE -> MessageFragment()
        MainTabDestination.MINE -> MineFragment()
        else -> HomeFragment()
    }

    private suspend fun fetchMessageBadge() {
        // A failed or empty reply returns early and leaves the cached values as they were.
        val unread = (homeRemoteDataSource.fetchHomeUnread(sessionManager.loginToken.orEmpty()) as? NetworkResult.Success)
            ?.data ?: return
        // All four values are stored as strings; the request time is the current epoch
        // milliseconds.
        appStore.putString(AppSettingKeys.messageBadgeRequestTime, System.currentTimeMillis().toString())
        appStore.putString(AppSettingKeys.messageCheckSinceTime, unread.sinceTime.toString())
        appStore.putString(AppSettingKeys.messageCheckInterval, unread.interval.toString())
        appStore.putString(AppSettingKeys.messageCheckUnReadCount, unread.unreadCount.toString())
        // Kept for a Discover tab that has not been built yet, and pushed to one that already
        // exists.
        discoverAd = unread.ad
        (supportFragmentManager.findFragmentByTag(MainTabDestination.DISCOVER.name) as? DiscoverFragment)?.unreadAd = unread.ad
    }

    private fun refreshMessageBadge() {
        // Missing keys map to null; MainHostBadgePolicy turns the four values into a count.
        val cache = listOf(
            AppSettingKeys.messageBadgeRequestTime,
            AppSettingKeys.messageCheckSinceTime,
            AppSettingKeys.messageCheckInterval,
            AppSettingKeys.messageCheckUnReadCount,
        ).associateWith { key -> appStore.getString(key, null) }
        val count = MainHostBadgePolicy.resolveBadgeNum(cache)
        // A count of 0 or below hides the badge; the text is set either way.
        binding.tvMessageBadge.isVisible = count > 0
        binding.tvMessageBadge.text = count.toString()
    }

    companion object {
        /**
         * The action a push intent must carry for its payload_url to open in the web view.
         */
        const val ACTION_OPEN_GETUI_PUSH = "cn.solmeza.tanxian.app.action.OPEN_GETUI_PUSH"
        /**
         * The request code onActivityResult matches for the place search result.
         */
        const val REQUEST_SEARCH_POI = 0x5e
    }
}
