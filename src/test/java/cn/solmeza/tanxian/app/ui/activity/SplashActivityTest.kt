package cn.solmeza.tanxian.app.ui.activity

import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.StubBackend
import cn.solmeza.tanxian.app.ui.dialog.SplashPrivacyAgreementDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The splash's privacy refusal and the later starts, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    @Before
    fun backend() = StubBackend.ensureStarted()

    @Test
    fun refusingThePrivacyPolicyClosesTheAppWithoutEnteringIt() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.btn_disagree)!!.performClick()
        StubBackend.waitFor { splash.isFinishing }

        assertTrue(splash.isFinishing)
        assertNull(shadowOf(splash.application).nextStartedActivity)
    }

    @Test
    fun onceAgreedTheNextStartAsksNoMoreAndSkipEntersTheMainScreen() {
        val first = Robolectric.buildActivity(SplashActivity::class.java).setup()
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.btn_agree)!!.performClick()
        first.pause().stop().destroy()
        ShadowDialog.reset()

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertFalse(ShadowDialog.getLatestDialog() is SplashPrivacyAgreementDialog)
        generateSequence { shadowOf(splash.application).nextStartedActivity }.toList()
        splash.findViewById<android.view.View>(R.id.tv_skip)!!.performClick()

        assertTrue(splash.isFinishing)
        assertEquals(MainActivity::class.java.name, shadowOf(splash.application).nextStartedActivity.component!!.className)
    }
}
