package cn.solmeza.tanxian.app.ui.activity

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.StubBackend
import cn.solmeza.tanxian.app.StubBackend.newPhone
import cn.solmeza.tanxian.app.StubBackend.post
import cn.solmeza.tanxian.app.StubBackend.session
import cn.solmeza.tanxian.app.data.model.ReportingCommonBean
import cn.solmeza.tanxian.baselib.ui.media.ImageCropActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate

/** Starting a filing: the adventure types from the backend and the draft sheet, through the real view model. */
@RunWith(RobolectricTestRunner::class)
class AdventureRecordMenuActivityTest {
    @Before
    fun backend() = StubBackend.ensureStarted()

    @Test
    fun pickingAnAdventureTypeOpensANewFilingOfThatType() {
        val menu = Robolectric.buildActivity(AdventureRecordMenuActivity::class.java).setup().get()
        StubBackend.waitFor { "自驾越野" in StubBackend.texts(menu) }

        ReportingScreens.tapRow(menu.findViewById(R.id.rv_menu)!!, "自驾越野")

        val form = generateSequence { shadowOf(menu.application).nextStartedActivity }
            .first { it.component?.className == ReportingFormActivity::class.java.name }
        assertTrue(form.getBooleanExtra("is_new", false))
        assertEquals(2, form.getIntExtra("cate", 0))
        assertEquals(3, (form.getSerializableExtra("content_list") as List<*>).size)
    }

    @Test
    fun aNewMemberWithoutDraftsGetsTheEmptyDraftSheet() {
        StubBackend.logIn(StubBackend.newPhone())
        val menu = Robolectric.buildActivity(AdventureRecordMenuActivity::class.java).setup().get()
        val action = menu.findViewById<TextView>(R.id.tv_right)!!
        assertEquals(menu.getString(R.string.adventure_menu_no_draft), action.text.toString())

        action.performClick()
        StubBackend.waitFor { menu.bottomSheetDialog?.isShowing == true }

        assertEquals(View.VISIBLE, menu.draftDialogBinding!!.layoutEmpty.visibility)
        assertEquals(View.GONE, menu.draftDialogBinding!!.rvDraft.visibility)
    }

    @Test
    fun aSavedDraftIsCountedAndResumesInTheFormUnderItsCode() {
        val phone = StubBackend.newPhone()
        StubBackend.logIn(phone)
        val code = ReportingScreens.draftOf(phone, "海坨山草稿")
        val menu = Robolectric.buildActivity(AdventureRecordMenuActivity::class.java).setup().get()
        val action = menu.findViewById<TextView>(R.id.tv_right)!!
        val countTitle = menu.getString(R.string.adventure_menu_draft_count, 1)
        StubBackend.waitFor { action.text.toString() == countTitle }
        assertEquals(countTitle, action.text.toString())

        action.performClick()
        StubBackend.waitFor { (menu.draftDialogBinding?.rvDraft?.childCount ?: 0) > 0 }
        val row = menu.draftDialogBinding!!.rvDraft.getChildAt(0)
        assertEquals("海坨山草稿", row.findViewById<TextView>(R.id.draft_title_text)!!.text.toString())
        row.findViewById<View>(R.id.draft_detail_view)!!.performClick()

        var form: android.content.Intent? = null
        StubBackend.waitFor { shadowOf(menu.application).nextStartedActivity?.also { form = it } != null }
        assertEquals(ReportingFormActivity::class.java.name, form!!.component!!.className)
        assertEquals(2, form!!.getIntExtra("cate", 0))
        assertEquals(code, (form!!.getSerializableExtra("draft_bean") as ReportingCommonBean).code)
    }
}

/** Steps that the reporting screens' tests share: reports made straight at the stand-in, a tap on a list row. */
internal object ReportingScreens {
    /**
     * Files a report of a new member straight at the stand-in (login, plan, one person, submit), so that a test has a
     * report under review of its own; returns its code.
     */
    fun reportUnderReview(title: String, startDate: LocalDate = LocalDate.now(), vararg plan: Pair<String, String>): String {
        val owner = newPhone()
        val token = session(owner)
        val code = post("api/v4/adventureSave1", "login_token" to token, "cate" to "1", "title" to title, "link_name" to "王五",
            "link_phone" to owner, "start_date" to startDate.toString(), "end_date" to startDate.plusDays(1).toString(), *plan).get("code").asString
        post("api/v4/adventureSave3", "login_token" to token, "code" to code, "real_name" to "王五", "phone" to owner, "role" to "1")
        post("api/v4/submitApply", "login_token" to token, "code" to code)
        return code
    }

    /** A new member's draft report with [member] added to it in [role] (not yet agreed to anything); returns its code and the person's id. */
    fun reportWithMember(title: String, member: String, role: Int = 2): Pair<String, Int> {
        val token = session(newPhone())
        val code = post("api/v4/adventureSave1", "login_token" to token, "cate" to "1", "title" to title).get("code").asString
        post("api/v4/adventureSave3", "login_token" to token, "code" to code, "real_name" to "赵六", "phone" to member, "role" to "$role")
        val person = post("api/v4/personList3", "login_token" to token, "code" to code).getAsJsonArray("list")
            .map { it.asJsonObject }.first { it.get("phone").asString == member.take(3) + "****" + member.takeLast(4) }
        return code to person.get("id").asInt
    }

    /** Saves a plan of [phone]'s member as a draft straight at the stand-in; returns its code. */
    fun draftOf(phone: String, title: String): String =
        post("api/v4/adventureSave1", "login_token" to session(phone), "cate" to "2", "title" to title).get("code").asString

    /** Picks a picture as a user does once the source sheet is up: its gallery row, then the photo picker's and the crop screen's answers. */
    fun pickPhoto(activity: android.app.Activity) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200))
        tapRow(ShadowDialog.getLatestDialog().window!!.decorView, activity.getString(R.string.baselib_choose_gallery))
        val photo = android.net.Uri.fromFile(java.io.File(activity.cacheDir, "photo.png").apply {
            outputStream().use { android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        })
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, android.app.Activity.RESULT_OK,
            android.content.Intent().setData(photo))
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, android.app.Activity.RESULT_OK,
            android.content.Intent().putExtra(ImageCropActivity.RESULT_CROPPED_URI, photo.toString()))
    }

    /** Taps the list row under [root] that shows [text]. */
    fun tapRow(root: View, text: String) {
        lists(root).flatMap { list -> (0 until list.childCount).map(list::getChildAt) }
            .first { row -> texts(row).contains(text) }
            .performClick()
    }

    private fun lists(view: View): List<RecyclerView> = when (view) {
        is RecyclerView -> listOf(view)
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { lists(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
