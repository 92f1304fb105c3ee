/*
 * Exercises the list of my reports and its row buttons end to end. Reports are filed and moved
 * through review with direct StubBackend posts; then the app is logged in and
 * MineExplorationReportActivity is opened. filed() makes a submitted report, approved() also
 * passes every review step, and act() taps a row button, confirms the dialog and checks the toast
 * and the row's new status. Rows are found by their title text among the laid-out children of the
 * first tab's RecyclerView (fragment tag f0). row() therefore returns null until the list has
 * loaded, and every wait polls on that.
 */
package cn.solmeza.tanxian.app.ui.activity.mine

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.StubBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * My reports (api/v4/myAdventure) and their row actions through MineExplorationReportViewModel: resubmit (submitApply),
 * withdraw the application (cancelApply), delete (myAdventureStatusDel), the QR code (checkQrcode), cancel the report
 * (myAdventureCancel) and end the adventure (endAdventure).
 */
@RunWith(RobolectricTestRunner::class)
class MineExplorationReportActivityTest {
    @Before
    fun backend() = StubBackend.ensureStarted()

    @Test
    fun aTeamMemberSeesTheReportTheyWereAddedToWithItsStatus() {
        // A seeded user who is on report TX202512060001 but did not file it, so the row is found
        // with submitted = false.
        StubBackend.logIn("13800000002")
        val activity = Robolectric.buildActivity(MineExplorationReportActivity::class.java).setup().get()

        // isSubmit marks the reporter's own rows, so a member's row offers none of the reporter's actions.
        val title = activity.getString(R.string.mine_reporting_title_status, "灵山穿越", activity.getString(R.string.mine_reporting_submit_no))
        StubBackend.waitFor { title in StubBackend.texts(activity) }

        assertTrue(StubBackend.texts(activity).contains(activity.getString(R.string.mine_reporting_code, "TX202512060001")))
        // The member's row shows status_3 for the report.
        assertEquals(activity.getString(R.string.mine_reporting_status_3), status(activity, "灵山穿越", submitted = false))
        // 王芳 has not supplemented her information yet: that is no refusal.
        assertFalse(row(activity, "灵山穿越", submitted = false)!!.findViewById<View>(R.id.tv_reject_num)!!.isShown)
    }

    @Test
    fun theOwnerResubmitsAnEditedReturnedReportThenWithdrawsAndDeletesIt() {
        val owner = StubBackend.newPhone()
        val token = StubBackend.session(owner)
        val code = filed(token, owner, "东灵山线")
        // The seeded user 13800000001 reviews the plan with status 2 and a comment. The owner then
        // saves the plan again, leaving it ready to resubmit.
        StubBackend.post("api/v4/checkPlan", "login_token" to StubBackend.session("13800000001"), "code" to code, "status" to "2", "comment" to "路线不清")
        StubBackend.post("api/v4/adventureSave1", "login_token" to token, "code" to code, "cate" to "1", "title" to "东灵山线")
        StubBackend.logIn(owner)
        val activity = Robolectric.buildActivity(MineExplorationReportActivity::class.java).setup().get()

        // The three actions run in sequence on the same row. btn_edit resubmits it to status_3,
        // and btn_ship withdraws it to status_9 after a 撤回申请 dialog. btn_submit deletes it with no
        // status, since the row disappears.
        act(activity, "东灵山线", R.id.btn_edit, "已提交审核", R.string.mine_reporting_status_3)
        act(activity, "东灵山线", R.id.btn_ship, "已撤回", R.string.mine_reporting_status_9, asks = "撤回申请")
        act(activity, "东灵山线", R.id.btn_submit, "已删除", null)
        // The owner's only report is gone: the page shows its empty text.
        val empty = activity.supportFragmentManager.findFragmentByTag("f0")!!.requireView().findViewById<TextView>(R.id.empty_text)!!
        StubBackend.waitFor { empty.isShown }
        assertEquals(activity.getString(R.string.mine_report_empty), empty.text.toString())
    }

    @Test
    fun anApprovedReportShowsItsQrCodeAndCanBeCancelled() {
        val (owner, code) = approved("黄草梁线", verified = false)
        StubBackend.logIn(owner)
        val activity = Robolectric.buildActivity(MineExplorationReportActivity::class.java).setup().get()
        StubBackend.waitFor { row(activity, "黄草梁线") != null }

        // On an approved row btn_delete opens the QR code dialog. The wait targets tv_code because
        // the dialog is only checked once that view exists.
        row(activity, "黄草梁线")!!.findViewById<View>(R.id.btn_delete)!!.performClick()
        StubBackend.waitFor { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tv_code) != null }
        val qr = ShadowDialog.getLatestDialog()
        // The dialog shows the report's own code in the verification format.
        assertEquals(activity.getString(R.string.reporting_verification_code_format, code), qr.findViewById<TextView>(R.id.tv_code)!!.text.toString())
        qr.findViewById<View>(R.id.btn_close)!!.performClick()

