/*
 * Robolectric tests of RescueReviewStatusActivity, which open() always builds with the
 * audit-status extra set to 2. The approved rescuer waits for the approved verdict and a line that
 * starts with the rescuer's name, and the action button then starts RescueApprovalPassedActivity.
 * A user whose application is pending sees the same button just finish the page.
 */
package cn.solmeza.tanxian.app.ui.activity.rescue

import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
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

/** Following the review of a rescuer application. */
@RunWith(RobolectricTestRunner::class)
class RescueReviewStatusActivityTest {
    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Before
    fun backend() = StubBackend.ensureStarted()

    @Test
    fun anApprovedRescuerSeesTheVerdictAndGoesOnToTheApprovalPage() {
        StubBackend.logIn("13800000003")
        val page = open()
        StubBackend.waitFor { "审核通过" in StubBackend.texts(page) }
        assertTrue(StubBackend.texts(page).any { it.startsWith("赵强：") })

        page.findViewById<View>(R.id.tv_review_action)!!.performClick()
        assertEquals(RescueApprovalPassedActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun whileAnApplicationIsPendingTheActionOnlyClosesThePage() {
        StubBackend.logIn()
        val page = open()
        // The check takes a positive uid in the loaded info as the sign that the user's status has
        // arrived.
        StubBackend.waitFor { (page.getViewModel() as cn.solmeza.tanxian.app.ui.viewmodel.RescueReviewStatusViewModel).uiState.value.info.uid > 0 }
        assertTrue("审核中" in StubBackend.texts(page))

        page.findViewById<View>(R.id.tv_review_action)!!.performClick()
        // For a pending application, the action closes the page instead of moving on.
        assertTrue(page.isFinishing)
    }

    /**
     * Both users get the same extra, so the different verdicts come from the backend's answer for
     * whoever is logged in.
     */
    private fun open() = Robolectric.buildActivity(
        RescueReviewStatusActivity::class.java,
        Intent(app, RescueReviewStatusActivity::class.java).putExtra(RescueReviewStatusActivity.EXTRA_AUDIT_STATUS, 2),
    ).setup().get()
}
