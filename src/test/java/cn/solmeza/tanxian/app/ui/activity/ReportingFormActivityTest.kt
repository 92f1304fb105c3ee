/*
 * Exercises ReportingFormActivity, the multi-step adventure report form, through its plan, vehicle
 * and org fragments, each filled through its own sub-screens, plus the validation on
 * ReportingAddPersonnelActivity. openForm reaches the form the way AdventureRecordMenuActivity
 * does. next and started pick a started intent of a given class from the queue and build its
 * activity. tap clicks the nearest clickable ancestor of a text, and confirmSheet taps 确定 on the
 * latest dialog. Tests that need existing data create it through StubBackend.post, and
 * resumedDraft opens a draft that already holds a plan and one vehicle.
 */
package cn.solmeza.tanxian.app.ui.activity

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.StubBackend
import cn.solmeza.tanxian.app.manager.AdventureReportingSessionManager
import cn.solmeza.tanxian.app.ui.viewmodel.ReportingFormViewModel
import cn.solmeza.tanxian.baselib.ui.dialog.ConfirmDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Filing an adventure report from the menu: plan, a vehicle and a member through their sub-screens, then remind or submit. */
@RunWith(RobolectricTestRunner::class)
class ReportingFormActivityTest {
    @Before
    fun backend() = StubBackend.ensureStarted()

    /** The form as the adventure menu opens it when the user picks [type]. */
    private fun openForm(type: String = "自驾越野"): ActivityController<ReportingFormActivity> {
        val menu = Robolectric.buildActivity(AdventureRecordMenuActivity::class.java).setup().get()
        // The menu's adventure types come from the backend, so the test waits for the chosen label
        // first.
        StubBackend.waitFor { type in StubBackend.texts(menu) }
        tap(menu.window.decorView, type)
        // Returns a controller that has not been set up, so each caller decides when setup runs.
        return Robolectric.buildActivity(ReportingFormActivity::class.java, next(menu, ReportingFormActivity::class.java))
    }

    private fun next(from: Activity, type: Class<*>): Intent =
        generateSequence { shadowOf(from.application).nextStartedActivity }.first { it.component?.className == type.name }

    /**
     * Builds and sets up the activity from the intent that next found.
     */
    private fun <T : Activity> started(from: Activity, type: Class<T>): T = Robolectric.buildActivity(type, next(from, type)).setup().get()

    /** Taps the view that shows [text] (or the nearest one above it that takes taps). */
    private fun tap(root: View, text: String) {
        // On a match, walks up from the TextView through its parents and clicks the first view
        // with a click listener; first throws if no ancestor has one. The recursion does not stop,
        // so every view in the tree that shows the text gets tapped.
        if (root is TextView && root.text.toString() == text) {
            generateSequence(root as View) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        } else if (root is ViewGroup) {
            (0 until root.childCount).forEach { tap(root.getChildAt(it), text) }
        }
    }

    /**
     * Accepts whatever value the latest sheet has preselected.
     */
    private fun confirmSheet() = tap(ShadowDialog.getLatestDialog().window!!.decorView, "确定")

