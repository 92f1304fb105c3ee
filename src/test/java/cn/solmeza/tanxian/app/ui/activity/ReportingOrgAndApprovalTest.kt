/*
 * Robolectric tests for the organisation step of filing a report and for a verifier approving a
 * report. The first test creates a report through api/v4/adventureSave1 and opens
 * ReportingFormActivity on its code. It adds an organisation through ReportingAddOrgActivity and
 * reads the saved record back from api/v4/adventureSaveInst3One. The second test uses the
 * verifier's session to mark parts of a report as checked through the check endpoints. It then
 * drives MineVerificationDetailActivity's confirm button and its dialog, resuming the screen so
 * that each change is read again.
 */
package cn.solmeza.tanxian.app.ui.activity

import android.app.AlertDialog
import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.StubBackend
import cn.solmeza.tanxian.app.ui.activity.mine.MineVerificationDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/** ＋ 添加机构 on the report being filed, and 全部核验通过 of a report of persons only. */
@RunWith(RobolectricTestRunner::class)
class ReportingOrgAndApprovalTest {
    @Before
    fun backend() = StubBackend.ensureStarted()

    @Test
    fun anOrganisationAddedInTheOrgStepIsSavedOnTheReportOnceComplete() {
        val owner = StubBackend.newPhone()
        // The report is created straight at StubBackend, and only its code is kept, for the form's
        // intent and the final read.
        val code = StubBackend.post("api/v4/adventureSave1", "login_token" to StubBackend.session(owner), "cate" to "1",
            "institution" to "1", "title" to "灵山徒步").get("code").asString
        StubBackend.logIn(owner)
        // createIntent is called with 1 and an empty list; the controller is kept for the pause
        // and resume further down.
        val controller = Robolectric.buildActivity(ReportingFormActivity::class.java, ReportingFormActivity.createIntent(1,
            ApplicationProvider.getApplicationContext(), code, emptyList())).setup()
        val form = controller.get()
        form.binding.orgTab.performClick()
        StubBackend.waitFor { form.orgFragment.isVisible }
        // tapText needs the add button on screen, so the test waits first for the fragment and
        // then for its c view to be shown.
        StubBackend.waitFor { form.orgFragment.binding.c.isShown }
        ScreenActions.tapText(form, "＋ 添加机构")
        // The add-org screen is built from the intent the form queued when the button was tapped.
        val org = Robolectric.buildActivity(ReportingAddOrgActivity::class.java, shadowOf(form.application).nextStartedActivity).setup().get()
        org.binding.etOrgName.setText("山野户外俱乐部")
        ScreenActions.tapText(org, "保存")
        // A name alone is not enough: the first missing field reported is the social credit code.
        assertEquals("请输入社会信用代码", ShadowToast.getTextOfLatestToast())

        org.binding.etSocialCode.setText("91110109MA01ABCD2X")
        org.binding.etAddress.setText("北京市门头沟区")
        org.binding.etLegalPerson.setText("户外活动组织")
        org.binding.clOrgImage.performClick()
        ReportingScreens.pickPhoto(org)
        // Each upload is awaited through the view it reveals (the licence preview here, the file
        // name below) before the next step.
        StubBackend.waitFor { org.binding.layoutLicensePreview.isShown }
        org.binding.clUploadCommitment.performClick()
        ReportingScreens.pickPhoto(org)
        StubBackend.waitFor { org.binding.tvFileName.isShown }
        ScreenActions.tapText(org, "保存")
        // A complete save finishes the add-org screen.
        StubBackend.waitFor { org.isFinishing }

        // The new organisation shows in the form only after the form is paused and resumed, which
        // mimics returning from the add screen.
        controller.pause().resume()
        StubBackend.waitFor { form.orgFragment.binding.j.text.toString() == "山野户外俱乐部" }
        // adventureSaveInst3One is queried by code alone to confirm that the credit code was
        // stored.
        val saved = StubBackend.post("api/v4/adventureSaveInst3One", "code" to code)
        assertEquals("91110109MA01ABCD2X", saved.get("credit_code").asString)
    }

    @Test
    fun aReportOfPersonsOnlyIsApprovedOnceEveryPartPassedAndTheVerifierConfirms() {
        val code = ReportingScreens.reportUnderReview("灵山北线")
        val token = StubBackend.session("13800000001")
        // The id of the first entry in the org list is the one that checkOrg marks below.
        val pid = StubBackend.post("api/v4/checkOrgList", "login_token" to token, "code" to code).getAsJsonArray("list")[0].asJsonObject.get("id").asString
        // Plan and org are passed with status 1 under the verifier's token; logistics is left
        // unchecked for now.
        StubBackend.post("api/v4/checkPlan", "login_token" to token, "code" to code, "status" to "1")
        StubBackend.post("api/v4/checkOrg", "login_token" to token, "code" to code, "type" to "2", "id" to pid, "status" to "1")
        StubBackend.logIn("13800000001")
        val controller = Robolectric.buildActivity(MineVerificationDetailActivity::class.java,
            Intent(ApplicationProvider.getApplicationContext(), MineVerificationDetailActivity::class.java).putExtra("code", code)).setup()
        val detail = controller.get()
        // The person module's status row being shown marks the check results as loaded.
        StubBackend.waitFor { detail.findViewById<View>(R.id.module_person)!!.findViewById<View>(R.id.ll_status)!!.isShown }

        // The materials are still unchecked: no confirm, no approval.
        detail.findViewById<View>(R.id.btn_queding)!!.performClick()
        // With a module still unchecked, the confirm button only shows this message and opens no
        // dialog.
        assertEquals("请先完成所有模块核验", ShadowToast.getTextOfLatestToast())
        assertNull(ShadowAlertDialog.getLatestAlertDialog())

        // Passing logistics completes the modules of this report.
        StubBackend.post("api/v4/checkLogistics", "login_token" to token, "code" to code, "status" to "1")
        // The screen is paused and resumed, and the test waits for the storage module's status to
        // show before confirming again.
        controller.pause().resume()
        StubBackend.waitFor { detail.findViewById<View>(R.id.module_storage)!!.findViewById<View>(R.id.ll_status)!!.isShown }
        detail.findViewById<View>(R.id.btn_queding)!!.performClick()
        val confirm = ShadowAlertDialog.getLatestAlertDialog()
        // Now the button asks for confirmation instead, and the screen stays open until the
        // dialog's positive button is pressed.
        assertEquals("确认提交报备核验？", shadowOf(confirm).title.toString())
        assertFalse(detail.isFinishing)
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Confirming submits the approval and finishes the screen.
        StubBackend.waitFor { detail.isFinishing }
        val report = StubBackend.post("api/v4/checkQrcode", "login_token" to token, "code" to code)
        assertEquals(code, report.getAsJsonObject("data").get("code").asString) // answered only for an approved report
    }
}
