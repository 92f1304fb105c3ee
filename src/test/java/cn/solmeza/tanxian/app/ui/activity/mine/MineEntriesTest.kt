/*
 * Checks that the mine tab's rows and several mine screens lead where they should, mostly by
 * tapping visible text with tapText and reading the next started activity from the application
 * shadow. Tests log in through StubBackend first, with a fresh number from newPhone or a seeded
 * one where the seed holds the needed data. They then build the activity and wait for
 * asynchronously loaded text before acting. Queued starts are cleared before tapping, so
 * nextStartedActivity returns the start the tap caused. Some tests read state the screens expose
 * directly, such as binding, healthMonitoringStore, customerServiceConfig and downloadId.
 */
package cn.solmeza.tanxian.app.ui.activity.mine

import android.app.Application
import android.app.DownloadManager
import android.content.Context
import android.content.pm.PackageInfo
import android.view.View
import androidx.test.core.app.ApplicationProvider
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.StubBackend
import cn.solmeza.tanxian.app.ui.activity.MainActivity
import cn.solmeza.tanxian.app.ui.activity.RoadBookRouteDetailActivity
import cn.solmeza.tanxian.app.ui.activity.ScreenActions.tapText
import cn.solmeza.tanxian.app.ui.activity.rescue.MyJiuYuanTeamActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Ways into the mine tab's jobs, through the app's screens against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class MineEntriesTest {
    /**
     * A getter, not a stored value, so each read asks ApplicationProvider afresh for the current
     * test's application.
     */
    private val app: Application get() = ApplicationProvider.getApplicationContext()

    @Before
    fun backend() = StubBackend.ensureStarted()

    /**
     * Pops the oldest queued start; the !! fails the test if the start's intent has no component.
     */
    private fun nextStarted() = shadowOf(app).nextStartedActivity.component!!.className

    @Test
    fun theMineTabRowsOpenTheirScreens() {
        StubBackend.logIn(StubBackend.newPhone())
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.tv_tab_mine)!!.performClick()
        StubBackend.waitFor { "我的积分" in StubBackend.texts(main) }
        // Clears the starts made while building MainActivity and switching tabs, so each
        // nextStarted() in the loop pairs with its own tap.
        shadowOf(app).clearNextStartedActivities()
        mapOf(
            "我的积分" to MinePointsActivity::class, "系统设置" to MineSystemSettingActivity::class,
            "穿戴设备" to MineWearableDevicesActivity::class, "我的报备" to MineExplorationReportActivity::class,
            "联系客服" to MineContactCustomerActivity::class,
        ).forEach { (row, screen) ->
            tapText(main, row)
            // The row text is the assertion message, so a failure names the row that opened the
            // wrong screen.
            assertEquals(row, screen.java.name, nextStarted())
        }
        assertFalse("我的救援队" in StubBackend.texts(main)) // offered to team members only
        mapOf("我的求助" to 0, "我的救援" to 1).forEach { (row, mode) -> // my calls for help, my rescues as a rescuer
            tapText(main, row)
            val intent = shadowOf(app).nextStartedActivity
            assertEquals(MineRescueActivity::class.java.name, intent.component!!.className)
            // The extra is read with a default of -1, so a missing extra fails against both modes
            // 0 and 1.
            assertEquals(mode, intent.getIntExtra(MineRescueActivity.EXTRA_MODE, -1))
        }
    }

    @Test
    fun aTeamMemberOpensTheirRescueTeamFromTheMineTabWithItsSkillTags() {
        StubBackend.logIn("13800000003") // seeded rescuer of rescue team 1
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.tv_tab_mine)!!.performClick()
        // The row only appears once the user's data has loaded, so this wait also ensures team
        // membership is known before tapping.
        StubBackend.waitFor { "我的救援队" in StubBackend.texts(main) }
        shadowOf(app).clearNextStartedActivities()
        tapText(main, "我的救援队")
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(MyJiuYuanTeamActivity::class.java.name, intent.component!!.className)
        val team = Robolectric.buildActivity(MyJiuYuanTeamActivity::class.java, intent).setup().get()
        StubBackend.waitFor { "张明" in StubBackend.texts(team) } // the leader, then the rescuer 赵强 below
        // Scrolling to position 1 binds the second row, the rescuer's, so its skill tags reach the
        // texts that the wait reads.
        team.binding.recycler.scrollToPosition(1)
        StubBackend.waitFor { "绳索救援" in StubBackend.texts(team) } // the rescuer's skills, measured to fit the row
        assertTrue("野外急救" in StubBackend.texts(team))
    }

    @Test
    fun thePointsPageOpensSignInAndTheLuckyDraw() {
        StubBackend.logIn(StubBackend.newPhone())
        val points = Robolectric.buildActivity(MinePointsActivity::class.java).setup().get()
        // Clears whatever building the points page started, so each tap below pairs with its own
        // start.
        shadowOf(app).clearNextStartedActivities()
        tapText(points, "每日签到")
        assertEquals(MineSignInActivity::class.java.name, nextStarted())
        tapText(points, "积分抽奖")
        assertEquals(MineLuckyDrawActivity::class.java.name, nextStarted())
    }

    @Test
    fun heartRateLimitsTypedBeforeStartingAreKept() {
        StubBackend.logIn(StubBackend.newPhone())
        val heart = Robolectric.buildActivity(MineHeartMonitoringActivity::class.java).setup().get()
        heart.binding.etMinCount.setText("50")
        heart.binding.etMaxCount.setText("130")
        heart.binding.btnOpen.performClick()
        // The start fails without the health app, yet the typed limits must survive it.
        assertEquals("开启监测", heart.binding.btnOpen.text.toString()) // without Huawei Health it stays off

        // A second, separate instance of the screen reads the limits back, so they must be kept in
        // storage outside the first activity.
        val again = Robolectric.buildActivity(MineHeartMonitoringActivity::class.java).setup().get()
        assertEquals("50", again.binding.etMinCount.text.toString())
        assertEquals("130", again.binding.etMaxCount.text.toString())
    }

    @Test
    fun withoutHuaweiHealthStartingMonitoringAsksForItAndStaysOff() {
        StubBackend.logIn(StubBackend.newPhone())
        val heart = Robolectric.buildActivity(MineHeartMonitoringActivity::class.java).setup().get()
        tapText(heart, "开启监测")
        assertEquals("请先安装华为运动健康", ShadowToast.getTextOfLatestToast())
        // The flag is read with a false default, so a missing key also counts as off.
        assertFalse(heart.healthMonitoringStore.preferences.getBoolean("is_open_monitoring", false))
        assertEquals("开启监测", heart.binding.btnOpen.text.toString())
    }

    @Test
    fun withHuaweiHealthAndNoWearableStartingMonitoringOpensThePairingScreen() {
        // Registering a package under that name with the shadow package manager is enough to take
        // the installed branch. A new user has no paired wearable, so the tap routes to pairing.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.huawei.health" })
        StubBackend.logIn(StubBackend.newPhone())
        val heart = Robolectric.buildActivity(MineHeartMonitoringActivity::class.java).setup().get()
        shadowOf(app).clearNextStartedActivities()
        tapText(heart, "开启监测")
        assertEquals(MineAddWearDeviceActivity::class.java.name, nextStarted())
        // Opening the pairing screen does not turn monitoring on; the button keeps its start
        // label.
        assertEquals("开启监测", heart.binding.btnOpen.text.toString())
    }

    @Test
    fun downloadingCitiesAreListedInTheDownloadTabAndCanBePaused() {
        // No logIn here: the offline map screen is used without a session.
        val offline = Robolectric.buildActivity(MineOfflineMapActivity::class.java).setup().get()
        tapText(offline, "城市列表")
        StubBackend.waitFor { "广东省" in StubBackend.texts(offline) }
        tapText(offline, "广东省")
        StubBackend.waitFor { "广州市" in StubBackend.texts(offline) }
        tapText(offline, "下载") // 广州市, the province's first city
        StubBackend.waitFor { "下载中" in StubBackend.texts(offline) }

        tapText(offline, "下载管理")
        StubBackend.waitFor { "广州市" in StubBackend.texts(offline) }
        // The downloading row shows its status and percentage in one text.
        assertTrue("下载中 35%" in StubBackend.texts(offline))
        tapText(offline, "暂停")
        // Pausing toasts 已暂停 followed by the city name; the row then flips to 已暂停 and offers 继续.
        assertEquals("已暂停 广州市", ShadowToast.getTextOfLatestToast())
        StubBackend.waitFor { "已暂停" in StubBackend.texts(offline) }
        assertTrue("继续" in StubBackend.texts(offline))
    }

    @Test
    fun theInviteCodeShowsEveryCharacterInItsBox() {
        // logIn returns an object whose sessionManager holds the profile; the expected invite code
        // is read from it.
        val code = StubBackend.logIn(StubBackend.newPhone()).sessionManager.sessionSnapshot.profile.inviteCode
        val invite = Robolectric.buildActivity(MineInviteCodeActivity::class.java).setup().get()
        StubBackend.waitFor { invite.binding.rvInviteCodeBoxes.childCount > 0 }
        // One box per character, so a code of length 6 must give 6 child views.
        assertEquals(code.length, invite.binding.rvInviteCodeBoxes.childCount)
    }

    @Test
    fun anArchivedRoadBookOpensItsRoute() {
        StubBackend.logIn("13800000001") // seeded user whose exploration follows road book 1
        val archive = Robolectric.buildActivity(MineExplorationArchiveActivity::class.java).setup().get()
        StubBackend.waitFor { archive.binding.rvArchives.isShown }
        shadowOf(app).clearNextStartedActivities()
        // findViewById on the list returns the first fl_avatar in its tree, the one in the first
        // row.
        archive.binding.rvArchives.findViewById<View>(R.id.fl_avatar)!!.performClick() // a road book exploration
        val intent = shadowOf(app).nextStartedActivity
        // The route id travels as a String extra, here the seeded road book's "1".
        assertEquals("1", intent.getStringExtra("route_id"))
        val detail = Robolectric.buildActivity(RoadBookRouteDetailActivity::class.java, intent).setup().get()
        // The wait also ends if the detail screen finishes, so a failed load ends in the assertion
        // below rather than in a timeout.
        StubBackend.waitFor { detail.isFinishing || "香山经典环线" in StubBackend.texts(detail) }
        assertTrue("香山经典环线" in StubBackend.texts(detail))
    }

    @Test
    fun savingTheServiceQrCodeStartsItsDownload() {
        StubBackend.logIn(StubBackend.newPhone())
        val contact = Robolectric.buildActivity(MineContactCustomerActivity::class.java).setup().get()
        // Waits for the service config's photo URL, the picture the QR code dialog offers to save.
        StubBackend.waitFor { contact.customerServiceConfig.kfPhotoUrl.isNotBlank() }
        tapText(contact, "在线客服") // the chat opens in WeChat, which this phone lacks
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast())
        tapText(contact, "客服二维码")
        // The dialog's decorView is the root passed to tapText, because dialog views are outside
        // the activity's view tree.
        tapText(ShadowDialog.getLatestDialog().window!!.decorView, "保存图片")
        val downloads = shadowOf(app.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        // downloadId is the id the screen kept from the download it enqueued; the shadow returns
        // that request so its URI can be checked.
        val uri = shadowOf(downloads.getRequest(contact.downloadId)).uri.toString()
        assertTrue(uri, uri.endsWith("/kefu/qrcode.png"))
    }
}
