/*
 * Implements AppNavigator by turning each call into an explicit Intent for one Activity class,
 * putting the extras that screen reads under fixed string keys, and starting it from the given
 * Context. Argument-free screens mostly go through the shared launchActivity helper, while alias
 * methods forward to a sibling so each destination's extras are built in one place. The injected
 * SessionManager is the only state read: openRescueTeam takes a fallback team id from its
 * snapshot, and openTokenLogin and openCommunityReplyCompose read its authorization header at call
 * time. openSearchPoi asks for an activity result and openCommunityReplyCompose shows a dialog
 * instead of starting a screen.
 */
package cn.solmeza.tanxian.app.router

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.text.InputType
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.config.AppBusinessConfig
import cn.solmeza.tanxian.app.data.model.CommunityManualTypeBean
import cn.solmeza.tanxian.app.data.model.RoadBookGpxData
import cn.solmeza.tanxian.app.data.model.RoadBookMineRouteBean
import cn.solmeza.tanxian.app.data.model.RoadBookRouteBean
import cn.solmeza.tanxian.app.data.model.RoadBookRouteNoteBean
import cn.solmeza.tanxian.app.manager.SessionManager
import cn.solmeza.tanxian.app.ui.activity.AdventureRecordMenuActivity
import cn.solmeza.tanxian.app.ui.activity.ClockInActivity
import cn.solmeza.tanxian.app.ui.activity.CommonWebViewActivity
import cn.solmeza.tanxian.app.ui.activity.CommunityDetailActivity
import cn.solmeza.tanxian.app.ui.activity.CommunityPublishActivity
import cn.solmeza.tanxian.app.ui.activity.CommunitySearchActivity
import cn.solmeza.tanxian.app.ui.activity.CommunityTopicActivity
import cn.solmeza.tanxian.app.ui.activity.DiscoverContentActivity
import cn.solmeza.tanxian.app.ui.activity.DiscoverMasterActivity
import cn.solmeza.tanxian.app.ui.activity.DiscoverMasterWebViewActivity
import cn.solmeza.tanxian.app.ui.activity.DiscoverNewsActivity
import cn.solmeza.tanxian.app.ui.activity.DiscoverNewsDetailActivity
import cn.solmeza.tanxian.app.ui.activity.DiscoverSafetyGuideActivity
import cn.solmeza.tanxian.app.ui.activity.HomeAddressSearchActivity
import cn.solmeza.tanxian.app.ui.activity.HomeAdventureListActivity
import cn.solmeza.tanxian.app.ui.activity.HomeArticleDetailActivity
import cn.solmeza.tanxian.app.ui.activity.HomeOfficialRouteRecommendActivity
import cn.solmeza.tanxian.app.ui.activity.HomeSearchPoiActivity
import cn.solmeza.tanxian.app.ui.activity.LoginActivity
import cn.solmeza.tanxian.app.ui.activity.MainActivity
import cn.solmeza.tanxian.app.ui.activity.MessageDetailActivity
import cn.solmeza.tanxian.app.ui.activity.QrCodeDownloadActivity
import cn.solmeza.tanxian.app.ui.activity.RoadBookImportActivity
import cn.solmeza.tanxian.app.ui.activity.RoadBookMainActivity
import cn.solmeza.tanxian.app.ui.activity.RoadBookRouteDetailActivity
import cn.solmeza.tanxian.app.ui.activity.RoadBookRouteNoteDetailActivity
import cn.solmeza.tanxian.app.ui.activity.RoadBookUnpublishedRouteEditActivity
import cn.solmeza.tanxian.app.ui.activity.SafetyClassActivity
import cn.solmeza.tanxian.app.ui.activity.SafetyClassInfoActivity
import cn.solmeza.tanxian.app.ui.activity.mine.MineAboutActivity
import cn.solmeza.tanxian.app.ui.activity.mine.MineAccountCancellationActivity
import cn.solmeza.tanxian.app.ui.activity.mine.MineAuthActivity
import cn.solmeza.tanxian.app.ui.activity.mine.MineContactCustomerActivity
import cn.solmeza.tanxian.app.ui.activity.mine.MineExplorationArchiveActivity
import cn.solmeza.tanxian.app.ui.activity.mine.MineExplorationDetailActivity
import cn.solmeza.tanxian.app.ui.activity.mine.MineExplorationReportActivity
import cn.solmeza.tanxian.app.ui.activity.mine.MineExplorationVerificationActivity
import cn.solmeza.tanxian.app.ui.activity.mine.MineHeartMonitoringActivity
import cn.solmeza.tanxian.app.ui.activity.mine.MineInviteCodeActivity
import cn.solmeza.tanxian.app.ui.activity.mine.MineLuckyDrawActivity
import cn.solmeza.tanxian.app.ui.activity.mine.MineOfflineMapActivity
import cn.solmeza.tanxian.app.ui.activity.mine.MinePointsActivity
import cn.solmeza.tanxian.app.ui.activity.mine.MineProfileSettingsActivity
import cn.solmeza.tanxian.app.ui.activity.mine.MineRescueActivity
import cn.solmeza.tanxian.app.ui.activity.mine.MineSignInActivity
import cn.solmeza.tanxian.app.ui.activity.mine.MineSystemSettingActivity
import cn.solmeza.tanxian.app.ui.activity.mine.MineWearableDevicesActivity
import cn.solmeza.tanxian.app.ui.activity.rescue.MainSosRescueActivity
import cn.solmeza.tanxian.app.ui.activity.rescue.MyJiuYuanRescuerInfoActivity
import cn.solmeza.tanxian.app.ui.activity.rescue.MyJiuYuanTeamActivity
import cn.solmeza.tanxian.app.ui.activity.rescue.RescueApprovalPassedActivity
import cn.solmeza.tanxian.app.ui.activity.rescue.RescueAuthActivity
import cn.solmeza.tanxian.app.ui.activity.rescue.RescueRequestActivity
import cn.solmeza.tanxian.app.ui.activity.rescue.RescueReviewStatusActivity
import cn.solmeza.tanxian.app.feature.discover.CommunityReplyComposeTarget
import javax.inject.Inject
import javax.inject.Singleton
import unnamed.ReplyDialogClickListener

