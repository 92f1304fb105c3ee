/*
 * Walks a verifier through a plan check. ReportingScreens sets up a report under review, and
 * MineVerificationDetailActivity opens PlanVerificationActivity. The check bar's button passes the
 * plan. OperationRecordsActivity for the same code then lists the pass with its verifier. Each
 * screen is built from the intent the previous one started, and each step waits on StubBackend for
 * its reply.
 */
package cn.solmeza.tanxian.app.ui.activity

import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.StubBackend
import cn.solmeza.tanxian.app.ui.activity.mine.MineVerificationDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** A verifier opens a report's plan check from its detail and passes the plan (api/v4/checkPlan) through ReportingVerificationModuleViewModel; the pass shows in the records. */
@RunWith(RobolectricTestRunner::class)
class PlanVerificationActivityTest {
    @Before
    fun backend() = StubBackend.ensureStarted()

    @Test
    fun passingThePlanClosesTheScreenAndShowsInTheOperationRecords() {
        // reportUnderReview returns the new report's code, which every later screen takes.
        val code = ReportingScreens.reportUnderReview("雾灵山环线")
        // The login comes after the helper, so the screens run as this seeded verifier.
        StubBackend.logIn("13800000001")
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        // The verifier's detail (source type 2) opens the plan check with its check bar.
        val detail = Robolectric.buildActivity(MineVerificationDetailActivity::class.java,
            Intent(context, MineVerificationDetailActivity::class.java).putExtra("extra_code", code).putExtra("extra_source_type", 2),
        ).setup().get()
        detail.findViewById<View>(R.id.module_route)!!.performClick()
        // Built from the intent the detail started, so it carries whatever extras the detail set.
        val plan = Robolectric.buildActivity(PlanVerificationActivity::class.java, shadowOf(detail.application).nextStartedActivity).setup().get()
        val contact = plan.findViewById<android.widget.TextView>(R.id.tv_contact_name)!!
        // The contact name comes with the plan data, so the test waits for it before asserting.
        StubBackend.waitFor { contact.text.isNotEmpty() }
        assertEquals("王五", contact.text.toString())

        // The operation bar must be shown for this verifier's entry with source type 2; otherwise
        // there is nothing to tap.
        assertTrue(plan.findViewById<View>(R.id.ll_operation)!!.isShown)
        plan.findViewById<View>(R.id.tv_operation)!!.performClick()
        // Passing the plan calls the backend first, so the test waits for the screen to finish.
        StubBackend.waitFor { plan.isFinishing }
        assertTrue(plan.isFinishing)
        assertEquals("核验完成", ShadowToast.getTextOfLatestToast())

        val records = Robolectric.buildActivity(
            OperationRecordsActivity::class.java,
            Intent(context, OperationRecordsActivity::class.java).putExtra("code", code),
        ).setup().get()
        // The records load from the backend, so the test waits for the status line before checking
        // it and the verifier line.
        StubBackend.waitFor { "状态：核验通过" in StubBackend.texts(records) }
        assertTrue(StubBackend.texts(records).containsAll(listOf("状态：核验通过", "核验员：山野行者")))
    }
}
