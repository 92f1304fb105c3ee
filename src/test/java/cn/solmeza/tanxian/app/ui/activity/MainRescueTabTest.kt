/*
 * Checks where MainActivity's Rescue tab button leads, depending on the session. A guest goes to
 * LoginActivity. A logged-in user without real-name authentication gets MainAuthDialog and no new
 * screen. An authenticated user gets MainSosRescueActivity. One test walks the whole path from
 * that dialog through MineAuthActivity and the RescueAuthActivity web form, then back to Rescue.
 * Two others check the Mine tab's second banner for an applicant and for an approved rescuer.
 * tapRescue and tapRescueBanner both drain the queue of started activities before tapping, so
 * their results hold only what the tap started.
 */
package cn.solmeza.tanxian.app.ui.activity

import android.Manifest
import android.app.Application
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import cn.solmeza.tanxian.app.HostWebView
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.StubBackend
import cn.solmeza.tanxian.app.ui.activity.mine.MineAuthActivity
import cn.solmeza.tanxian.app.ui.activity.rescue.MainSosRescueActivity
import cn.solmeza.tanxian.app.ui.activity.rescue.RescueApprovalPassedActivity
import cn.solmeza.tanxian.app.ui.activity.rescue.RescueAuthActivity
import cn.solmeza.tanxian.app.ui.activity.rescue.RescueReviewStatusActivity
import cn.solmeza.tanxian.app.ui.dialog.main.MainAuthDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog

/** The Rescue button of the main screen: login first, then real-name auth, then the SOS page. */
@RunWith(RobolectricTestRunner::class)
class MainRescueTabTest {
    @Before
    fun backend() = StubBackend.ensureStarted()

    @Test
    fun aGuestIsSentToLogin() {
        // With no login, the only start is the login screen.
        assertEquals(listOf(LoginActivity::class.java.name), tapRescue())
    }

    @Test
    fun aUserWithoutRealNameIsAskedToAuthenticateInstead() {
        // The default logIn user has no real name. The empty list shows that nothing was started,
        // and the dialog is shown instead.
        StubBackend.logIn()
        assertEquals(emptyList<String>(), tapRescue())
        assertTrue(ShadowDialog.getLatestDialog() is MainAuthDialog)
    }

    @Test
    fun aUserWithRealNameGetsTheSosPage() {
        // This seeded phone must already count as real-name authenticated in StubBackend for the
        // SOS page to open.
        StubBackend.logIn("13800000002")
        assertEquals(listOf(MainSosRescueActivity::class.java.name), tapRescue())
    }

    @Test
    fun aNewUserBecomesRealNameOnTheAuthPageAndThenGetsTheSosPage() {
        StubBackend.logIn()
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.CAMERA)
        // One MainActivity instance is kept for the whole test, so the final Rescue tap runs on
        // the screen the walk started from.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(emptyList<String>(), tapRescue(main))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.main_auth_tv_to_certification)!!.performClick()
        assertEquals(MineAuthActivity::class.java.name, shadowOf(main.application).nextStartedActivity.component!!.className)
        val auth = Robolectric.buildActivity(MineAuthActivity::class.java).setup().get()
        auth.findViewById<View>(R.id.rl_real_name)!!.performClick()
        assertEquals(RescueAuthActivity::class.java.name, shadowOf(main.application).nextStartedActivity.component!!.className)
        val page = Robolectric.buildActivity(RescueAuthActivity::class.java).setup().get()
        // Shadow.extract returns the HostWebView shadow, which records the last loaded URL and can
        // submit the page's form.
        val web = Shadow.extract<HostWebView>(page.binding.webView)
        // Nothing is submitted until the page has loaded.
        StubBackend.waitFor { web.lastLoadedUrl != null }
        web.submitForm("real_name" to "李四", "card_id" to "110101199001011234")
        // After submission the web view must reach the rescuer page with the current user's id as
        // pid. The URL it did load is the assertion message, so a failure shows where it went
        // instead.
        assertTrue(web.lastLoadedUrl, "index_rescuer.html?pid=${auth.sessionManager.currentUserId()}&" in web.lastLoadedUrl)

        // Back on the main screen, the Mine tab reads the profile again; then Rescue opens the SOS page.
        main.findViewById<View>(R.id.tv_tab_mine)!!.performClick()
        // Opening the Mine tab fetches the profile again. The wait ends when the session snapshot
        // reports authReal 1, and from then on Rescue skips the dialog.
        StubBackend.waitFor { auth.sessionManager.sessionSnapshot.profile.authReal == 1 }
        assertEquals(listOf(MainSosRescueActivity::class.java.name), tapRescue(main))
    }

    @Test
    fun theMineRescueBannerLeadsAnApplicantToHisReviewStatus() {
        val phone = StubBackend.newPhone()
        // Filing through rescuer/index with this new phone's own token makes that user an
        // applicant, whom the banner must send to the review status screen.
        StubBackend.post("api/v4/rescuer/index", "login_token" to StubBackend.session(phone), "realname" to "李四",
            "idcard" to "110101199001011234", "mobile" to phone)
        assertEquals(RescueReviewStatusActivity::class.java.name, tapRescueBanner(phone))
    }

    @Test
    fun theMineRescueBannerLeadsARescuerToHisApproval() {
        // This seeded phone is expected to be an approved rescuer in StubBackend.
        assertEquals(RescueApprovalPassedActivity::class.java.name, tapRescueBanner("13800000003"))
    }

    /** Logs [phone] in, taps the Mine tab's second banner (the stand-in's "rescue") and returns the screen it started. */
    private fun tapRescueBanner(phone: String): String? {
        StubBackend.logIn(phone)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.tv_tab_mine)!!.performClick()
        // A lambda, so each call looks the banner up afresh. ViewPager2's first child is its inner
        // RecyclerView, and adapter position 1 is the second page, which is null until bound.
        val pages = { (main.findViewById<ViewPager2>(R.id.vp_banner)?.getChildAt(0) as RecyclerView?)?.findViewHolderForAdapterPosition(1) }
        // Setting currentItem to 1 inside the poll keeps moving the pager to the second page until
        // the banners have loaded and that page is bound.
        StubBackend.waitFor { main.findViewById<ViewPager2>(R.id.vp_banner)?.let { it.currentItem = 1 }; pages() != null }
        // Discards earlier starts so that only the banner tap's start is returned.
        generateSequence { shadowOf(main.application).nextStartedActivity }.toList()
        pages()!!.itemView.performClick()
        // Waits until some start is queued after the click, then takes it.
        StubBackend.waitFor { shadowOf(main.application).peekNextStartedActivity() != null }
        return shadowOf(main.application).nextStartedActivity?.component?.className
    }

    /** Taps the Rescue button and returns the screens it started. */
    private fun tapRescue(main: MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()): List<String> {
        val app = shadowOf(main.application)
        // Empties the start queue so that only the starts caused by the tap are returned.
        generateSequence { app.nextStartedActivity }.toList()
        main.findViewById<View>(R.id.iv_tab_rescue)!!.performClick()
        StubBackend.waitFor { true }
        // mapNotNull drops starts that have no component, so only explicit screen classes are
        // listed.
        return generateSequence { app.nextStartedActivity }.mapNotNull { it.component?.className }.toList()
    }
}