/**
 * Singleton scope gives every injection site the same router and SessionManager reference; the
 * router keeps no mutable state of its own.
 */
@Singleton
class AppRouter @Inject constructor(
    private val sessionManager: SessionManager
) : AppNavigator {

    /**
     * With clearTask, NEW_TASK plus CLEAR_TASK finishes every activity in the task before login
     * starts, so Back leaves the app rather than returning to an earlier screen;
     * extra_clear_task_login is put only in that case.
     */
    override fun openLogin(context: Context, clearTask: Boolean) {
        context.startActivity(Intent(context, LoginActivity::class.java).apply {
            if (clearTask) {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                putExtra("extra_clear_task_login", true)
            }
        })
    }

    /**
     * Same flag pair as openLogin, making MainActivity the only activity in a fresh task; without
     * clearTask it simply stacks on top of the caller.
     */
    override fun openMain(context: Context, clearTask: Boolean) {
        context.startActivity(Intent(context, MainActivity::class.java).apply {
            if (clearTask) {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
        })
    }

    override fun openRescueTeam(context: Context, teamTid: Int) {
        // Non-positive ids fall back to the team stored in the current session
        val tid = teamTid.takeIf { it > 0 }
            ?: sessionManager.sessionSnapshot.profile.authLeader
        // Example: teamTid 42 sends 42, while teamTid 0 or -1 sends the session profile's
        // authLeader, whatever that value is.
        context.startActivity(Intent(context, MyJiuYuanTeamActivity::class.java).apply {
            putExtra("extra_rescuer_team_tid", tid)
        })
    }

    override fun openExplorationArchive(context: Context) = launchActivity(context, MineExplorationArchiveActivity::class.java)
    /**
     * detailId is sent unchanged under the bare key id; no range check is made here.
     */
    override fun openSafetyClassInfo(context: Context, detailId: Int) {
        context.startActivity(Intent(context, SafetyClassInfoActivity::class.java).apply {
            putExtra("id", detailId)
        })
    }
    override fun openMessageDetail(context: Context, cate: String, title: String) {
        context.startActivity(Intent(context, MessageDetailActivity::class.java).apply {
            putExtra("cate", cate)
            putExtra("title", title)
        })
    }
    override fun openRescueAuth(context: Context) = launchActivity(context, RescueAuthActivity::class.java)
    override fun openWearableDevices(context: Context) = launchActivity(context, MineWearableDevicesActivity::class.java)
    override fun openRescuerInfo(context: Context, rescuerUid: Int) {
        context.startActivity(Intent(context, MyJiuYuanRescuerInfoActivity::class.java).apply {
            putExtra("extra_rescuer_uid", rescuerUid)
        })
    }

    override fun openTokenLogin(context: Context) {
        // Without a stored token the native login screen is shown instead of the web login
        val token = sessionManager.authorizationHeader
            ?.takeIf { it.isNotBlank() }
            ?.let { Uri.encode(it) }
        // isNullOrBlank covers both a missing header and a blank one, since encoding non-blank
        // text never yields blank text.
        if (token.isNullOrBlank()) {
            openLogin(context, clearTask = false)
        } else {
            // buildApiUrl gets the path ending in login_token= and the encoded token is appended
            // after the result, so the token is always the last query value.
            openWebView(context, "${AppBusinessConfig.buildApiUrl("pages/users/login/index?login_token=")}$token")
        }
    }
    override fun openExplorationVerification(context: Context) = launchActivity(context, MineExplorationVerificationActivity::class.java)
    override fun openSystemSettings(context: Context) = launchActivity(context, MineSystemSettingActivity::class.java)
    override fun openMasterWebView(context: Context, url: String) {
        context.startActivity(Intent(context, DiscoverMasterWebViewActivity::class.java).apply {
            putExtra("url", url)
        })
    }
    override fun openExplorationReport(context: Context) = launchActivity(context, MineExplorationReportActivity::class.java)
    override fun openAdventureRecordMenu(context: Context) {
        context.startActivity(Intent(context, AdventureRecordMenuActivity::class.java))
    }

    /**
     * All three extras are always put, including an empty title and a false compat flag.
     */
    override fun openWebView(context: Context, url: String, title: String, browserCompatMode: Boolean) {
        context.startActivity(Intent(context, CommonWebViewActivity::class.java).apply {
            putExtra("url", url)
            putExtra("title", title)
            putExtra("browser_compat_mode", browserCompatMode)
        })
    }

    override fun openLuckyDraw(context: Context) = launchActivity(context, MineLuckyDrawActivity::class.java)
    override fun openProfileSettings(context: Context) = launchActivity(context, MineProfileSettingsActivity::class.java)
    override fun openDiscoverMaster(context: Context) {
        context.startActivity(Intent(context, DiscoverMasterActivity::class.java))
    }
    override fun openInviteCode(context: Context) = launchActivity(context, MineInviteCodeActivity::class.java)

    override fun openSignIn(context: Context) = launchActivity(context, MineSignInActivity::class.java)
    /**
     * param_post_id is an Int extra; openDiscoverPostDetail funnels its text ids through here.
     */
    override fun openCommunityDetail(context: Context, id: Int) {
        context.startActivity(Intent(context, CommunityDetailActivity::class.java).apply {
            putExtra("param_post_id", id)
        })
    }
    override fun openCommunityPublish(context: Context) {
        context.startActivity(Intent(context, CommunityPublishActivity::class.java))
    }
    override fun openMineRescue(context: Context, rescueMode: Boolean) {
        context.startActivity(Intent(context, MineRescueActivity::class.java).apply {
            // The Boolean travels as an Int under extra_mode: true becomes 1 and false becomes 0.
            putExtra("extra_mode", if (rescueMode) 1 else 0)
        })
    }
    override fun openOfflineMap(context: Context) = launchActivity(context, MineOfflineMapActivity::class.java)
    override fun openAbout(context: Context) = launchActivity(context, MineAboutActivity::class.java)
    override fun openRescueRequest(context: Context) = launchActivity(context, RescueRequestActivity::class.java)

    override fun openNewsDetail(context: Context, newsId: Int) {
        context.startActivity(Intent(context, DiscoverNewsDetailActivity::class.java).apply {
            putExtra("newsId", newsId)
        })
    }

    override fun openQrCodeDownload(context: Context, url: String) {
        context.startActivity(Intent(context, QrCodeDownloadActivity::class.java).apply {
            putExtra("qrcode_url", url)
        })
    }

    override fun openCommunitySearch(context: Context, search: String, recentSearches: List<String>) {
        context.startActivity(Intent(context, CommunitySearchActivity::class.java).apply {
            // putStringArrayListExtra needs an ArrayList, so the caller's list is copied into a
            // new one rather than put directly.
            putStringArrayListExtra("searchs", ArrayList(recentSearches))
            // Example: "  trail " is sent as "trail", while whitespace-only text adds no
            // search_user extra at all.
            search.trim().takeIf { it.isNotBlank() }?.let { putExtra("search_user", it) }
        })
    }

    override fun openDiscoverContent(context: Context) {
        context.startActivity(Intent(context, DiscoverContentActivity::class.java))
    }

    override fun openCommunityTopic(context: Context, topic: String) {
        val normalizedTopic = topic.trim()
        // Whitespace-only input returns silently without starting anything; otherwise the trimmed
        // text is sent, so " hiking " becomes "hiking".
        if (normalizedTopic.isBlank()) return
        context.startActivity(Intent(context, CommunityTopicActivity::class.java).apply {
            putExtra("topic_str", normalizedTopic)
        })
    }

    override fun openClockIn(context: Context) {
        context.startActivity(Intent(context, ClockInActivity::class.java).apply {
            putExtra("origin", 2)
        })
    }

    override fun openRoadBookRoute(context: Context, routeBean: RoadBookRouteBean) {
        // RoadBookRouteDetailActivity builds the Intent from the bean itself, so this screen's
        // extra keys are defined there, not in this router.
        context.startActivity(RoadBookRouteDetailActivity.createFromRoute(context, routeBean))
    }

    override fun openRoadBookImport(context: Context, recordData: RoadBookGpxData) {
        context.startActivity(Intent(context, RoadBookImportActivity::class.java).apply {
            // The GPX data object is put as an extra, so RoadBookGpxData has to match a Parcelable
            // or Serializable putExtra overload to compile.
            putExtra("extra_gpx_data", recordData)
        })
    }

    override fun openSafetyGuide(context: Context, initialTypes: List<CommunityManualTypeBean>) {
        context.startActivity(Intent(context, DiscoverSafetyGuideActivity::class.java).apply {
            // An ArrayList of the Serializable beans goes through the Serializable overload of
            // putExtra; SafetyGuideFilterOption.typeOptions reads manual_types back that way.
            putExtra("manual_types", ArrayList(initialTypes))
        })
    }

    override fun openPoints(context: Context) = launchActivity(context, MinePointsActivity::class.java)
    override fun openCustomerContact(context: Context) = launchActivity(context, MineContactCustomerActivity::class.java)
    override fun openAccountCancellation(context: Context) = launchActivity(context, MineAccountCancellationActivity::class.java)

    /**
     * status is sent unchanged under extra_audit_status.
     */
    override fun openRescueReviewStatus(context: Context, status: Int) {
        context.startActivity(Intent(context, RescueReviewStatusActivity::class.java).apply {
            putExtra("extra_audit_status", status)
        })
    }

    override fun openMineAuth(context: Context) = launchActivity(context, MineAuthActivity::class.java)

    /**
     * Same screen and url extra as openMasterWebView, plus fixed_width set to true;
     * openMasterWebView leaves that extra absent.
     */
    override fun openConstrainedMasterWebView(context: Context, url: String) {
        context.startActivity(Intent(context, DiscoverMasterWebViewActivity::class.java).apply {
            putExtra("url", url)
            putExtra("fixed_width", true)
        })
    }

    override fun openAdventureList(context: Context) = launchActivity(context, HomeAdventureListActivity::class.java)

    override fun openArticleDetail(id: Int, type: Int, context: Context, title: String) {
        context.startActivity(Intent(context, HomeArticleDetailActivity::class.java).apply {
            putExtra("home_article_detail_id", id)
            putExtra("home_article_detail_cate", type)
            putExtra("home_article_detail_title", title)
        })
    }

    override fun openNews(context: Context) {
        context.startActivity(Intent(context, DiscoverNewsActivity::class.java))
    }

    /** The screen returns its pick as a result: an activity (behind a fragment's context) asks for one; MainActivity plans the route to it. */
    override fun openSearchPoi(context: Context) = generateSequence(context) { (it as? ContextWrapper)?.baseContext }
        .firstNotNullOfOrNull { it as? Activity }
        ?.startActivityForResult(Intent(context, HomeSearchPoiActivity::class.java), MainActivity.REQUEST_SEARCH_POI)
        ?: launchActivity(context, HomeSearchPoiActivity::class.java)
    override fun openRoadBookMain(context: Context) = launchActivity(context, RoadBookMainActivity::class.java)

    /**
     * bookId goes under extra_route_id, lon under extra_lng and address under
     * extra_location_label.
     */
    override fun openRouteRecommend(context: Context, bookId: Int, lat: Double, lon: Double, address: String) {
        context.startActivity(Intent(context, HomeOfficialRouteRecommendActivity::class.java).apply {
            putExtra("extra_route_id", bookId)
            putExtra("extra_lat", lat)
            putExtra("extra_lng", lon)
            putExtra("extra_location_label", address)
        })
    }

    override fun openRescueApprovalPassed(context: Context) = launchActivity(context, RescueApprovalPassedActivity::class.java)

    override fun openRouteNoteDetail(context: Context, noteId: String) {
        // Only the id is known here, so a note bean is built from it alone and shown as a one-item
        // list opened at index 0.
        val note = RoadBookRouteNoteBean(noteId)
        context.startActivity(RoadBookRouteNoteDetailActivity.createIntent(context, listOf(note), 0, ""))
    }

    override fun openSafetyClass(context: Context) {
        context.startActivity(Intent(context, SafetyClassActivity::class.java))
    }

    override fun openExplorationDetail(context: Context, routeTitle: String, usersLevelTitle: String, id: Long) {
        context.startActivity(Intent(context, MineExplorationDetailActivity::class.java).apply {
            // exploration_id is a Long extra; routeTitle and usersLevelTitle are sent as fallback
            // titles.
            putExtra("exploration_id", id)
            putExtra("fallback_title", routeTitle)
            putExtra("fallback_level_title", usersLevelTitle)
        })
    }

    override fun openSosRescue(context: Context) = launchActivity(context, MainSosRescueActivity::class.java)

    /**
     * Aliases forward to a sibling with the rest of its defaults, e.g.
     * openCommunitySearchWithDefaults(ctx, "lake") sends search_user "lake" and an empty searchs
     * list.
     */
    override fun openCommunitySearchWithDefaults(context: Context, keyword: String) = openCommunitySearch(context, keyword)
    override fun openCustomerService(context: Context) = openCustomerContact(context)
    override fun openWebViewWithDefaults(context: Context, url: String, title: String) = openWebView(context, url, title)

    /**
     * Example: "128" opens post 128, while text that is not an Int, such as "abc" or "3000000000",
     * opens post id 0.
     */
    override fun openDiscoverPostDetail(context: Context, id: String) {
        // Post ids arrive as text; CommunityDetailActivity reads param_post_id as an Int.
        openCommunityDetail(context, id.toIntOrNull() ?: 0)
    }

    override fun openUserCreatePostEntry(context: Context) = openCommunityPublish(context)
    /**
     * Health monitoring and health data both open MineHeartMonitoringActivity with no extras, so
     * that screen cannot tell the two entries apart.
     */
    override fun openHealthMonitoring(context: Context) = launchActivity(context, MineHeartMonitoringActivity::class.java)
    override fun openHealthData(context: Context) = launchActivity(context, MineHeartMonitoringActivity::class.java)
    override fun openAchievementList(context: Context) = openExplorationArchive(context)

    override fun openMineMessages(context: Context) {
        // The message list is the host's Message tab; MainActivity switches to it from the page extra.
        context.startActivity(Intent(context, MainActivity::class.java).apply {
            // CLEAR_TOP finishes any activities above an existing MainActivity, and SINGLE_TOP
            // then hands this Intent to that instance instead of creating a second one.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            putExtra("page", "message")
        })
    }

    /**
     * Only teamTid is forwarded, so openRescueTeam's zero-or-below session fallback applies here
     * too.
     */
    override fun openTeamDetail(context: Context, teamTid: Int, title: String) = openRescueTeam(context, teamTid)

    override fun openRoadBookEditor(context: Context, route: RoadBookMineRouteBean) {
        context.startActivity(Intent(context, RoadBookUnpublishedRouteEditActivity::class.java).apply {
            // The route bean is put under remote_item for the unpublished-route editor.
            putExtra("remote_item", route)
        })
    }

    /**
     * A plain start with no result requested, unlike openSearchPoi.
     */
    override fun openMapSelect(activity: Activity) = launchActivity(activity, HomeAddressSearchActivity::class.java)

    override fun openCommunityReplyCompose(activity: CommunityDetailActivity, target: CommunityReplyComposeTarget) {
        // The dialog's OK button (ReplyDialogClickListener) posts with the session's authorization.
        val token = sessionManager.authorizationHeader.orEmpty()
        // The same EditText instance is passed to setView and to ReplyDialogClickListener.
        val input = EditText(activity).apply {
            // A null or blank hintName falls back to the generic reply hint.
            hint = target.hintName?.takeIf { it.isNotBlank() }
                ?.let { activity.getString(R.string.community_input_reply_hint_format, it) }
                ?: activity.getString(R.string.community_input_reply_hint)
            // The multi-line flag together with setSingleLine(false) lets the text wrap over
            // several lines, and minLines keeps the box three lines high even when empty.
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
            minLines = 3
            setSingleLine(false)
        }
        // The button colour is set after show(), once the dialog has created its buttons.
        AlertDialog.Builder(activity)
            .setTitle(R.string.community_reply_title)
            .setView(input)
            .setNegativeButton(R.string.cancel, null)
            .setPositiveButton(R.string.community_reply_confirm, ReplyDialogClickListener(input, activity, target, token))
            .show().getButton(DialogInterface.BUTTON_POSITIVE)?.setTextColor(activity.getColor(R.color.bottom_nav_selected))
    }

    /**
     * Real-name verification has no separate screen here; it opens RescueAuthActivity exactly as
     * openRescueAuth does.
     */
    override fun openRealNameAuthGuide(context: Context) = openRescueAuth(context)

    /**
     * Private to the class, so the overrides share the helper without it joining the navigator
     * contract.
     */
    companion object {
        // Starts activityClass with a bare Intent, with no extras and no flags, from whatever
        // Context the caller gave.
        private fun launchActivity(context: Context, activityClass: Class<*>) {
            context.startActivity(Intent(context, activityClass))
        }
    }
}