        // With the QR dialog closed, btn_update cancels the report after a 取消报备 confirmation,
        // moving it to status_10.
        act(activity, "黄草梁线", R.id.btn_update, "已取消", R.string.mine_reporting_status_10, asks = "取消报备")
    }

    @Test
    fun theOwnerEndsAVerifiedAdventure() {
        val (owner, _) = approved("百花山线", verified = true)
        StubBackend.logIn(owner)
        val activity = Robolectric.buildActivity(MineExplorationReportActivity::class.java).setup().get()
        StubBackend.waitFor { status(activity, "百花山线") != null }
        assertEquals(activity.getString(R.string.mine_reporting_status_7), status(activity, "百花山线"))

        // On a verified row btn_reject ends the adventure, moving it from status_7 to status_8.
        act(activity, "百花山线", R.id.btn_reject, "探险已结束", R.string.mine_reporting_status_8)
    }

    /** A new member's report that the verifier passed whole: approved (5), or also verified at departure (7); returns owner and code. */
    private fun approved(title: String, verified: Boolean): Pair<String, String> {
        val owner = StubBackend.newPhone()
        val code = filed(StubBackend.session(owner), owner, title)
        val checker = StubBackend.session("13800000001")
        // The plan and the logistics are both passed with status 1 before any person is reviewed.
        for (path in listOf("checkPlan", "checkLogistics")) StubBackend.post("api/v4/$path", "login_token" to checker, "code" to code, "status" to "1")
        // personList3 lists the report's people; each one is passed by its id with checkOrg type
        // 2.
        StubBackend.post("api/v4/personList3", "code" to code).getAsJsonArray("list").forEach {
            StubBackend.post("api/v4/checkOrg", "login_token" to checker, "code" to code, "type" to "2", "id" to it.asJsonObject.get("id").asString, "status" to "1")
        }
        // One checkAll gives the approved state (5), and a second one the verified state (7).
        repeat(if (verified) 2 else 1) { StubBackend.post("api/v4/checkAll", "login_token" to checker, "code" to code) }
        return owner to code
    }

    /** A report of [phone]'s member filed straight at the stand-in (plan, one person, submit); returns its code. */
    private fun filed(token: String, phone: String, title: String): String {
        // Only cate and title are posted for the plan; the returned code keys every call that
        // follows.
        val code = StubBackend.post("api/v4/adventureSave1", "login_token" to token, "cate" to "1", "title" to title).get("code").asString
        StubBackend.post("api/v4/adventureSave3", "login_token" to token, "code" to code, "real_name" to "王五", "phone" to phone, "role" to "1")
        StubBackend.post("api/v4/submitApply", "login_token" to token, "code" to code)
        return code
    }

    /** Taps the button [id] of the row titled [title], confirms (a dialog titled [asks]), and checks the answer [toast] and the row's new status [label]. */
    private fun act(activity: MineExplorationReportActivity, title: String, id: Int, toast: String, label: Int?, asks: String? = null) {
        StubBackend.waitFor { row(activity, title) != null }
        // Toasts are cleared first, so the wait below only sees the toast this action shows.
        ShadowToast.reset()
        row(activity, title)!!.findViewById<View>(id)!!.performClick()
        // Only actions that pass asks have their dialog title checked, but every action is
        // confirmed through tv_confirm.
        if (asks != null) assertEquals(asks, ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_title)!!.text.toString())
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm)!!.performClick()
        StubBackend.waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(toast, ShadowToast.getTextOfLatestToast())
        // A null label means the row is expected to be gone, so no status is checked.
        if (label == null) return
        StubBackend.waitFor { status(activity, title) == activity.getString(label) }
        assertEquals(activity.getString(label), status(activity, title))
    }

    /**
     * Null while the row is absent, which is what the callers' waits poll for.
     */
    private fun status(activity: MineExplorationReportActivity, title: String, submitted: Boolean = true) =
        row(activity, title, submitted)?.findViewById<TextView>(R.id.tv_title_status)?.text?.toString()

    /** The row titled [title] in the first tab (all reports); [submitted]: the reporter's own row. */
    private fun row(activity: MineExplorationReportActivity, title: String, submitted: Boolean = true): View? {
        // The shown title joins the report title with a submitted or not-submitted mark, so the
        // owner's row and a member's row with the same title are told apart.
        val mark = activity.getString(if (submitted) R.string.mine_reporting_submit_yes else R.string.mine_reporting_submit_no)
        val shown = activity.getString(R.string.mine_reporting_title_status, title, mark)
        val list = activity.supportFragmentManager.findFragmentByTag("f0")?.view?.findViewById<RecyclerView>(R.id.recycler_view) ?: return null
        // Only children that are currently laid out are searched, so a row outside the laid-out
        // range is not found.
        return (0 until list.childCount).map(list::getChildAt)
            .firstOrNull { it.findViewById<TextView>(R.id.tv_title)?.text?.toString() == shown }
    }
}
