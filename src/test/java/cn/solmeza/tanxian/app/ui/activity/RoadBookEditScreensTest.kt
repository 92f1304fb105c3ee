/*
 * Robolectric tests for the road book's editing screens, driven through StubBackend. In the
 * recorder's settings screen, a choice is written at once, then read back by a fresh settings
 * screen and by the recorder when it receives RESULT_OK. The unpublished-route editor is opened on
 * a route uploaded through the app's own repository; its edits are checked against
 * api/v3/route_info. The note detail screen is opened by note ids. Dialogs are reached through
 * ShadowDialog's latest dialog, so each step acts on the dialog the previous click opened.
 */
package cn.solmeza.tanxian.app.ui.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.StubBackend
import cn.solmeza.tanxian.app.data.model.RoadBookImportUploadRequest
import cn.solmeza.tanxian.app.data.model.RoadBookMineRouteBean
import cn.solmeza.tanxian.app.data.model.RoadBookRouteNoteBean
import cn.solmeza.tanxian.baselib.network.NetworkResult
import cn.solmeza.tanxian.baselib.ui.dialog.ConfirmDialog
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The road book's recording settings, the editing of an unpublished route and a note's detail, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class RoadBookEditScreensTest {
    /**
     * Runs before each test so the screens and repository calls reach a running backend.
     */
    @Before
    fun backend() = StubBackend.ensureStarted()

    /**
     * A getter, so each use fetches the current application context.
     */
    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    /**
     * Returns the dialog shown most recently, so it must be called after the click that opens the
     * wanted dialog.
     */
    private fun latestDialog() = ShadowDialog.getLatestDialog()

    /** Logs in, opens the recorder and its settings button's screen. */
    private fun openSettings(): Triple<RoadBookRecordActivity, Intent, RoadBookRecordSettingsActivity> {
        // The recorder's settings button is used only once routeSettings has loaded. The intent is
        // returned as well, so a test can rebuild the settings screen and hand the result back to
        // the recorder.
        StubBackend.logIn()
        val record = Robolectric.buildActivity(RoadBookRecordActivity::class.java).setup().get()
        StubBackend.waitFor { record.viewModel.uiState.value.routeSettings != null }
        record.findViewById<View>(R.id.settings_button)!!.performClick()
        val intent = shadowOf(app).nextStartedActivity
        val settings = Robolectric.buildActivity(RoadBookRecordSettingsActivity::class.java, intent).setup().get()
        return Triple(record, intent, settings)
    }

    @Test
    fun aRecordingSettingIsKeptAndTheRecorderReadsItBack() {
        val (record, intent, settings) = openSettings()
        assertEquals("5米", settings.findViewById<TextView>(R.id.tv_min_distance)!!.text.toString()) // route_setting's default

        settings.findViewById<View>(R.id.container_min_distance)!!.performClick()
        latestDialog().findViewById<NumberPicker>(R.id.picker)!!.value = 1 // 10米 of record_distance_items
        // The dialog's confirm button carries the picker's value back to the settings screen.
        latestDialog().findViewById<View>(R.id.tv_confirm)!!.performClick()
        // cb_sos starts checked, so this one click leaves it off, as the rebuilt screen below
        // expects.
        settings.findViewById<CheckBox>(R.id.cb_sos)!!.performClick()
        // The result is already OK after the changes, before the screen is finished.
        assertEquals(Activity.RESULT_OK, shadowOf(settings).resultCode)

        // A second settings screen built from the same intent shows the new values, so they were
        // stored at once and not only handed back.
        val again = Robolectric.buildActivity(RoadBookRecordSettingsActivity::class.java, intent).setup().get()
        assertEquals("10米", again.findViewById<TextView>(R.id.tv_min_distance)!!.text.toString())
        assertFalse(again.findViewById<CheckBox>(R.id.cb_sos)!!.isChecked)
        // receiveResult delivers OK for the settings intent to the recorder, which then reads the
        // settings into its local state.
        shadowOf(record).receiveResult(intent, Activity.RESULT_OK, null)
        assertEquals("10米", record.viewModel.uiState.value.localSettings?.minDistanceText)

        // Without the recorder's intent the settings screen finishes at once.
        val missing = Robolectric.buildActivity(RoadBookRecordSettingsActivity::class.java).setup().get()
        assertTrue(missing.isFinishing)
    }

    @Test
    fun aPickedRouteColorIsKeptAndTheRecorderReadsItBack() {
        val (record, intent, settings) = openSettings()
        settings.findViewById<View>(R.id.container_route_color)!!.performClick()
        // The wheel opens at red, unlike route_setting's default #FF5722; OK takes it.
        ScreenActions.tapText(settings.colorPicker!!.popupWindow!!.contentView, settings.getString(android.R.string.ok))

        val again = Robolectric.buildActivity(RoadBookRecordSettingsActivity::class.java, intent).setup().get()
        // The swatch's background is a ColorDrawable holding the stored color.
        assertEquals(android.graphics.Color.RED, (again.findViewById<View>(R.id.container_route_bg)!!.background as android.graphics.drawable.ColorDrawable).color)
        shadowOf(record).receiveResult(intent, Activity.RESULT_OK, null)
        // The recorder keeps the color as a hex string without alpha: Color.RED is 0xFFFF0000,
        // kept as #FF0000.
        assertEquals("#FF0000", record.viewModel.uiState.value.localSettings?.routeColor)
    }

    @Test
    fun editingAnUploadedRouteChangesItsTextsMotionTypeAndNotesOnTheBackend() {
        val token = StubBackend.logIn().sessionManager.loginToken!!
        // The nanoTime suffix keeps titles apart between runs, so the single() lookup finds only
        // this route; a nanoTime of 987654321 gives 654321.
        val title = "编辑测试" + System.nanoTime() % 1_000_000
        val (route, edit) = openEditorOfUploadedRoute(
            title,
            """[{"lat":39.99,"lng":116.19,"altitude":80,"note":[{"text":"旧印记"}]},
            {"lat":40.0,"lng":116.2,"altitude":120,"note":[{"text":"要删的"}]}]""",
        )
        val state = edit.viewModel.uiState
        // Both imprints must be loaded with a remote note id above zero before they are edited or
        // deleted, since those changes reach their notes on the backend.
        StubBackend.waitFor { state.value.imprints.size == 2 && state.value.imprints.all { it.remoteNoteBusinessId > 0 } }

        edit.findViewById<View>(R.id.iv_edit_content)!!.performClick()
        val content = latestDialog()
        content.findViewById<EditText>(R.id.titleInput)!!.setText("$title 改")
        content.findViewById<EditText>(R.id.summaryInput)!!.setText("沿溪而上")
        content.findViewById<View>(R.id.dialogMotionTypeLayout)!!.performClick()
        // The motion types open in the activity's exportDialog, whose list is found by the raw
        // MOTION_TYPES id; the test waits until its second row is bound.
        StubBackend.waitFor { edit.exportDialog?.findViewById<RecyclerView>(MOTION_TYPES)?.findViewHolderForAdapterPosition(1) != null }
        edit.exportDialog!!.findViewById<RecyclerView>(MOTION_TYPES)!!.findViewHolderForAdapterPosition(1)!!.itemView.performClick() // 自行车
        content.findViewById<View>(R.id.saveText)!!.performClick()
        // Saving the content dialog updates the view model's title, which the test awaits before
        // using the imprint list.
        StubBackend.waitFor { state.value.title == "$title 改" }

        val list = edit.findViewById<RecyclerView>(R.id.rv_imprints)!!
        StubBackend.waitFor { list.findViewHolderForAdapterPosition(1) != null }
        // ivMore on the first row opens the imprint text dialog, whose text is replaced and
        // confirmed.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.ivMore)!!.performClick()
        latestDialog().findViewById<EditText>(R.id.edt_imprint)!!.setText("新印记")
        latestDialog().findViewById<View>(R.id.tv_confirm)!!.performClick()
        StubBackend.waitFor { state.value.imprints.any { it.text == "新印记" } }
        // tvLocation on the second row opens a ConfirmDialog, and confirming it removes that
        // imprint.
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.tvLocation)!!.performClick()
        (latestDialog() as ConfirmDialog).binding.tvConfirm.performClick()
        StubBackend.waitFor { state.value.imprints.size == 1 }

        val info = StubBackend.post("api/v3/route_info", "id" to route.id.toString(), "login_token" to token)
        assertEquals("$title 改", info["title"].asString)
        assertEquals("沿溪而上", info["summary"].asString)
        // After the second motion type was picked, the route is expected to carry cate 4.
        assertEquals(4, info["cate"].asInt)
        // Only the edited note remains, under its new text, read from each note's summary.
        assertEquals(listOf("新印记"), info.getAsJsonArray("notes").map { it.asJsonObject["summary"].asString })
    }

    /** Uploads a route with these points as the logged-in user and opens it in the editor from "my routes". */
    private fun openEditorOfUploadedRoute(title: String, points: String): Pair<RoadBookMineRouteBean, RoadBookUnpublishedRouteEditActivity> {
        // create() alone runs onCreate, enough to reach the activity's roadBookRepository.
        val repository = Robolectric.buildActivity(RoadBookSearchActivity::class.java).create().get().roadBookRepository
        runBlocking {
            repository.uploadRecordedRoute(
                RoadBookImportUploadRequest(title, 1, "", "1", 116.19, 39.99, "0", 116.2, 40.0, "0", 1.2f, "40", 120f, "", "0", points, 0)
            )
        }
        val page = runBlocking { repository.fetchMineRoutePage(1, 1, 10) } as NetworkResult.Success
        // single throws if no route or several carry the title, so each caller passes a unique
        // one.
        val route = page.data!!.items.single { it.title == title }
        // The editor receives the route object itself as the remote_item extra.
        val intent = Intent(app, RoadBookUnpublishedRouteEditActivity::class.java).putExtra("remote_item", route)
        return route to Robolectric.buildActivity(RoadBookUnpublishedRouteEditActivity::class.java, intent).setup().get()
    }

    @Test
    fun aQuickInputListThatArrivesWhileTheImprintDialogIsOpenStillInsertsUpToTheImprintLimit() {
        StubBackend.logIn()
        val (_, edit) = openEditorOfUploadedRoute(
            "快捷词" + System.nanoTime() % 1_000_000,
            """[{"lat":39.99,"lng":116.19,"altitude":80,"note":[{"text":"旧印记"}]}]""",
        )
        val list = edit.findViewById<RecyclerView>(R.id.rv_imprints)!!
        // The quick inputs come through notesFlow; the test waits for a value there and a bound
        // first row before opening the dialog.
        StubBackend.waitFor { list.findViewHolderForAdapterPosition(0) != null && edit.viewModel.notesFlow.value.isNotEmpty() }
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.ivMore)!!.performClick()

        // The quick inputs change while the dialog is open; its tags are drawn again.
        edit.viewModel.notesState.value = listOf("溪边")
        // After notesState changes, the activity's notes follow, and the open dialog's tags are
        // drawn from them again.
        StubBackend.waitFor { edit.notes == listOf("溪边") }
        ScreenActions.tapText(latestDialog().window!!.decorView, "溪边")
        // A tapped tag is appended to the existing text: 旧印记 plus 溪边 gives 旧印记溪边.
        assertEquals("旧印记溪边", latestDialog().findViewById<EditText>(R.id.edt_imprint)!!.text.toString())
    }

    @Test
    fun aNoteOpenedByItsIdShowsWhatTheBackendHoldsForIt() {
        // Builds a detail screen for the given note ids, opened at position 0 with an empty last
        // argument.
        fun open(vararg ids: String) = Robolectric.buildActivity(
            RoadBookRouteNoteDetailActivity::class.java,
            RoadBookRouteNoteDetailActivity.createIntent(app, ids.map { RoadBookRouteNoteBean(it) }, 0, "")
        ).setup().get()
        val detail = open("1")
        StubBackend.waitFor { detail.findViewById<TextView>(R.id.summary_text)!!.text.isNotEmpty() }
        // For note 1, StubBackend answers with this summary.
        assertEquals("观景台，可以看到全城", detail.findViewById<TextView>(R.id.summary_text)!!.text.toString())
        assertTrue(detail.findViewById<TextView>(R.id.coordinates_text)!!.text.startsWith("北"))

        // An id StubBackend does not hold brings the not-found toast.
        open("999999")
        StubBackend.waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("足迹不存在", ShadowToast.getTextOfLatestToast())
        // With no ids the screen finishes at once.
        assertTrue(open().isFinishing)
    }

    private companion object {
        /**
         * A raw resource id: it matches only while the generated R values stay as they are.
         */
        const val MOTION_TYPES = 2131363439 // DialogRoadBookMotionTypeBinding.typeList
    }
}
