/*
 * Robolectric tests for the mine tab's profile, system settings, exploration archive, offline map
 * and wearable screens, with StubBackend started before each test. Tests log in through the stub
 * as needed, drive the screens' views, and use waitFor where a screen loads from the server.
 * views() walks a view tree lazily, depth first, and is used by submitSheet, dialogTexts and the
 * tests to find views by type, text or id. itemRoot climbs from a view up to its RecyclerView row.
 * The wearable tests write to the device store between create() and start(), so the screen already
 * finds those devices when it starts.
 */
package cn.solmeza.tanxian.app.ui.activity.mine

import android.app.Application
import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.StubBackend
import cn.solmeza.tanxian.app.data.model.MineWearableDeviceBean
import cn.solmeza.tanxian.app.ui.activity.LoginActivity
import cn.solmeza.tanxian.app.ui.activity.RoadBookRouteDetailActivity
import cn.solmeza.tanxian.app.ui.activity.ScreenActions.tapText
import cn.solmeza.tanxian.maplib.offline.MapOfflineRegion
import cn.solmeza.tanxian.maplib.offline.OfflineDownloadState
import cn.solmeza.tanxian.maplib.offline.OfflineMapService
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

/** Settings, profile, archive, offline map and wearables of the mine tab, through the app's screens against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class MineSettingsJobsTest {
    /**
     * Read each time through a getter, so the shadow of the current test's application is used.
     */
    private val app: Application get() = ApplicationProvider.getApplicationContext()

    @Before
    fun backend() = StubBackend.ensureStarted()

    @Test
    fun changingTheNicknameIsSavedOnTheServerAndABlankOneIsRefused() {
        StubBackend.logIn(StubBackend.newPhone())
        val profile = Robolectric.buildActivity(MineProfileSettingsActivity::class.java).setup().get()
        // A new user's nickname is expected to start with "用户". The wait ends once the profile has
        // loaded from the server.
        StubBackend.waitFor { profile.binding.tvNickname.text.startsWith("用户") }

        profile.binding.nicknameRow.performClick()
        // Three spaces are refused like an empty name, so the blank check ignores whitespace.
        submitSheet("   ")
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast())

        // The same sheet takes the second name, since the refusal leaves it open.
        submitSheet("山间晨雾")
        StubBackend.waitFor { profile.binding.tvNickname.text.toString() == "山间晨雾" }

        // A new screen instance must show the new name, so the check cannot rest on the first
        // screen's views.
        val reopened = Robolectric.buildActivity(MineProfileSettingsActivity::class.java).setup().get()
        StubBackend.waitFor { reopened.binding.tvNickname.text.toString() == "山间晨雾" }
        assertEquals("山间晨雾", reopened.binding.tvNickname.text.toString())
    }

    @Test
    fun settingsCheckTheVersionAndGateAccountEntriesOnLogin() {
        // Built without logging in, so the screen runs as a guest.
        val guest = Robolectric.buildActivity(MineSystemSettingActivity::class.java).setup().get()
        assertFalse(guest.binding.h.isShown) // no logout for a guest
        guest.binding.f.performClick()
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast())

        guest.binding.d.performClick()
        StubBackend.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue("当前已是最新版本" in dialogTexts(ShadowDialog.getLatestDialog()))
    }

    @Test
    fun loggingOutFromSettingsClearsTheSessionAndOpensLogin() {
        // logIn returns an object whose sessionManager is checked after logout.
        val login = StubBackend.logIn(StubBackend.newPhone())
        val settings = Robolectric.buildActivity(MineSystemSettingActivity::class.java).setup().get()
        // Drops the activities queued during setup, so the next started activity is the one the
        // click starts.
        shadowOf(app).clearNextStartedActivities()

        settings.binding.f.performClick()
        // The component's class name is compared, not the intent, so extras do not matter here.
        assertEquals(MineAccountCancellationActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        settings.binding.h.performClick()
        // The dialog's message is read by the id tv_message.
        assertEquals("确定退出登录吗？", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_message)!!.text.toString())
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm)!!.performClick()

        // After confirming, the session is no longer logged in, the screen finishes and login is
        // started.
        assertFalse(login.sessionManager.isLoggedIn)
        assertTrue(settings.isFinishing)
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun theArchiveShowsMyExplorationsWithTheirStats() {
        StubBackend.logIn("13800000001") // seeded user with one exploration
        val archive = Robolectric.buildActivity(MineExplorationArchiveActivity::class.java).setup().get()
        // The list appears only after the archive has loaded.
        StubBackend.waitFor { archive.binding.rvArchives.isShown }
        assertTrue("香山经典环线" in StubBackend.texts(archive))
        // Both totals are compared as shown text, so the mileage must be formatted as "6.5" and
        // not, for example, "6.50".
        assertEquals("1", archive.binding.tvTotalAchievementCount.text.toString())
        assertEquals("6.5", archive.binding.tvTotalMile.text.toString())

        // Clears activities started so far, so only the tap's start is checked.
        shadowOf(app).clearNextStartedActivities()
        // The first fl_avatar in the list belongs to the seeded exploration's row.
        views(archive.binding.rvArchives).first { it.id == R.id.fl_avatar }.performClick() // a road book exploration
        assertEquals(RoadBookRouteDetailActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun theArchiveOfANewUserIsEmpty() {
        StubBackend.logIn(StubBackend.newPhone())
        val empty = Robolectric.buildActivity(MineExplorationArchiveActivity::class.java).setup().get()
        // A user with no explorations gets the empty panel in place of the list.
        StubBackend.waitFor { empty.binding.emptyPanel.isShown }
        assertEquals("暂无探险档案", empty.binding.tvEmptyTitle.text.toString())
        // The total still shows "0" when there is nothing in the archive.
        assertEquals("0", empty.binding.tvTotalAchievementCount.text.toString())
    }

    @Test
    fun theCityListOffersEachProvincesCitiesForDownload() {
        // No login is done, so the city list is reached as a guest.
        val offline = Robolectric.buildActivity(MineOfflineMapActivity::class.java).setup().get()
        offline.binding.btnDownloaded.performClick()
        // Waits until the provinces have loaded and "浙江省" is shown.
        StubBackend.waitFor { "浙江省" in StubBackend.texts(offline) }

        // The click goes to the province's whole row, which expands its cities.
        itemRoot(views(offline.window.decorView).first { it is TextView && it.text.toString() == "浙江省" }).performClick()
        // Hidden city rows are skipped. Only a shown city name proves the province expanded.
        StubBackend.waitFor { views(offline.window.decorView).any { it.id == R.id.tv_city_name && it.isShown } }
        val city = views(offline.window.decorView).first { it.id == R.id.tv_city_name && it.isShown } as TextView
        // The name is read first, since the toast is expected to include it.
        val name = city.text.toString()
        // The download button is looked up within that city's own row, so it belongs to the same
        // city.
        itemRoot(city).findViewById<View>(R.id.btn_download)!!.performClick()
        assertEquals("开始下载 $name", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aFailedOfflineDownloadSaysSo() {
        val offline = Robolectric.buildActivity(MineOfflineMapActivity::class.java).setup().get()
        // As the map's offline service reports a download that failed (the preview provider never fails).
        val page = offline.supportFragmentManager.fragments.first { it.isVisible } as OfflineMapService.Listener
        // A region in state FAILED is what the page must report.
        page.onRegionUpdated(MapOfflineRegion("110000", "北京市", "北京市", OfflineDownloadState.FAILED))
        // Runs the work posted to the main looper, so the toast exists before it is read.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals("离线地图下载失败", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun withNoWearableConnectedTheSavedDeviceIsReportedAndSwitchedOff() {
        // Only create() runs here, so the store can be written before start() makes the screen
        // read it.
        val controller = Robolectric.buildActivity(MineWearableDevicesActivity::class.java).create()
        val devices = controller.get()
        devices.wearableDeviceStore.saveSelectedDevices(
            listOf(MineWearableDeviceBean("HUAWEI WATCH", "2026-1-01", true, false, "", "{}", "", "")),
        )
        controller.start().resume().visible()
        // With no device connected, the screen shows a toast, and the wait ends on it.
        StubBackend.waitFor { ShadowToast.getTextOfLatestToast() != null }

        assertEquals("设备未连接", ShadowToast.getTextOfLatestToast())
        // The saved device is switched off in the store, not only on screen.
        assertFalse(devices.wearableDeviceStore.selectedDevices.single().enable)
    }

    @Test
    fun anUnboundWearableStaysGoneOnTheNextVisit() {
        // Two devices are saved before start(), so the list begins with two rows.
        val controller = Robolectric.buildActivity(MineWearableDevicesActivity::class.java).create()
        controller.get().wearableDeviceStore.saveSelectedDevices(listOf(
            MineWearableDeviceBean("HUAWEI WATCH", "2026-1-01", false, false, "", "{}", "", ""),
            MineWearableDeviceBean("HUAWEI BAND", "2026-1-02", false, false, "", "{}", "", ""),
        ))
        val devices = controller.start().resume().visible().get()
        tapText(devices, "解绑") // the watch's row
        // Unbinding removes the row at once, leaving one item.
        assertEquals(1, devices.adapter.itemCount)

        // A new screen reads the store again, so the unbind must have been saved.
        val again = Robolectric.buildActivity(MineWearableDevicesActivity::class.java).setup().get()
        assertEquals(listOf("HUAWEI BAND"), again.beans.map { it.name })
    }

    @Test
    fun addingAWearableNeedsABrandAndAPickedDevice() {
        val add = Robolectric.buildActivity(MineAddWearDeviceActivity::class.java).setup().get()
        // Searching with no brand chosen is refused first.
        add.binding.btnSearch.performClick()
        assertEquals("请选择设备品牌", ShadowToast.getTextOfLatestToast())
        add.binding.btnAdd.performClick()
        // Adding with no device picked is refused.
        assertEquals("设备信息无效", ShadowToast.getTextOfLatestToast())
        // Neither refusal saves anything to the store.
        assertTrue(add.wearableDeviceStore.selectedDevices.isEmpty())
    }

    /** Types [text] into the open input sheet and taps its confirm button. */
    private fun submitSheet(text: String) {
        // Clears old toasts, so the wait below ends on this submit's toast and not an earlier one.
        ShadowToast.reset()
        // The input sheet is the latest dialog shown.
        val sheet = ShadowDialog.getLatestDialog()
        views(sheet.window!!.decorView).filterIsInstance<EditText>().first().setText(text)
        // EditTexts are skipped, so an input holding "确定" is not taken for the button.
        views(sheet.window!!.decorView).first { it is TextView && it !is EditText && it.text.toString() == "确定" }.performClick()
        // Both the refusal and the save are expected to show a toast, and the toast is what ends
        // the wait.
        StubBackend.waitFor { ShadowToast.getTextOfLatestToast() != null }
    }

    /**
     * Gathers every TextView text in the dialog, for checking with in.
     */
    private fun dialogTexts(dialog: Dialog) = views(dialog.window!!.decorView).filterIsInstance<TextView>().map { it.text.toString() }.toList()

    /**
     * Yields the view itself before its children, going down each child in order. Being a
     * sequence, it stops as soon as first or any finds a match.
     */
    private fun views(view: View): Sequence<View> =
        sequenceOf(view) + if (view is ViewGroup) (0 until view.childCount).asSequence().flatMap { views(view.getChildAt(it)) } else emptySequence()

    /** The row of a list that holds [view]. */
    private fun itemRoot(view: View): View = if (view.parent is RecyclerView) view else itemRoot(view.parent as View)
}
