/*
 * Drives MineVerificationDetailActivity under Robolectric against StubBackend, with every test
 * logged in as 13800000001. Each test opens the detail screen for a report code, either from an
 * intent or from a scanned result, then clicks section modules to start the plan, car, person and
 * materials check screens. Those screens are built from the intents the detail screen started, so
 * checks run through a real chain of activities. checkScreen and reviewDialog cover launching a
 * section and waiting for the review dialog. Outcomes are confirmed on screen and then by posting
 * straight to checkList, checkLog and checkQrcode with the same account's token. Reports from
 * ReportingScreens.reportUnderReview or submittedDrive give a test its own code, so its passes and
 * rejections leave the seeded report TX202512060001 as it was.
 */
package cn.solmeza.tanxian.app.ui.activity.mine

import android.content.Intent
import android.app.Activity
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.solmeza.tanxian.app.ui.activity.CarVerificationActivity
import cn.solmeza.tanxian.app.ui.activity.CarVerificationDetailActivity
import cn.solmeza.tanxian.app.ui.activity.OperationRecordsActivity
import cn.solmeza.tanxian.app.ui.activity.PersonVerificationActivity
import cn.solmeza.tanxian.app.ui.activity.PersonVerificationDetailActivity
import com.google.zxing.client.android.Intents
import android.view.View
import androidx.test.core.app.ApplicationProvider
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.StubBackend
import cn.solmeza.tanxian.app.ui.activity.PlanVerificationActivity
import cn.solmeza.tanxian.app.ui.activity.ReportingScreens
import cn.solmeza.tanxian.app.ui.activity.ScreenActions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** One report's verification overview (api/v4/checkList) through ReportingVerificationDetailViewModel. */
@RunWith(RobolectricTestRunner::class)
class MineVerificationDetailActivityTest {
    /**
     * Runs before every test, so each test can assume the backend answers and its seeded accounts
     * and reports exist.
     */
    @Before
    fun backend() = StubBackend.ensureStarted()

