/*
 * Exercises MainSosRescueActivity under Robolectric against StubBackend, with location permissions
 * granted and the map runtime initialised before each test. Tests open the screen through openSos
 * and feed it a location through fix, which calls the activity's locationListener with a snapshot
 * at latitude 39.99, longitude 116.19. online sets connectivity by replacing the active network's
 * capabilities, and sendFrom joins a fix with the send tap and waits for the active-call layout.
 * Results are read from the screen, from sos_info posted with the sid in the view model's state,
 * and from toasts. The offline case also reads the request saved under sos_pending_request, which
 * must still be there when the screen is opened again.
 */
package cn.solmeza.tanxian.app.ui.activity.rescue

import android.Manifest
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import androidx.test.core.app.ApplicationProvider
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.StubBackend
import cn.solmeza.tanxian.app.manager.MaplibRuntimeGateway
import cn.solmeza.tanxian.app.ui.activity.ScreenActions
import cn.solmeza.tanxian.app.ui.activity.mine.MineRescueActivity
import cn.solmeza.tanxian.maplib.core.GeoPoint
import cn.solmeza.tanxian.maplib.core.MapProviderType
import cn.solmeza.tanxian.maplib.location.LocationSnapshotFreshness
import cn.solmeza.tanxian.maplib.location.LocationSnapshotSource
import cn.solmeza.tanxian.maplib.location.MapLocationSnapshot
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast

