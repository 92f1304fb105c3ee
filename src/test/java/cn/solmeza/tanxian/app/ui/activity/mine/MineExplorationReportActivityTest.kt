package cn.solmeza.tanxian.app.ui.activity.mine

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.StubBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** My reports (api/v4/myAdventure) and their row actions (submitApply, cancelApply) through MineExplorationReportViewModel. */
@RunWith(RobolectricTestRunner::class)
class MineExplorationReportActivityTest {
    @Before
    fun backend() = StubBackend.ensureStarted()

    @Test
    fun aTeamMemberSeesTheReportTheyWereAddedToWithItsStatus() {
        StubBackend.logIn("13800000002")
        val activity = Robolectric.buildActivity(MineExplorationReportActivity::class.java).setup().get()

        val title = activity.getString(R.string.mine_reporting_title_status, "灵山穿越", activity.getString(R.string.mine_reporting_submit_yes))
        StubBackend.waitFor { title in StubBackend.texts(activity) }

        assertTrue(StubBackend.texts(activity).contains(title))
        assertTrue(StubBackend.texts(activity).contains(activity.getString(R.string.mine_reporting_code, "TX202512060001")))
    }

    @Test
    @Config(qualifiers = "h2000dp")
    fun theOwnerResubmitsAReturnedReportAndCancelsAnApprovedOne() {
        val owner = StubBackend.newPhone()
        val token = StubBackend.session(owner)
        val returned = filed(token, owner, "东灵山线")
        val approved = filed(token, owner, "黄草梁线")
        val checker = StubBackend.session("13800000001")
        StubBackend.post("api/v4/checkPlan", "login_token" to checker, "code" to returned, "status" to "2", "comment" to "路线不清")
        for (path in listOf("checkPlan", "checkLogistics")) StubBackend.post("api/v4/$path", "login_token" to checker, "code" to approved, "status" to "1")
        StubBackend.post("api/v4/personList3", "code" to approved).getAsJsonArray("list").forEach {
            StubBackend.post("api/v4/checkOrg", "login_token" to checker, "code" to approved, "type" to "1", "id" to it.asJsonObject.get("id").asString, "status" to "1")
        }
        StubBackend.post("api/v4/checkAll", "login_token" to checker, "code" to approved)
        StubBackend.logIn(owner)
        val activity = Robolectric.buildActivity(MineExplorationReportActivity::class.java).setup().get()

        act(activity, "东灵山线", R.id.btn_edit)
        assertEquals("已提交审核", ShadowToast.getTextOfLatestToast())
        StubBackend.waitFor { status(activity, "东灵山线") == activity.getString(R.string.mine_reporting_status_1) }
        assertEquals(activity.getString(R.string.mine_reporting_status_1), status(activity, "东灵山线"))

        act(activity, "黄草梁线", R.id.btn_ship)
        assertEquals("已取消", ShadowToast.getTextOfLatestToast())
        StubBackend.waitFor { status(activity, "黄草梁线") == activity.getString(R.string.mine_reporting_status_6) }
        assertEquals(activity.getString(R.string.mine_reporting_status_6), status(activity, "黄草梁线"))
    }

    /** A report of [phone]'s member filed straight at the stand-in (plan, one person, submit); returns its code. */
    private fun filed(token: String, phone: String, title: String): String {
        val code = StubBackend.post("api/v4/adventureSave1", "login_token" to token, "cate" to "1", "title" to title).get("code").asString
        StubBackend.post("api/v4/adventureSave3", "login_token" to token, "code" to code, "real_name" to "王五", "phone" to phone, "role" to "1")
        StubBackend.post("api/v4/submitApply", "login_token" to token, "code" to code)
        return code
    }

    /** Taps the button [id] of the row titled [title], confirms the dialog and waits for the answer. */
    private fun act(activity: MineExplorationReportActivity, title: String, id: Int) {
        StubBackend.waitFor { row(activity, title) != null }
        ShadowToast.reset()
        row(activity, title)!!.findViewById<View>(id)!!.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm)!!.performClick()
        StubBackend.waitFor { ShadowToast.getTextOfLatestToast() != null }
    }

    private fun status(activity: MineExplorationReportActivity, title: String) =
        row(activity, title)?.findViewById<TextView>(R.id.tv_title_status)?.text?.toString()

    /** The row titled [title] in the first tab (all reports), on a screen tall enough for both rows. */
    private fun row(activity: MineExplorationReportActivity, title: String): View? {
        val shown = activity.getString(R.string.mine_reporting_title_status, title, activity.getString(R.string.mine_reporting_submit_yes))
        val list = activity.supportFragmentManager.findFragmentByTag("f0")?.view?.findViewById<RecyclerView>(R.id.recycler_view) ?: return null
        return (0 until list.childCount).map(list::getChildAt)
            .firstOrNull { it.findViewById<TextView>(R.id.tv_title)?.text?.toString() == shown }
    }
}
