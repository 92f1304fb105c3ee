/*
 * Builds SplashActivity and MainActivity with StubBackend running and checks where each leads.
 * Ticking and agreeing in the privacy dialog starts MainActivity. The home screen shows cards from
 * the backend, and for a guest the message tab starts LoginActivity.
 */
package cn.solmeza.tanxian.app.ui.activity

import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.StubBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The start through the app's own Hilt component, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Before
    fun backend() = StubBackend.ensureStarted()

    @Test
    fun agreeingToThePrivacyPolicyLeadsFromTheSplashIntoTheMainScreen() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.check_box)!!.performClick() // consent needs its tick
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.btn_agree)!!.performClick()

        var next: android.content.Intent? = null
        // The next activity starts asynchronously, so the test polls until an Intent is queued and
        // keeps it.
        StubBackend.waitFor { shadowOf(splash.application).nextStartedActivity?.also { next = it } != null }

        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
    }

    @Test
    fun homeShowsTheBackendsCardsAndTheMessageTabAsksAGuestToLogIn() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        StubBackend.waitFor { "香山经典环线" in StubBackend.texts(main) }
        assertTrue(StubBackend.texts(main).containsAll(listOf("香山经典环线", "野外迷路了怎么办")))

        main.findViewById<android.view.View>(R.id.tv_tab_message)!!.performClick()
        // peek does not consume the Intent, so the drain below still sees every started Intent,
        // and LoginActivity need not be the only one.
        StubBackend.waitFor { shadowOf(main.application).peekNextStartedActivity() != null }
        val started = generateSequence { shadowOf(main.application).nextStartedActivity }.toList()
        assertTrue(started.any { it.component?.className == LoginActivity::class.java.name })
    }
}
