/*
 * Drives MainActivity under Robolectric against StubBackend through four cases. A push intent
 * forwards its payload URL to CommonWebViewActivity. A reminder raises the message-tab badge. A
 * start intent selects the discover tab. Push registration happens once consent, location
 * permission, a GPS fix and a login have all happened. Each test seeds data through StubBackend
 * calls before building the activity, then polls with StubBackend.waitFor, because the screens
 * fill in from network replies.
 */
package cn.solmeza.tanxian.app.ui.activity

import android.Manifest
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.StubBackend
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
import java.io.File

/** The main host: push entry, unread badge, start on a page, push registration. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * Runs before each test so the HTTP calls made by the screens have a backend to answer them.
     */
    @Before
    fun backend() = StubBackend.ensureStarted()

    @Test
    fun aPushWithALinkOpensItInTheWebView() {
        val push = Intent(MainActivity.ACTION_OPEN_GETUI_PUSH).setClassName(
            "cn.solmeza.tanxian.app", MainActivity::class.java.name,
        ).putExtra("payload_url", "http://127.0.0.1:18089/page/news.html?id=3")
        val main = Robolectric.buildActivity(MainActivity::class.java, push).setup().get()

        // Drains every queued start into a list; nextStartedActivity returns null once the queue
        // is empty, and that null ends generateSequence.
        val started = generateSequence { shadowOf(main.application).nextStartedActivity }.toList()
        // single throws if the web view was started zero times or more than once, so this also
        // checks that the push opens it exactly once.
        val web = started.single { it.component?.className == CommonWebViewActivity::class.java.name }
        assertEquals("http://127.0.0.1:18089/page/news.html?id=3", web.getStringExtra("url"))
    }

    @Test
    fun aMemberRemindedOfAReportSeesOneUnreadOnTheMessageTab() {
        // The member's phone gets a session of its own (its token is not kept) before the leader
        // names it in the report.
        val member = StubBackend.newPhone()
        StubBackend.session(member)
        val leader = StubBackend.session(StubBackend.newPhone())
        // adventureSave1 opens a report and returns its code. The next two calls use that code to
        // add the member with role 1 and to send the reminder, all with the leader's token.
        val code = StubBackend.post("api/v4/adventureSave1", "login_token" to leader, "cate" to "1", "title" to "海坨山穿越").get("code").asString
        StubBackend.post("api/v4/adventureSave3", "login_token" to leader, "code" to code, "real_name" to "王五", "phone" to member, "role" to "1")
        StubBackend.post("api/v4/remindUser", "login_token" to leader, "code" to code)
        // Logging in as the member last means MainActivity reads the badge for the reminded user,
        // not for the leader.
        StubBackend.logIn(member)

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val badge = main.findViewById<TextView>(R.id.tv_message_badge)!!
        // The count arrives over the network, so the test waits until the badge is shown; one
        // reminder gives the text 1.
        StubBackend.waitFor { badge.isShown }
        assertEquals("1", badge.text.toString())
    }

    @Test
    fun aStartOnTheDiscoverPageShowsThatTabAloneWithNoToggleInTheTabBar() {
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("page", "discover")).setup().get()
        // Both fragments exist by tag, but only DISCOVER is visible when the intent carries
        // page=discover.
        assertTrue(main.supportFragmentManager.findFragmentByTag("HOME")!!.isHidden)
        assertTrue(main.supportFragmentManager.findFragmentByTag("DISCOVER")!!.isVisible)
        assertFalse(main.findViewById<View>(R.id.toggle_button)!!.isShown)
    }

    @Test
    fun afterLoginTheDeviceIsRegisteredForPushForThatUserAtItsGpsFix() {
        Robolectric.buildActivity(SplashActivity::class.java).setup() // agreeing starts the push SDK and the map runtime
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.check_box)!!.performClick() // consent needs its tick
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_agree)!!.performClick()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Granting both permissions before the app's own dialog is confirmed means the system
        // request that follows it is answered with allow.
        shadowOf(main.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm)!!.performClick() // 继续授权, then the system's "allow"
        shadowOf(Looper.getMainLooper()).idle() // the answer reaches Home, which starts locating
        // This fix, 39.99 and 116.19, is what the log line matched below must repeat.
        shadowOf(main.getSystemService(LocationManager::class.java)).simulateLocation(
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 39.99; longitude = 116.19; time = System.currentTimeMillis() })
        // The login comes after the fix, so registration has both a user id and a location to
        // report.
        StubBackend.logIn()

        // The push client id is whatever the SDK assigned, so it is matched with \w+; the uid is
        // read from the session after the login.
        val registered = Regex("push client (\\w+) for uid ${main.sessionManager.currentUserId()} at lat 39.99 lng 116.19")
        // Registration shows only in the backend's log file, which is read afresh on each poll.
        StubBackend.waitFor { registered.containsMatchIn(File("target/test-backend.log").readText()) }
        assertTrue(registered.containsMatchIn(File("target/test-backend.log").readText()))
    }
}
