package cn.solmeza.tanxian.app.ui.activity

import android.view.View
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.StubBackend
import cn.solmeza.tanxian.app.ui.activity.rescue.MainSosRescueActivity
import cn.solmeza.tanxian.app.ui.dialog.main.MainAuthDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The Rescue button of the main screen (issue 13 entry): login first, then real-name auth, then the SOS page. */
@RunWith(RobolectricTestRunner::class)
class MainRescueTabTest {
    @Before
    fun backend() = StubBackend.ensureStarted()

    @Test
    fun aGuestIsSentToLogin() {
        assertEquals(listOf(LoginActivity::class.java.name), tapRescue())
    }

    @Test
    fun aUserWithoutRealNameIsAskedToAuthenticateInstead() {
        StubBackend.logIn()
        assertEquals(emptyList<String>(), tapRescue())
        assertTrue(ShadowDialog.getLatestDialog() is MainAuthDialog)
    }

    @Test
    fun aUserWithRealNameGetsTheSosPage() {
        StubBackend.logIn("13800000002")
        assertEquals(listOf(MainSosRescueActivity::class.java.name), tapRescue())
    }

    /** Taps the Rescue button and returns the screens it started. */
    private fun tapRescue(): List<String> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val app = shadowOf(main.application)
        generateSequence { app.nextStartedActivity }.toList()
        main.findViewById<View>(R.id.iv_tab_rescue)!!.performClick()
        StubBackend.waitFor { true }
        return generateSequence { app.nextStartedActivity }.mapNotNull { it.component?.className }.toList()
    }
}
