/*
 * Drives the push manager from GetuiPushEntryPoint and checks the activities it starts. A clicked
 * push goes to MainActivity with ACTION_OPEN_GETUI_PUSH. MainActivity, built from that Intent,
 * then either opens the trimmed url in CommonWebViewActivity or selects the tab named by page. A
 * received push posts a notification aimed at MainActivity with the page extra, and unparsable
 * text posts none.
 */
package cn.solmeza.tanxian.app.push

import android.Manifest
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.StubBackend
import cn.solmeza.tanxian.app.ui.activity.CommonWebViewActivity
import cn.solmeza.tanxian.app.ui.activity.MainActivity
import dagger.hilt.android.EntryPointAccessors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Which screen a push opens, through the app's own Hilt graph (the entry point the push service uses). */
@RunWith(RobolectricTestRunner::class)
class GetuiPushRoutingTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val manager = EntryPointAccessors.fromApplication(app, GetuiPushEntryPoint::class.java).getBusinessManager()

    @Before
    fun backend() = StubBackend.ensureStarted()

    /**
     * Pops every queued started Intent until null. Each call empties the queue, so a later call
     * only sees activities started since the previous one.
     */
    private fun started(): List<Intent> = generateSequence { shadowOf(app).nextStartedActivity }.toList()

    @Test
    fun clickedPushWithAUrlOpensMainWhichOpensTheUrlInTheWebView() {
        manager.launchPushActivity("""{"title":"活动","type":"Event","url":" http://127.0.0.1/act "}""")
        val open = started().single()
        assertEquals(MainActivity::class.java.name, open.component!!.className)
        assertEquals(MainActivity.ACTION_OPEN_GETUI_PUSH, open.action)
        assertTrue(open.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)

        // Setting up MainActivity with the push Intent is what makes it act on the url and start
        // the web view.
        Robolectric.buildActivity(MainActivity::class.java, open).setup()

        // The url had surrounding spaces in the payload, so this extra shows it is trimmed before
        // being passed on.
        val web = started().single { it.component?.className == CommonWebViewActivity::class.java.name }
        assertEquals("http://127.0.0.1/act", web.getStringExtra("url"))
    }

    @Test
    fun clickedPushWithAPageSwitchesMainToThatTab() {
        manager.launchPushActivity("""{"page":"Discover"}""")

        // The capitalised page value "Discover" still selects the discover tab.
        val main = Robolectric.buildActivity(MainActivity::class.java, started().single()).setup().get()

        assertTrue(main.findViewById<View>(R.id.tv_tab_discover)!!.isSelected)
        assertTrue(started().none { it.component?.className == CommonWebViewActivity::class.java.name })
    }

    @Test
    fun receivedPushPostsANotificationThatOpensItsPageAndABrokenOneNone() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))

        manager.handlePushMessage("not json")
        assertTrue(notifications.allNotifications.isEmpty())

        manager.handlePushMessage("""{"title":"新回复","body":"有人回复了你","page":"message"}""")
        val posted = notifications.allNotifications.single()
        assertEquals("新回复", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        // savedIntent is the Intent wrapped in the notification's PendingIntent, that is, what a
        // tap on the notification would start.
        val opens = shadowOf(posted.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, opens.component!!.className)
        assertEquals("message", opens.getStringExtra("page"))
    }
}
