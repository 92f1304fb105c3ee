/*
 * Files reports against StubBackend or uses seeded ones, then opens ViewOnlyReportingActivity with
 * the report's code and status extras and reads its visible text. The first test builds a report
 * step by step: a plan with adventureSave1, a vehicle with adventureSave2 and a person with
 * adventureSave3, then submitApply. Every call after the first is keyed by the code the first one
 * returns. Content loads asynchronously, so each check waits for one marker string and then
 * asserts the whole set with containsAll. Tapping a tab switches the shown section and is followed
 * by another wait.
 */
package cn.solmeza.tanxian.app.ui.activity

import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.StubBackend
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate

/** The read-only view of a filed report (api/v4/myApplyDetail) through ReportingPostSubmitViewModel. */
@RunWith(RobolectricTestRunner::class)
class ViewOnlyReportingActivityTest {
    @Before
    fun backend() = StubBackend.ensureStarted()

    @Test
    fun theOwnerSeesThePlanFiguresAndTheVehiclesOfTheirReport() {
        val owner = StubBackend.newPhone()
        // session yields a login token used directly in the posts below; the app itself is signed
        // in later with logIn, once the report is filed.
        val token = StubBackend.session(owner)
        // Dates are relative to today: the start is three days ahead and the end one day after it,
        // so a run on day D posts D+3 and D+4.
        val start = LocalDate.now().plusDays(3)
        val code = StubBackend.post("api/v4/adventureSave1", "login_token" to token, "cate" to "1", "title" to "海坨山穿越",
            "link_name" to "王五", "link_phone" to owner, "mileage" to "42.5", "start_name" to "西大庄科", "end_name" to "海坨山顶",
            "start_date" to start.toString(), "end_date" to start.plusDays(1).toString()).get("code").asString
        StubBackend.post("api/v4/adventureSave2", "login_token" to token, "code" to code, "plate_number" to "京A12345",
            "car_brand" to "坦克300", "drive" to "2")
        StubBackend.post("api/v4/adventureSave3", "login_token" to token, "code" to code, "real_name" to "王五", "phone" to owner, "role" to "1")
        StubBackend.post("api/v4/submitApply", "login_token" to token, "code" to code)
        StubBackend.logIn(owner)

        val view = Robolectric.buildActivity(ViewOnlyReportingActivity::class.java,
            Intent(ApplicationProvider.getApplicationContext(), ViewOnlyReportingActivity::class.java).putExtra("code", code).putExtra("status", 1),
        ).setup().get()
        // The posted mileage 42.5 is shown with a km suffix as 42.5km, and that text serves as the
        // sign the plan has loaded.
        StubBackend.waitFor { "42.5km" in StubBackend.texts(view) }
        assertTrue(StubBackend.texts(view).containsAll(listOf(code, "海坨山穿越", "王五", "西大庄科", "海坨山顶", start.toString())))

        view.findViewById<View>(R.id.ll_tab_vehicle)!!.performClick()
        // Vehicles are numbered from 1 before the plate. The brand line joins brand and drive, so
        // the posted drive 2 shows as 坦克300｜两驱.
        StubBackend.waitFor { "1. 京A12345" in StubBackend.texts(view) }
        assertTrue(StubBackend.texts(view).containsAll(listOf("1. 京A12345", "坦克300｜两驱")))
    }

    @Test
    fun theOrgTabHeadsWithTheOrganisationAndListsTheMembersByTheirRolesAndAnEyesFirstTapShowsThePlainPhone() {
        // The seed's report 3 of 张明: its organisation's entry (id 3) heads 赵强 (id 3) and 王芳.
        StubBackend.logIn("13800000001")
        val view = Robolectric.buildActivity(ViewOnlyReportingActivity::class.java,
            Intent(ApplicationProvider.getApplicationContext(), ViewOnlyReportingActivity::class.java).putExtra("code", "TX202512050003").putExtra("status", 3),
        ).setup().get()
        view.findViewById<View>(R.id.ll_tab_org)!!.performClick()
        StubBackend.waitFor { "1. 赵强" in StubBackend.texts(view) }
        // The heading fills view_only_person_name with the organisation's name. Members follow in
        // numbered order, and 赵强 carries the 安全员 role label.
        assertTrue(StubBackend.texts(view).containsAll(listOf(view.getString(R.string.view_only_person_name, "京西户外俱乐部"), "1. 赵强", "安全员", "2. 王芳")))

        // Phones start masked as the first three digits, four stars and the last four, so
        // 13800000003 shows as 138****0003.
        assertTrue(StubBackend.texts(view).containsAll(listOf("138****0003", "138****0002")))
        // findViewById from the activity returns the first personnel_icon in the view tree, the
        // first member's. Only that row unmasks, and 王芳's number stays masked.
        view.findViewById<View>(R.id.personnel_icon)!!.performClick()
        StubBackend.waitFor { "13800000003" in StubBackend.texts(view) }
        assertTrue(StubBackend.texts(view).containsAll(listOf("13800000003", "138****0002")))
    }
}