/** The SOS call through the app's Hilt component, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class MainSosRescueActivityTest {
    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Before
    fun backend() {
        StubBackend.ensureStarted()
        // Granting both location permissions lets the sending path depend only on whether a fix
        // arrived, as in the test that sends before any fix.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // The map runtime is this phone's, as after its consent, not an earlier test's with that phone's fix.
        MaplibRuntimeGateway(app).initialize()
    }

    @Test
    fun aCallSentWithALocationFixBecomesActiveAndIsListedUnderMyCallsForHelp() {
        // A new phone per test, so finding it on MineRescueActivity can only come from the call
        // sent here.
        val phone = StubBackend.newPhone()
        StubBackend.logIn(phone)
        online(true)
        val sos = openSos()
        assertTrue(StubBackend.texts(sos).containsAll(listOf("迷路", "受伤")))

        sendFrom(sos)
        // The backend holds the call at the fix (latitude 39.99, longitude 116.19), not with the two swapped.
        val call = StubBackend.post("api/v3/sos_info", "id" to sos.viewModel.uiState.value.sid.toString())
        assertEquals(39.99, call.get("lat").asDouble, 1e-6)
        assertEquals(116.19, call.get("lng").asDouble, 1e-6)

        // Opening the user's list of calls for help, the test waits until it shows the phone of
        // the call.
        val mine = Robolectric.buildActivity(MineRescueActivity::class.java).setup().get()
        StubBackend.waitFor { phone in StubBackend.texts(mine) }
        assertTrue(StubBackend.texts(mine).contains(phone))
    }

    @Test
    fun theChosenSituationsAreSentWithTheCallAndShownOnIt() {
        StubBackend.logIn()
        online(true)
        val sos = openSos()
        ScreenActions.tapText(sos, "受伤")
        // A waitFor whose condition is already true sits between the two taps before the second
        // situation is chosen.
        StubBackend.waitFor { true }
        ScreenActions.tapText(sos, "被困")
        sendFrom(sos)

        val call = StubBackend.post("api/v3/sos_info", "id" to sos.viewModel.uiState.value.sid.toString())
        // The chosen situations go out as a JSON array in tap order.
        assertEquals("[\"受伤\",\"被困\"]", call.get("emergency").toString())
        // On the call's screen the same situations are joined with 、.
        StubBackend.waitFor { "受伤、被困" in StubBackend.texts(sos) }
        assertTrue(StubBackend.texts(sos).contains("受伤、被困"))
    }

    @Test
    fun closingAnActiveCallWithAReasonEndsItOnTheBackend() {
        StubBackend.logIn()
        online(true)
        val sos = openSos()
        sendFrom(sos)

        sos.findViewById<View>(R.id.tv_sos_close)!!.performClick()
        // Closing takes two steps: the close tap raises a dialog, and its second button confirms.
        // The screen finishes once the backend has ended the call.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.close_sos_second_button)!!.performClick()
        StubBackend.waitFor { sos.isFinishing }
        assertTrue(sos.isFinishing)

        // A new visit finds no open call on the backend, so the page offers sending again.
        val again = openSos()
        // With no open call the page does not change on load, so the test gives it a fix and lets
        // about three seconds pass before checking the layouts.
        fix(again)
        settle()
        assertEquals(View.VISIBLE, again.findViewById<View>(R.id.layout_sos_send)!!.visibility)
        assertEquals(View.GONE, again.findViewById<View>(R.id.layout_sos_active)!!.visibility)
    }

    @Test
    fun sendingBeforeAnyLocationFixAsksForLocationAndSendsNothing() {
        // No login or fix here, so the tap shows the location prompt and the send layout stays.
        val sos = openSos()
        sos.findViewById<View>(R.id.tv_sos_send)!!.performClick()
        StubBackend.waitFor { ShadowToast.getTextOfLatestToast() != null }

        assertEquals("请先开启定位权限", ShadowToast.getTextOfLatestToast())
        assertEquals(View.VISIBLE, sos.findViewById<View>(R.id.layout_sos_send)!!.visibility)
    }

    @Test
    fun offlineTheCallIsKeptForLaterAndTheNextVisitShowsItPending() {
        val sos = openSos()
        // Connectivity is cut after the page has opened but before the fix and the tap, so only
        // the send itself finds no internet.
        online(false)
        fix(sos)
        sos.findViewById<View>(R.id.tv_sos_send)!!.performClick()
        StubBackend.waitFor { sos.isFinishing }

        assertEquals("呼救请求已保存，网络恢复后自动发送", ShadowToast.getTextOfLatestToast())
        // Kept for the resend with the fix under its own names (SosPendingRetryManagerTest covers the resend).
        val kept = app.getSharedPreferences("sos_pending_request", 0).getString("pending_request", "")!!
        // The saved request must hold the same fix, lng 116.19 and lat 39.99 as strings, so a
        // later resend places the call there.
        assertTrue(kept, "\"lng\":\"116.19\",\"lat\":\"39.99\"" in kept)
        val again = openSos()
        // Reopening the screen shows the saved request as a pending active call.
        assertEquals(View.VISIBLE, again.findViewById<View>(R.id.tv_sos_pending_tip)!!.visibility)
        assertEquals(View.VISIBLE, again.findViewById<View>(R.id.layout_sos_active)!!.visibility)
    }

    private fun openSos(): MainSosRescueActivity {
        val sos = Robolectric.buildActivity(MainSosRescueActivity::class.java, Intent(app, MainSosRescueActivity::class.java)).setup().get()
        // The situation list is loaded once 迷路 appears, so tests can tap situations or send right
        // after.
        StubBackend.waitFor { "迷路" in StubBackend.texts(sos) }
        return sos
    }

    /** What the location provider would deliver: a fix at Xiangshan. */
    private fun fix(sos: MainSosRescueActivity) = sos.locationListener.onLocationChanged(
        MapLocationSnapshot(
            providerType = MapProviderType.AMAP, province = "北京市", address = "香山公园东门",
            point = GeoPoint(39.99, 116.19), source = LocationSnapshotSource.REALTIME, freshness = LocationSnapshotFreshness.LIVE,
        )
    )

    private fun sendFrom(sos: MainSosRescueActivity) {
        fix(sos)
        sos.findViewById<View>(R.id.tv_sos_send)!!.performClick()
        // The active-call layout shows once the backend has accepted the call, which the tests
        // reading sos_info rely on.
        StubBackend.waitFor { sos.findViewById<View>(R.id.layout_sos_active)!!.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, sos.findViewById<View>(R.id.layout_sos_active)!!.visibility)
    }

    /** Lets about three seconds pass for an answer that changes nothing on screen. */
    private fun settle() = repeat(10) {
        // Each of the 10 rounds moves the main looper clock on 200 ms and sleeps 100 ms of real
        // time for background work. That is 2 s of looper time plus 1 s real, about three seconds.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200))
        Thread.sleep(100)
    }

    private fun online(connected: Boolean) {
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        // Without INTERNET in the capabilities the active network counts as offline. With it added
        // the network counts as online; either way the set replaces what the active network had.
        if (connected) shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }
}
