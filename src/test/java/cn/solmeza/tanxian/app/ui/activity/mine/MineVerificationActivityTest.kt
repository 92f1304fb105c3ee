/*
 * Robolectric tests for a verifier's list of reports, reached directly or from the exploration
 * scan screen, against StubBackend. Reports are created through
 * ReportingScreens.reportUnderReview, some also pushed through the check endpoints, and then a
 * seeded user logs in. The list's pages are fragments tagged "f0" and "f1". The tests read rows
 * from those pages or from the whole window with rowsOf and match them by title text. Opening a
 * row is checked through the intent the application records as started.
 */
package cn.solmeza.tanxian.app.ui.activity.mine

import android.view.View
import androidx.fragment.app.Fragment
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.StubBackend
import cn.solmeza.tanxian.app.ui.activity.ReportingScreens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate

/** A verifier's list of reports to verify (api/v4/myCheck) through MineVerificationViewModel. */
@RunWith(RobolectricTestRunner::class)
class MineVerificationActivityTest {
    /**
     * Starts the stub before each test, so reports can be created and users logged in.
     */
    @Before
    fun backend() = StubBackend.ensureStarted()

    private fun firstPage(activity: MineVerificationActivity): View {
        // A page fragment gets its view only after the pager creates it, so the test waits for
        // "f0" to have one.
        StubBackend.waitFor { activity.supportFragmentManager.findFragmentByTag("f0")?.view != null }
        // "f0" is the first page, the pending reports in these tests.
        return (activity.supportFragmentManager.findFragmentByTag("f0") as Fragment).requireView()
    }

    @Test
    fun aVerifierFindsAReportStartingTomorrowAmongThePendingOnesAndOpensIt() {
        // The report starts the next day, and its code is kept to compare with the detail screen's
        // extra.
        val code = ReportingScreens.reportUnderReview("云蒙山穿越", LocalDate.now().plusDays(1))
        StubBackend.logIn("13800000001")
        val activity = Robolectric.buildActivity(MineVerificationActivity::class.java).setup().get()
        // The page is taken up front, because the row tap is made within it.
        val page = firstPage(activity)

        // Rows load after the page appears, so the test waits for the title.
        StubBackend.waitFor { "云蒙山穿越" in StubBackend.texts(activity) }
        ReportingScreens.tapRow(page, "云蒙山穿越")

        // The detail screen's start is recorded on the application, so it is read from the
        // application's shadow.
        val detail = shadowOf(activity.application).nextStartedActivity
        assertEquals(MineVerificationDetailActivity::class.java.name, detail.component!!.className)
        // The row must pass on the report's code under extra_code.
        assertEquals(code, detail.getStringExtra("extra_code"))
    }

    @Test
    fun aMemberWithoutVerifierRightsIsToldSoInsteadOfAList() {
        // A seeded user who does not have verifier rights.
        StubBackend.logIn("13800000002")
        val activity = Robolectric.buildActivity(MineVerificationActivity::class.java).setup().get()
        val page = firstPage(activity)

        // Without rights, the refusal text is shown in place of rows.
        StubBackend.waitFor { "您没有核验权限" in StubBackend.texts(activity) }

        assertTrue("您没有核验权限" in StubBackend.texts(activity))
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.c)!!.visibility)
    }

    @Test
    fun theScanScreenLeadsToTheListWhoseRowsShowTheArea() {
        // The report is given extra city and area fields. The row's area label below is expected
        // to reflect them.
        ReportingScreens.reportUnderReview("百花山穿越", LocalDate.now().plusDays(1), "city_id" to "110109", "area_id" to "1")
        StubBackend.logIn("13800000001")
        val entry = Robolectric.buildActivity(MineExplorationVerificationActivity::class.java).setup().get()
        entry.findViewById<View>(R.id.ll_exploration_code)!!.performClick()
        // The list is built from the intent the scan screen started, so the two screens are linked
        // through it.
        val activity = Robolectric.buildActivity(MineVerificationActivity::class.java, shadowOf(entry).nextStartedActivity).setup().get()

        // Matches a row by its title view. Rows without that view do not match.
        val title = { v: View -> v.findViewById<android.widget.TextView>(R.id.tv_verification_title)?.text?.toString() == "百花山穿越" }
        // A lambda, so the rows are collected again on every poll while the list fills.
        val rows = { rowsOf(activity.window.decorView).filter(title) }
        StubBackend.waitFor { rows().isNotEmpty() }
        val row = rows().first()
        // The area is shown with its "区域：" prefix.
        assertEquals("区域：北京市门头沟区", row.findViewById<android.widget.TextView>(R.id.tv_verification_area)!!.text.toString())
    }

    @Test
    fun anApprovedReportLeavesThePendingPageForTheVerifiedOne() {
        // No start date is given, so the helper's default date is used.
        val code = ReportingScreens.reportUnderReview("妙峰山穿越")
        val checker = StubBackend.session("13800000001")
        // Approves the plan and the logistics checks with status 1 as the seeded verifier.
        for (path in listOf("checkPlan", "checkLogistics")) StubBackend.post("api/v4/$path", "login_token" to checker, "code" to code, "status" to "1")
        // Each person on the report is approved one by one through checkOrg with type 2.
        StubBackend.post("api/v4/personList3", "code" to code).getAsJsonArray("list").forEach {
            StubBackend.post("api/v4/checkOrg", "login_token" to checker, "code" to code, "type" to "2", "id" to it.asJsonObject.get("id").asString, "status" to "1")
        }
        // The final check, which moves the report from the pending page to the verified one.
        StubBackend.post("api/v4/checkAll", "login_token" to checker, "code" to code)
        StubBackend.logIn("13800000001")
        val activity = Robolectric.buildActivity(MineVerificationActivity::class.java).setup().get()
        // Waits until "f1" has a view and the title shows somewhere on screen, so both pages are
        // ready to read.
        StubBackend.waitFor { activity.supportFragmentManager.findFragmentByTag("f1")?.view?.let { "妙峰山穿越" in StubBackend.texts(activity) } == true }

        // Collects the titles of one page's rows. The !! expects every row there to have a title
        // view.
        val page = { tag: String -> rowsOf(activity.supportFragmentManager.findFragmentByTag(tag)!!.requireView())
            .map { it.findViewById<android.widget.TextView>(R.id.tv_verification_title)!!.text.toString() } }
        assertTrue("妙峰山穿越" in page("f1"))
        // The approved report must also be gone from the pending page.
        assertTrue("妙峰山穿越" !in page("f0"))
    }

    /**
     * Takes a RecyclerView's direct children as rows and does not search inside them. Other groups
     * are searched through, and plain views give nothing.
     */
    private fun rowsOf(v: View): List<View> = when (v) {
        is androidx.recyclerview.widget.RecyclerView -> (0 until v.childCount).map(v::getChildAt)
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { rowsOf(v.getChildAt(it)) }
        else -> emptyList()
    }
}
