/*
 * Drives SplashActivity under Robolectric through its privacy-consent dialog and checks where each
 * answer leads. Each test builds the activity with setup(), which shows the dialog. It then finds
 * the dialog's buttons on ShadowDialog.getLatestDialog() and clicks them. The last test relies on
 * consent outliving one activity instance: after agreeing, it tears the first splash down and
 * resets ShadowDialog, so the second start is judged only by the dialogs it shows itself.
 */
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
import org.robolectric.shadows.ShadowToast

/** The splash's privacy refusal and the later starts, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    /**
     * Every test starts by making sure StubBackend is running, so each test can reach it whatever
     * order the runner picks.
     */
    @Before
    fun backend() = StubBackend.ensureStarted()

    @Test
    fun refusingThePrivacyPolicyClosesTheAppWithoutEnteringIt() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The disagree button is looked up on the latest dialog, the one setup() just showed; the
        // !! fails the test if that view is absent.
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.btn_disagree)!!.performClick()
        // Finishing may follow asynchronous work, so the test polls isFinishing before asserting
        // it.
        StubBackend.waitFor { splash.isFinishing }

        assertTrue(splash.isFinishing)
        // No activity start was queued, so refusing leaves without opening any other screen.
        assertNull(shadowOf(splash.application).nextStartedActivity)
    }

    @Test
    fun agreeingWithoutTheTickKeepsTheDialogAndAsksForIt() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val dialog = ShadowDialog.getLatestDialog() as SplashPrivacyAgreementDialog
        // Agreeing before ticking the check box must be turned down: the dialog stays up and a
        // toast asks for the tick.
        dialog.findViewById<android.view.View>(R.id.btn_agree)!!.performClick()

        assertTrue(dialog.isShowing)
        assertEquals(splash.getString(R.string.splash_privacy_unchecked), ShadowToast.getTextOfLatestToast())
        // The same dialog object is checked after ticking and agreeing, so a newly shown dialog
        // cannot hide the result.
        dialog.findViewById<android.view.View>(R.id.check_box)!!.performClick()
        dialog.findViewById<android.view.View>(R.id.btn_agree)!!.performClick()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun onceAgreedTheNextStartAsksNoMoreAndSkipEntersTheMainScreen() {
        val first = Robolectric.buildActivity(SplashActivity::class.java).setup()
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.check_box)!!.performClick() // consent needs its tick
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.btn_agree)!!.performClick()
        // Running pause, stop and destroy ends the first splash's lifecycle, and the reset clears
        // its dialog so getLatestDialog below only sees the second start.
        first.pause().stop().destroy()
        ShadowDialog.reset()

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // getLatestDialog may return null, and null is not a SplashPrivacyAgreementDialog, so the
        // check passes when no dialog is shown or when a different one is.
        assertFalse(ShadowDialog.getLatestDialog() is SplashPrivacyAgreementDialog)
        // Drains every start queued so far (generateSequence stops at the first null), so the read
        // after the skip tap returns only the start that tap caused.
        generateSequence { shadowOf(splash.application).nextStartedActivity }.toList()
        splash.findViewById<android.view.View>(R.id.tv_skip)!!.performClick()

        assertTrue(splash.isFinishing)
        assertEquals(MainActivity::class.java.name, shadowOf(splash.application).nextStartedActivity.component!!.className)
    }
}