    @Test
    fun aFiledReportWithAVehicleAndAMemberIsSentToTheMembers() {
        StubBackend.logIn()
        // A second phone with its own session serves as both the plan contact and the added
        // member.
        val member = StubBackend.newPhone().also { StubBackend.session(it) }
        val controller = openForm().setup()
        val form = controller.get()
        // uiState is read directly so the test can wait for the cities and routes to load.
        val state = (form.getViewModel() as ReportingFormViewModel).uiState
        val plan = form.planFragment.binding
        // Each sheet is confirmed with its preselected value. The test waits for cities after the
        // institution type is chosen, and for routes after the city.
        plan.tvInstitutionType.performClick(); confirmSheet()
        StubBackend.waitFor { state.value.cities.isNotEmpty() }
        plan.tvCity.performClick(); confirmSheet()
        StubBackend.waitFor { state.value.routesLoaded }
        plan.tvDistrict.performClick(); confirmSheet()
        // Both date pickers are accepted with their default dates, and the looper is idled after
        // each so the choice reaches the plan.
        for (date in listOf(plan.startDateText, plan.endDateText)) {
            date.performClick()
            (ShadowDialog.getLatestDialog() as DatePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        plan.etTitle.setText("灵山自驾")
        plan.etLinkName.setText("王五")
        plan.etLinkPhone.setText(member)
        // Next saves the plan. Reaching the vehicle step means the save succeeded, so commonBean
        // now holds the report code.
        plan.tvNext.performClick()
        StubBackend.waitFor { form.vehicleFragment.isVisible }
        // The code is kept for checking the backend's lists at the end.
        val code = AdventureReportingSessionManager.commonBean!!.code!!

        form.vehicleFragment.binding.llEmpty.performClick()
        val car = started(form, ReportingAddVehicleActivity::class.java)
        car.binding.etCarBrand.setText("丰田")
        car.binding.etPlateNumber.setText("京A12345")
        car.binding.etCarType.setText("普拉多")
        car.binding.rbDriveOptionTwo.performClick()
        car.binding.tvSubmit.performClick()
        StubBackend.waitFor { car.isFinishing }
        // Pausing and resuming brings the form back to the foreground after the vehicle screen
        // finished; the test then waits for the vehicle to appear in the list.
        controller.pause().resume()
        StubBackend.waitFor { form.vehicleFragment.items.isNotEmpty() }
        form.vehicleFragment.binding.llNextStep.performClick()
        StubBackend.waitFor { form.orgFragment.isVisible }

        form.orgFragment.binding.l.performClick()
        val person = started(form, ReportingAddPersonnelActivity::class.java)
        person.binding.etName.setText("赵六")
        person.binding.etPhone.setText(member)
        person.binding.rbLeader.performClick()
        person.binding.btnSave.performClick()
        StubBackend.waitFor { person.isFinishing }
        // Same pause and resume as after the vehicle, this time for the personnel screen.
        controller.pause().resume()
        StubBackend.waitFor { form.orgFragment.orgList.isNotEmpty() }
        // No organisation has been filed, so none is said to be rejected.
        assertFalse(form.orgFragment.binding.f.isShown)
        form.orgFragment.binding.m.performClick()
        (ShadowDialog.getLatestDialog() as ConfirmDialog).binding.tvConfirm.performClick()
        // Submitting calls the backend, so the test waits for the form to finish.
        StubBackend.waitFor { form.isFinishing }

        // The send-member screen is started as the form finishes.
        val sent = started(form, ReportingSendMemberActivity::class.java)
        assertEquals("已发送成员填报信息。", sent.binding.successLabelOne.text.toString())
        // Checks the server side: exactly one car, with the plate typed in.
        val cars = StubBackend.post("api/v4/carList2", "code" to code).getAsJsonArray("list")
        assertEquals("京A12345", cars.single().asJsonObject.get("plate_number").asString)
        val people = StubBackend.post("api/v4/personList3", "code" to code, "cate" to "2").getAsJsonArray("list")
        // The backend masks the phone as its first three digits, four stars and its last four; for
        // example, 13900001111 becomes 139****1111.
        assertEquals(member.take(3) + "****" + member.takeLast(4), people.single().asJsonObject.get("phone").asString)
    }

    @Test
    fun aReportWhoseMembersHaveAllCompletedIsSubmittedForReview() {
        val owner = StubBackend.newPhone()
        val token = StubBackend.session(owner)
        // Builds the finished state through the API instead of the form: the report, a member, the
        // member's card id and all three file confirmations.
        val code = StubBackend.post("api/v4/adventureSave1", "login_token" to token, "cate" to "1", "institution" to "4",
            "title" to "灵山徒步").get("code").asString
        val member = "13800000003" // seeded, real-name authenticated
        StubBackend.post("api/v4/adventureSave3", "login_token" to token, "code" to code, "cate" to "1", "role" to "2",
            "real_name" to "赵强", "phone" to member)
        // The report has one person, so single() gets that id; it would throw on zero or several.
        val pid = StubBackend.post("api/v4/personList3", "code" to code).getAsJsonArray("list").single().asJsonObject.get("id").asString
        val memberToken = StubBackend.session(member)
        StubBackend.post("api/v4/supplementPerson", "login_token" to memberToken, "code" to code, "id" to pid, "card_id" to "110101198001011234")
        // Sends one confirmation for each type from 1 to 3, using the member's token.
        for (type in 1..3) StubBackend.post("api/v4/fileConfirm", "login_token" to memberToken, "code" to code, "id" to pid, "type" to "$type")
        StubBackend.logIn(owner)
        // Opens the existing report by its code directly, skipping the menu.
        val form = Robolectric.buildActivity(ReportingFormActivity::class.java, ReportingFormActivity.createIntent(1,
            ApplicationProvider.getApplicationContext(), code, emptyList())).setup().get()

        form.binding.orgTab.performClick()
        // Waits for orgFragment.mode to become 1 before the submit tap.
        StubBackend.waitFor { form.orgFragment.mode == 1 }
        form.orgFragment.binding.m.performClick()
        (ShadowDialog.getLatestDialog() as ConfirmDialog).binding.tvConfirm.performClick()
        StubBackend.waitFor { form.isFinishing }

        assertEquals("已提交探险报备信息。", started(form, ReportingSendMemberActivity::class.java).binding.successLabelOne.text.toString())
        // After submission, the owner has no drafts left.
        assertEquals(0, StubBackend.post("api/v4/draftList", "login_token" to token).get("count").asInt)
    }

    @Test
    fun aHikeIsFiledWithoutAVehicleStep() {
        val form = openForm("徒步穿越").setup().get()
        // A hike keeps the org tab but hides the vehicle tab.
        assertEquals(View.VISIBLE, form.binding.orgTab.visibility)
        assertEquals(View.GONE, form.binding.vehicleTab.visibility)
    }

    @Test
    fun theGuidanceOfTheAdventureTypeOpensFromTheForm() {
        val form = openForm().setup().get()
        form.findViewById<View>(R.id.tv_guidance)!!.performClick()
        val guidance = started(form, ReportingGuidanceOpinionsActivity::class.java)
        // Reads the HTML the guidance WebView last received through loadDataWithBaseURL; orEmpty
        // covers the case where nothing has loaded yet.
        val page = { shadowOf(guidance.binding.webView).lastLoadDataWithBaseURL?.data.orEmpty() }
        StubBackend.waitFor { "车辆需" in page() }
        assertTrue(page().contains("<p>车辆需……</p>"))
    }

    @Test
    fun aPlanWithoutItsRequiredFieldsIsNotSaved() {
        val form = openForm().setup().get()
        // No institution type is chosen, so the first check fails with its toast and commonBean
        // gets no code.
        form.planFragment.binding.tvSave.performClick()
        assertEquals("请选择报备机构类型", ShadowToast.getTextOfLatestToast())
        assertNull(AdventureReportingSessionManager.commonBean?.code)
    }

    @Test
    fun aMemberWithAWrongPhoneIsNotAdded() {
        val person = Robolectric.buildActivity(ReportingAddPersonnelActivity::class.java).setup().get()
        person.binding.etName.setText("赵六")
        person.binding.etPhone.setText("12800000000")
        // The role is checked before the phone, so with no role picked, only the role toast
        // appears.
        person.binding.btnSave.performClick()
        assertEquals("请选择团队角色", ShadowToast.getTextOfLatestToast())
        person.binding.rbLeader.performClick()
        person.binding.btnSave.performClick()
        // With a role picked, this number fails the phone check and the screen stays open.
        assertEquals(person.getString(R.string.personal_phone_invalid), ShadowToast.getTextOfLatestToast())
        assertFalse(person.isFinishing)
    }

    @Test
    fun theVehicleStepDoesNotMoveOnWithoutAVehicle() {
        val form = openForm().setup().get()
        // Opens the vehicle tab directly, without saving a plan.
        form.binding.vehicleTab.performClick()
        StubBackend.waitFor { form.vehicleFragment.isVisible }
        form.vehicleFragment.binding.llNextStep.performClick()
        assertEquals("请添加车辆信息", ShadowToast.getTextOfLatestToast())
        // orgFragment has never been added, which shows that the step did not advance.
        assertFalse(form.orgFragment.isAdded)
    }

    /** A report of a new member with a plan (area 门头沟区, route 灵山线) and one vehicle, opened in the form as a resumed draft. */
    private fun resumedDraft(): Pair<String, ActivityController<ReportingFormActivity>> {
        val owner = StubBackend.newPhone()
        val token = StubBackend.session(owner)
        // city_id 110109 and area_id 1 give the area and route labels asserted in
        // aResumedDraftShowsItsAreaAndRoute.
        val code = StubBackend.post("api/v4/adventureSave1", "login_token" to token, "cate" to "2", "title" to "灵山自驾",
            "city_id" to "110109", "area_id" to "1").get("code").asString
        // adventureSave2 adds the draft's single vehicle.
        StubBackend.post("api/v4/adventureSave2", "login_token" to token, "code" to code, "plate_number" to "京A11111", "car_brand" to "丰田")
        StubBackend.logIn(owner)
        return code to Robolectric.buildActivity(ReportingFormActivity::class.java,
            ReportingFormActivity.createIntent(2, ApplicationProvider.getApplicationContext(), code, emptyList())).setup()
    }

    @Test
    fun aResumedDraftShowsItsAreaAndRoute() {
        val plan = resumedDraft().second.get().planFragment
        // The labels come from the backend, so the test waits for the route label to fill.
        StubBackend.waitFor { plan.binding.tvDistrict.text.isNotEmpty() }
        assertEquals("北京市-门头沟区", plan.binding.tvCity.text.toString())
        assertEquals("灵山线", plan.binding.tvDistrict.text.toString())
        // cityId holds the same numeric city_id the draft was filed with.
        assertEquals(110109, plan.cityId)
    }

    @Test
    fun aSecondVehicleIsAddedAndTheFirstDeleted() {
        val (code, controller) = resumedDraft()
        val form = controller.get()
        form.binding.vehicleTab.performClick()
        // The draft's one vehicle must load before another is added.
        StubBackend.waitFor { form.vehicleFragment.items.size == 1 }
        form.findViewById<View>(R.id.tv_add_vehicle)!!.performClick()
        val car = started(form, ReportingAddVehicleActivity::class.java)
        car.binding.etCarBrand.setText("长城")
        car.binding.etPlateNumber.setText("京B22222")
        car.binding.etCarType.setText("坦克300")
        car.binding.tvSubmit.performClick()
        StubBackend.waitFor { car.isFinishing }
        controller.pause().resume()
        // Waits for both the data and the RecyclerView rows, because the next step clicks inside a
        // row view.
        StubBackend.waitFor { form.vehicleFragment.items.size == 2 && form.vehicleFragment.binding.rvVehicle.childCount == 2 }

        // Deletes the vehicle in the first row. After the confirm, only the newly added plate may
        // remain.
        form.vehicleFragment.binding.rvVehicle.getChildAt(0).findViewById<View>(R.id.personnel_icon)!!.performClick()
        (ShadowDialog.getLatestDialog() as ConfirmDialog).binding.tvConfirm.performClick()
        StubBackend.waitFor { form.vehicleFragment.items.size == 1 }
        // The backend must now hold only the second car.
        val cars = StubBackend.post("api/v4/carList2", "code" to code).getAsJsonArray("list")
        assertEquals("京B22222", cars.single().asJsonObject.get("plate_number").asString)
    }
}