    @Test
    fun theVerifierSeesTheReportsSectionsAndOpensThePlanCheck() {
        // The same number appears below as the leader's phone on the report, so this account both
        // owns the seeded report and checks it here.
        StubBackend.logIn("13800000001")
        // This test passes the code under "extra_code" and no type, while the later tests pass
        // "code" together with "type" 2.
        val intent = Intent(ApplicationProvider.getApplicationContext(), MineVerificationDetailActivity::class.java)
            .putExtra("extra_code", "TX202512060001")
        // setup() takes the activity through create, start and resume. The report data arrives
        // asynchronously, so the next line polls for it.
        val detail = Robolectric.buildActivity(MineVerificationDetailActivity::class.java, intent).setup().get()

        // The header that joins code and title only shows once the checkList answer has been
        // rendered. The assertions below would otherwise read an empty screen.
        StubBackend.waitFor { "TX202512060001｜灵山穿越" in StubBackend.texts(detail) }
        val texts = StubBackend.texts(detail)
        assertTrue(texts.contains("张明（负责人）｜13800000001"))
        // The report has a vehicle, so the car section is numbered 2 and the later ones follow it.
        val labels = listOf(R.id.module_route, R.id.module_car, R.id.module_person, R.id.module_storage)
            .map { detail.findViewById<View>(it)!!.findViewById<android.widget.TextView>(R.id.tv_name)!!.text.toString() }
        assertEquals(listOf("1.计划", "2.车辆", "3.组织机构/人员", "4.必备物资清单"), labels)
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.module_car)!!.visibility)

        detail.findViewById<View>(R.id.module_route)!!.performClick()
        // nextStartedActivity removes and returns the intent the click started without running
        // that screen, so the test checks only the target class and the code passed on.
        val plan = shadowOf(detail.application).nextStartedActivity
        assertEquals(PlanVerificationActivity::class.java.name, plan.component!!.className)
        assertEquals("TX202512060001", plan.getStringExtra("code"))
    }

    @Test
    fun aScannedReportIsPassedAndRejectedWithAPhotoSectionBySection() {
        // A fresh report under review, so this test's pass and rejection do not change the seeded
        // report the other tests read.
        val code = ReportingScreens.reportUnderReview("东灵山穿越")
        StubBackend.logIn("13800000001")
        // The verifier scans the traveller's code: the report opens for checking on site (source type 2).
        val scanner = Robolectric.buildActivity(MineExplorationVerificationActivity::class.java).setup().get()
        // The scan button starts the scanner for a result. The test answers that request with
        // RESULT_OK and the code under Intents.Scan.RESULT, as a scanner would return it.
        scanner.findViewById<View>(R.id.btn_scan_qr)!!.performClick()
        val scan = shadowOf(scanner).nextStartedActivityForResult.intent
        shadowOf(scanner).receiveResult(scan, Activity.RESULT_OK, Intent().putExtra(Intents.Scan.RESULT, code))
        // After receiving the scan result, the scanner screen starts the detail screen, and that
        // started intent is used to build it.
        val detail = Robolectric.buildActivity(MineVerificationDetailActivity::class.java, shadowOf(scanner).nextStartedActivity).setup().get()
        StubBackend.waitFor { "$code｜东灵山穿越" in StubBackend.texts(detail) }
        // tv_action shown on the plan module means the section is still open for a decision.
        assertTrue(detail.findViewById<View>(R.id.module_route)!!.findViewById<View>(R.id.tv_action)!!.isShown)

        detail.findViewById<View>(R.id.module_route)!!.performClick()
        val plan = Robolectric.buildActivity(PlanVerificationActivity::class.java, shadowOf(detail.application).nextStartedActivity).setup().get()
        // The plan screen fills tv_contact_name only after its data loads, and the decision is
        // tapped only after that. Finishing then marks that the submission came back.
        StubBackend.waitFor { plan.findViewById<TextView>(R.id.tv_contact_name)!!.text.isNotEmpty() }
        plan.findViewById<View>(R.id.tv_operation)!!.performClick()
        StubBackend.waitFor { plan.isFinishing }

        detail.findViewById<View>(R.id.module_person)!!.performClick()
        val people = Robolectric.buildActivity(PersonVerificationActivity::class.java, shadowOf(detail.application).nextStartedActivity).setup().get()
        StubBackend.waitFor { "王五" in StubBackend.texts(people) }
        // The first row of the people list is the member checked below; its action view starts the
        // person check screen.
        people.findViewById<RecyclerView>(R.id.recycler_view)!!.getChildAt(0).findViewById<View>(R.id.action)!!.performClick()
        val person = Robolectric.buildActivity(PersonVerificationDetailActivity::class.java, shadowOf(people.application).nextStartedActivity).setup().get()
        StubBackend.waitFor { StubBackend.texts(person).any { "王五" in it } }
        person.findViewById<View>(R.id.j)!!.performClick()
        // The review dialog is a fragment added later, so the test waits until it has a view
        // before reading its fields by id.
        StubBackend.waitFor { person.supportFragmentManager.findFragmentByTag("ReportingReviewDialogFragment")?.view != null }
        val review = person.supportFragmentManager.findFragmentByTag("ReportingReviewDialogFragment")!!.requireView()
        review.findViewById<EditText>(R.id.comment_input)!!.setText("证件与本人不符")
        // A photo from the gallery, through the crop screen, uploaded to the stand-in's OSS.
        review.findViewById<View>(R.id.add_photo_button)!!.performClick()
        ReportingScreens.pickPhoto(person)
        // The first photo row's delete button shows once the picked photo is in the dialog's list,
        // after the crop and upload that pickPhoto drives. Only then is the form submitted.
        StubBackend.waitFor { review.findViewById<RecyclerView>(R.id.photo_recycler_view)!!.getChildAt(0).findViewById<View>(R.id.review_delete_button)!!.isShown }
        review.findViewById<View>(R.id.submit_button)!!.performClick()
        StubBackend.waitFor { person.isFinishing }
        assertTrue(person.isFinishing)

        // session returns the login token for that phone, so the backend can be queried directly
        // with the account's rights.
        val token = StubBackend.session("13800000001")
        val checks = StubBackend.post("api/v4/checkList", "login_token" to token, "code" to code)
        // In checkList the passed plan reads plan_check 1 and the rejected member reads
        // check_status 2. This test relies on 1 for passed and 2 for rejected.
        assertEquals(1, checks.getAsJsonObject("plan").get("plan_check").asInt)
        assertEquals(2, checks.getAsJsonObject("people").get("check_status").asInt)
        // checkLog with type 3 lists the member checks, and its first entry holds the rejection
        // just submitted with its comment and image field.
        val reject = StubBackend.post("api/v4/checkLog", "login_token" to token, "code" to code, "type" to "3")
            .getAsJsonArray("list")[0].asJsonObject
        assertEquals("证件与本人不符", reject.get("comment").asString)
        assertTrue(reject.get("imgs").asString.isNotBlank())
    }

    @Test
    fun theOnSiteCardOpensTheReportsOperationRecords() {
        StubBackend.logIn("13800000001")
        val intent = Intent(ApplicationProvider.getApplicationContext(), MineVerificationDetailActivity::class.java)
            .putExtra("code", "TX202512060001").putExtra("type", 2)
        val detail = Robolectric.buildActivity(MineVerificationDetailActivity::class.java, intent).setup().get()
        assertTrue(detail.findViewById<View>(R.id.cv_source2)!!.isShown)
        detail.findViewById<View>(R.id.cv_source2)!!.performClick()
        val records = shadowOf(detail.application).nextStartedActivity
        assertEquals(OperationRecordsActivity::class.java.name, records.component!!.className)
        assertEquals("TX202512060001", records.getStringExtra("code"))
    }

    /** A drive with a vehicle, an organisation and one member, filed straight at the stand-in; returns its code. */
    private fun submittedDrive(): String {
        // A new phone per call, so each run files its drive under an owner with no earlier
        // reports.
        val owner = StubBackend.newPhone()
        val token = StubBackend.session(owner)
        // adventureSave1 creates the report and returns its code. Every later post needs that
        // code, so this call must come first.
        val code = StubBackend.post("api/v4/adventureSave1", "login_token" to token, "cate" to "2", "institution" to "1", "title" to "坝上自驾").get("code").asString
        StubBackend.post("api/v4/adventureSave2", "login_token" to token, "code" to code, "plate_number" to "京C33333", "car_brand" to "丰田")
        // The organisation and the member saved next become the two rows the people check screen
        // lists. The approval test passes each row by its name.
        StubBackend.post("api/v4/adventureSaveInst3", "login_token" to token, "code" to code, "institution" to "山野户外俱乐部")
        // The owner's own phone is given to the member 王五.
        StubBackend.post("api/v4/adventureSave3", "login_token" to token, "code" to code, "real_name" to "王五", "phone" to owner, "role" to "1")
        // submitApply comes last, after all sections are filled, and puts the report up for
        // checking.
        StubBackend.post("api/v4/submitApply", "login_token" to token, "code" to code)
        return code
    }

    /**
     * Clicks a module and builds whatever activity class the started intent names, so callers need
     * not know which screen a module opens. The cast to Class<Activity> is unchecked.
     */
    private fun checkScreen(detail: Activity, module: Int): Activity {
        detail.findViewById<View>(module)!!.performClick()
        val intent = shadowOf(detail.application).nextStartedActivity
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
    }

    @Test
    fun aReportIsApprovedOnceItsPlanVehiclePeopleOrganisationAndMaterialsPass() {
        val code = submittedDrive()
        StubBackend.logIn("13800000001")
        // The controller is kept so the detail screen can be paused and resumed after the section
        // checks.
        val controller = Robolectric.buildActivity(MineVerificationDetailActivity::class.java,
            Intent(ApplicationProvider.getApplicationContext(), MineVerificationDetailActivity::class.java).putExtra("code", code).putExtra("type", 2)).setup()
        val detail = controller.get()
        // The car module only shows for a report with a vehicle, so seeing it also means the
        // checkList answer has arrived.
        StubBackend.waitFor { detail.findViewById<View>(R.id.module_car)!!.isShown }

        val plan = checkScreen(detail, R.id.module_route)
        StubBackend.waitFor { plan.findViewById<TextView>(R.id.tv_contact_name)!!.text.isNotEmpty() }
        plan.findViewById<View>(R.id.tv_operation)!!.performClick()
        StubBackend.waitFor { plan.isFinishing }

        val cars = checkScreen(detail, R.id.module_car)
        StubBackend.waitFor { "京C33333" in StubBackend.texts(cars) }
        // The first car row's tv_car_verify starts CarVerificationDetailActivity for that vehicle.
        cars.findViewById<RecyclerView>(R.id.rv_list)!!.getChildAt(0).findViewById<View>(R.id.tv_car_verify)!!.performClick()
        val car = Robolectric.buildActivity(CarVerificationDetailActivity::class.java, shadowOf(cars.application).nextStartedActivity).setup().get()
        // The check screen shows the vehicle it checks (adventureSave2One).
        StubBackend.waitFor { "京C33333" in StubBackend.texts(car) }
        assertTrue(StubBackend.texts(car).any { "丰田" in it })
        // second_action_view is the action this test uses to pass the vehicle; finishing marks
        // that the backend answered.
        car.findViewById<View>(R.id.second_action_view)!!.performClick()
        StubBackend.waitFor { car.isFinishing }

        // The organisation and the member, each passed from its own check screen.
        val people = checkScreen(detail, R.id.module_person)
        StubBackend.waitFor { "王五" in StubBackend.texts(people) }
        // The list is read again on each pass and the row is found by its name_text, so the test
        // does not depend on row order or on views kept from an earlier pass.
        for (row in listOf("山野户外俱乐部", "王五")) {
            val list = people.findViewById<RecyclerView>(R.id.recycler_view)!!
            (0 until list.childCount).map(list::getChildAt).first { it.findViewById<TextView>(R.id.name_text)!!.text.toString() == row }.findViewById<View>(R.id.action)!!.performClick()
            val check = shadowOf(people.application).nextStartedActivity
            val screen = Robolectric.buildActivity(Class.forName(check.component!!.className) as Class<Activity>, check).setup().get()
            StubBackend.waitFor { StubBackend.texts(screen).any { row in it } }
            // tapText clicks the view showing that label on the check screen, whichever activity
            // class the row opened.
            ScreenActions.tapText(screen, "核验通过")
            StubBackend.waitFor { screen.isFinishing }
        }

        val materials = checkScreen(detail, R.id.module_storage)
        // The materials are passed straight away, without waiting for their data first.
        materials.findViewById<View>(R.id.tv_pass)!!.performClick()
        StubBackend.waitFor { materials.isFinishing }

        // Pausing and resuming the detail screen gives it onPause and onResume after the other
        // screens finished. The test then waits for the storage section's ll_status, which it
        // expects once the new state shows.
        controller.pause().resume()
        StubBackend.waitFor { detail.findViewById<View>(R.id.module_storage)!!.findViewById<View>(R.id.ll_status)!!.isShown }
        // btn_queding raises an AlertDialog. The test presses its positive button through
        // ShadowAlertDialog to confirm the approval.
        detail.findViewById<View>(R.id.btn_queding)!!.performClick()
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        StubBackend.waitFor { detail.isFinishing }
        assertTrue(detail.isFinishing)
        // Asked with the verifier's token after the screen closes, the returned data carries the
        // report's code.
        val report = StubBackend.post("api/v4/checkQrcode", "login_token" to StubBackend.session("13800000001"), "code" to code)
        assertEquals(code, report.getAsJsonObject("data").get("code").asString) // answered only for an approved report
    }

    @Test
    fun aMaterialAndThePlanAreRejectedWithTheirCommentsAndTheMaterialsPhoto() {
        // A separate report, so these rejections do not touch the reports the other tests pass.
        val code = ReportingScreens.reportUnderReview("西灵山穿越")
        StubBackend.logIn("13800000001")
        val detail = Robolectric.buildActivity(MineVerificationDetailActivity::class.java,
            Intent(ApplicationProvider.getApplicationContext(), MineVerificationDetailActivity::class.java).putExtra("code", code).putExtra("type", 2)).setup().get()

        val materials = checkScreen(detail, R.id.module_storage)
        // tv_again_verify on the materials screen opens the same review dialog used for rejections
        // elsewhere.
        materials.findViewById<View>(R.id.tv_again_verify)!!.performClick()
        val review = reviewDialog(materials as androidx.fragment.app.FragmentActivity)
        review.findViewById<EditText>(R.id.comment_input)!!.setText("缺少急救包")
        review.findViewById<View>(R.id.add_photo_button)!!.performClick()
        ReportingScreens.pickPhoto(materials)
        // Safe calls are used here because the photo row may not exist yet while polling, and
        // comparing with true counts a null as not ready.
        StubBackend.waitFor { review.findViewById<RecyclerView>(R.id.photo_recycler_view)!!.getChildAt(0)?.findViewById<View>(R.id.review_delete_button)?.isShown == true }
        review.findViewById<View>(R.id.submit_button)!!.performClick()
        StubBackend.waitFor { materials.isFinishing }

        val plan = checkScreen(detail, R.id.module_route)
        // The plan is rejected with a comment only and no photo.
        plan.findViewById<View>(R.id.tv_reject)!!.performClick()
        val planReview = reviewDialog(plan as androidx.fragment.app.FragmentActivity)
        planReview.findViewById<EditText>(R.id.comment_input)!!.setText("路线超出许可范围")
        planReview.findViewById<View>(R.id.submit_button)!!.performClick()
        StubBackend.waitFor { plan.isFinishing }

        val token = StubBackend.session("13800000001")
        val checks = StubBackend.post("api/v4/checkList", "login_token" to token, "code" to code)
        // Both rejected sections read 2 in checkList.
        assertEquals(2, checks.getAsJsonObject("material").get("material_check").asInt)
        assertEquals(2, checks.getAsJsonObject("plan").get("plan_check").asInt)
        // checkLog with type 4 lists the materials checks, and its first entry is the rejection
        // above.
        val material = StubBackend.post("api/v4/checkLog", "login_token" to token, "code" to code, "type" to "4").getAsJsonArray("list")[0].asJsonObject
        assertEquals("缺少急救包", material.get("comment").asString)
        // Here imgs is a JSON array holding exactly the one uploaded photo, whose address begins
        // with http.
        assertEquals(1, material.getAsJsonArray("imgs").size())
        assertTrue(material.getAsJsonArray("imgs")[0].asString.startsWith("http"))
    }

    /**
     * Waits for the fragment tagged ReportingReviewDialogFragment to have a view and returns that
     * root; requireView throws if the view has gone in between.
     */
    private fun reviewDialog(screen: androidx.fragment.app.FragmentActivity): View {
        StubBackend.waitFor { screen.supportFragmentManager.findFragmentByTag("ReportingReviewDialogFragment")?.view != null }
        return screen.supportFragmentManager.findFragmentByTag("ReportingReviewDialogFragment")!!.requireView()
    }
}
