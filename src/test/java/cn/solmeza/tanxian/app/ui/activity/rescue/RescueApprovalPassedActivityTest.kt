/*
 * Robolectric tests of the approved-rescuer screen, each logged in as the seeded approved rescuer
 * through StubBackend. The card is filled after setup, so both tests poll with StubBackend.waitFor
 * until the rescuer's name shows before checking anything. One test taps the rules link and reads
 * the title of the RescueNoticeDialog fragment's dialog. The other taps the certificate text and
 * checks the image URL handed to RescueCertificateDialog in its arguments.
 */
package cn.solmeza.tanxian.app.ui.activity.rescue

import android.widget.TextView
import androidx.fragment.app.DialogFragment
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.StubBackend
import cn.solmeza.tanxian.app.ui.activity.ScreenActions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The approved rescuer's page: the seed's rescuer 赵强 with code JY100003. */
@RunWith(RobolectricTestRunner::class)
class RescueApprovalPassedActivityTest {
    /**
     * Runs before each test so the screen's requests have a running backend to answer them.
     */
    @Before
    fun backend() = StubBackend.ensureStarted()

    @Test
    fun showsTheRescuerCardAndOpensTheTeamRules() {
        StubBackend.logIn("13800000003")
        val page = Robolectric.buildActivity(RescueApprovalPassedActivity::class.java).setup().get()
        StubBackend.waitFor { "赵强" in StubBackend.texts(page) }
        assertTrue(StubBackend.texts(page).containsAll(listOf("赵强", "NO.JY100003")))

        page.binding.tvRescuerRuleSing.performClick()
        // Dialog fragments are committed asynchronously, so the tag is polled for before the cast.
        StubBackend.waitFor { page.supportFragmentManager.findFragmentByTag("RescueNoticeDialog") != null }
        val notice = (page.supportFragmentManager.findFragmentByTag("RescueNoticeDialog") as DialogFragment).requireDialog()
        assertEquals("救援预备队员权责告知书", notice.findViewById<TextView>(R.id.tv_notice_title)!!.text.toString())
    }

    @Test
    fun theCertificateOpensWithTheServedPicture() {
        StubBackend.logIn("13800000003")
        val page = Robolectric.buildActivity(RescueApprovalPassedActivity::class.java).setup().get()
        StubBackend.waitFor { "赵强" in StubBackend.texts(page) }

        ScreenActions.tapText(page, "查看证书")
        StubBackend.waitFor { page.supportFragmentManager.findFragmentByTag("RescueCertificateDialog") != null }
        // The URL is read from the fragment's arguments, not from a loaded image, and only its
        // path suffix is compared, leaving the host free.
        val shown = page.supportFragmentManager.findFragmentByTag("RescueCertificateDialog")!!.requireArguments().getString("arg_image_url")!!
        assertTrue(shown, shown.endsWith("/rescuer/honor/JY100003.png"))
    }
}
