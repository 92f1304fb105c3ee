/*
 * Declares the app's screen-navigation contract: one method per destination, each taking the
 * Context (or, for two entries, an Activity) to launch from, plus the ids, texts or beans that
 * screen needs. Callers depend on this interface, and AppRouter supplies every method. Several
 * methods are aliases that reach the same screen under a second name. The default values declared
 * here are the ones callers get, because Kotlin overrides inherit an interface's defaults and
 * cannot restate them.
 */
package cn.solmeza.tanxian.app.router

import android.app.Activity
import android.content.Context
import cn.solmeza.tanxian.app.data.model.CommunityManualTypeBean
import cn.solmeza.tanxian.app.data.model.RoadBookGpxData
import cn.solmeza.tanxian.app.data.model.RoadBookMineRouteBean
import cn.solmeza.tanxian.app.data.model.RoadBookRouteBean
import cn.solmeza.tanxian.app.ui.activity.CommunityDetailActivity
import cn.solmeza.tanxian.app.feature.discover.CommunityReplyComposeTarget

/**
 * Methods return nothing; a screen that hands back a pick does so through the calling Activity's
 * result, not through this interface.
 */
interface AppNavigator {
    /**
     * With clearTask true, AppRouter starts login in a cleared task; the default false stacks it
     * on the current one.
     */
    fun openLogin(context: Context, clearTask: Boolean = false)
    fun openMain(context: Context, clearTask: Boolean = false)
    /**
     * A teamTid of zero or below makes AppRouter use the team id from the current session instead.
     */
    fun openRescueTeam(context: Context, teamTid: Int)
    fun openExplorationArchive(context: Context)
    fun openSafetyClassInfo(context: Context, detailId: Int)
    fun openMessageDetail(context: Context, cate: String, title: String)
    fun openRescueAuth(context: Context)
    fun openWearableDevices(context: Context)
    fun openRescuerInfo(context: Context, rescuerUid: Int)
    fun openTokenLogin(context: Context)
    fun openExplorationVerification(context: Context)
    fun openSystemSettings(context: Context)
    fun openMasterWebView(context: Context, url: String)
    fun openExplorationReport(context: Context)
    fun openAdventureRecordMenu(context: Context)
    /**
     * title defaults to empty and browserCompatMode to false; openWebViewWithDefaults is the
     * variant that can only use the false mode.
     */
    fun openWebView(context: Context, url: String, title: String = "", browserCompatMode: Boolean = false)
    fun openLuckyDraw(context: Context)
    fun openProfileSettings(context: Context)
    fun openDiscoverMaster(context: Context)
    fun openInviteCode(context: Context)
    fun openSignIn(context: Context)
    fun openCommunityDetail(context: Context, id: Int)
    fun openCommunityPublish(context: Context)
    fun openMineRescue(context: Context, rescueMode: Boolean)
    fun openOfflineMap(context: Context)
    fun openAbout(context: Context)
    fun openRescueRequest(context: Context)
    fun openNewsDetail(context: Context, newsId: Int)
    fun openQrCodeDownload(context: Context, url: String)
    /**
     * search defaults to empty text, which AppRouter treats as no search term, and recentSearches
     * defaults to an empty list.
     */
    fun openCommunitySearch(context: Context, search: String = "", recentSearches: List<String> = emptyList())
    fun openDiscoverContent(context: Context)
    /**
     * A topic that is blank after trimming opens nothing at all.
     */
    fun openCommunityTopic(context: Context, topic: String)
    fun openClockIn(context: Context)
    fun openRoadBookRoute(context: Context, routeBean: RoadBookRouteBean)
    fun openRoadBookImport(context: Context, recordData: RoadBookGpxData)
    fun openSafetyGuide(context: Context, initialTypes: List<CommunityManualTypeBean>)
    fun openPoints(context: Context)
    fun openCustomerContact(context: Context)
    fun openAccountCancellation(context: Context)
    fun openRescueReviewStatus(context: Context, status: Int)
    fun openMineAuth(context: Context)
    fun openConstrainedMasterWebView(context: Context, url: String)
    fun openAdventureList(context: Context)
    /**
     * Unlike the other methods, context is the third parameter, so positional calls must pass id
     * and type first.
     */
    fun openArticleDetail(id: Int, type: Int, context: Context, title: String)
    fun openNews(context: Context)
    fun openSearchPoi(context: Context)
    fun openRoadBookMain(context: Context)
    fun openRouteRecommend(context: Context, bookId: Int, lat: Double, lon: Double, address: String)
    fun openRescueApprovalPassed(context: Context)
    fun openRouteNoteDetail(context: Context, noteId: String)
    fun openSafetyClass(context: Context)
    fun openExplorationDetail(context: Context, routeTitle: String, usersLevelTitle: String, id: Long)
    fun openSosRescue(context: Context)
    /**
     * Opens community search with keyword as the search term and no recent searches.
     */
    fun openCommunitySearchWithDefaults(context: Context, keyword: String = "")
    fun openCustomerService(context: Context)
    /** openWebView with browserCompatMode at its default. */
    fun openWebViewWithDefaults(context: Context, url: String, title: String = "")
    /**
     * id is text here; AppRouter parses it into the Int post id that openCommunityDetail sends.
     */
    fun openDiscoverPostDetail(context: Context, id: String)
    fun openUserCreatePostEntry(context: Context)
    fun openHealthMonitoring(context: Context)
    fun openHealthData(context: Context)
    fun openAchievementList(context: Context)
    fun openMineMessages(context: Context)
    fun openTeamDetail(context: Context, teamTid: Int, title: String)
    fun openRoadBookEditor(context: Context, route: RoadBookMineRouteBean)
    /** The place search that HomeSearchPoiActivity's map-select button leads to. */
    fun openMapSelect(activity: Activity)
    /** Shows the reply dialog over the post; its OK button posts the reply to target. */
    fun openCommunityReplyCompose(activity: CommunityDetailActivity, target: CommunityReplyComposeTarget)
    /** The real-name verification that RescueAuthActivity carries out. */
    fun openRealNameAuthGuide(context: Context)
}
