/*
 * Robolectric tests for the reporting screens of a member added to a report. Each form test gets a
 * report code and member id from ReportingScreens.reportWithMember and logs the member in through
 * StubBackend. It then builds the screen from an intent carrying those two values and polls the UI
 * until the loaded data has been drawn. The form tests save and then check the toast, the next
 * started screen, and what api/v4/personInfo returns for the member. The authentication tests take
 * the page's JavaScript interface named "android" and call its close methods, which pick the
 * screen that follows.
 */
package cn.solmeza.tanxian.app.ui.activity

import android.Manifest
import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import cn.solmeza.tanxian.app.HostWebView
import cn.solmeza.tanxian.app.StubBackend
import cn.solmeza.tanxian.app.ui.activity.mine.MineExplorationReportActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowToast

/**
 * A member added to a report authenticates (the auth page's answer picks the success or failure screen) and
 * supplements their information (api/v4/supplementPerson, personInfo, scopeNamePhone) through ReportingPostSubmitViewModel.
 */
@RunWith(RobolectricTestRunner::class)
class ReportingMemberScreensTest {
    /**
     * Application context the intents are built against; shadowOf(app) on it holds the queue of
     * started screens that the tests read with nextStartedActivity.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Runs before each test, since every test here posts to StubBackend or builds screens that
     * load from it.
     */
    @Before
    fun backend() = StubBackend.ensureStarted()

    @Test
    fun aMemberSupplementsTheirInformationAndSeesItWithThePlainPhoneOnRequest() {
        val member = StubBackend.newPhone()
        // reportWithMember hands back the report's code and the member's id; both go into the
        // screens' intents through open, and the agreements screen must be handed the same id.
        val (code, id) = ReportingScreens.reportWithMember("白河峡谷", member, role = 5) // role 5 (work unit) needs no certificate
        StubBackend.logIn(member)
        // setup() takes the screen through create, start and resume, so its first load is already
        // under way when the next line polls.
        val form = Robolectric.buildActivity(InformationSupplementActivity::class.java, open(InformationSupplementActivity::class.java, code, id)).setup().get()
        // The test types only once the title has text, taken here as the sign that the screen's
        // load has come back.
        StubBackend.waitFor { form.binding.tvSupplementTitle.text.isNotEmpty() }
        with(form.binding) {
            d.setText("11010119900307123X")
            p.isChecked = true
            s.setText("无")
            l.setText("李四")
            n.setText("13700000000")
            // This member was added with role 5 and the test checks p rather than o, so the save
            // goes through without the certificate that the next two tests need.
            tvSave.performClick()
        }
        // A successful save finishes the form; the screens below are checked only after that.
        StubBackend.waitFor { form.isFinishing }

        // Saved information leads on to the agreements; the information is then shown read-only.
        val next = shadowOf(app).nextStartedActivity
        // nextStartedActivity takes the oldest queued start off the queue, which here is the one
        // the save made.
        assertEquals(ReportingConfirmationAgreementActivity::class.java.name, next.component!!.className)
        assertEquals(id, next.getIntExtra("id", 0))
        val view = Robolectric.buildActivity(InformationViewActivity::class.java, open(InformationViewActivity::class.java, code, id)).setup().get()
        // The masked phone keeps the first three and last four digits with four asterisks between,
        // after the name and a full-width bar; for 13912345678 that is 139****5678.
        val masked = "赵六｜" + member.take(3) + "****" + member.takeLast(4)
        StubBackend.waitFor { masked in StubBackend.texts(view) }
        // containsAll only checks that each value appears somewhere among the screen's texts, in
        // any order.
        assertTrue(StubBackend.texts(view).containsAll(listOf(masked, "11010119900307123X", "是", "李四", "13700000000")))

        view.binding.f.performClick()
        // After the click, the test waits for the same name-and-bar text carrying the member's
        // whole number, unmasked.
        StubBackend.waitFor { "赵六｜$member" in StubBackend.texts(view) }
        assertTrue("赵六｜$member" in StubBackend.texts(view))
    }

    @Test
    fun savingAsksForTheCardIdFirstAndForTheCertificateOfAMemberWhoNeedsOne() {
        val member = StubBackend.newPhone()
        val (code, id) = ReportingScreens.reportWithMember("白河峡谷", member)
        StubBackend.logIn(member)
        val form = Robolectric.buildActivity(InformationSupplementActivity::class.java, open(InformationSupplementActivity::class.java, code, id)).setup().get()
        StubBackend.waitFor { form.binding.tvSupplementTitle.text.isNotEmpty() }

        // Saving an empty form: the first message asks for the ID card number, so that check runs
        // ahead of the certificate one.
        form.binding.tvSave.performClick()
        assertEquals("请输入身份证号", ShadowToast.getTextOfLatestToast())
        with(form.binding) {
            d.setText("11010119900307123X")
            o.isChecked = true
            s.setText("无")
            l.setText("李四")
            n.setText("13700000000")
            tvSave.performClick()
        }
        // With every field filled and o checked but no certificate uploaded, the save stops at the
        // certificate message.
        assertEquals("请上传资质证书", ShadowToast.getTextOfLatestToast())
        // The failed check leaves the form open.
        assertFalse(form.isFinishing)
    }

    @Test
    fun aMemberWhoNeedsACertificateUploadsOneAndGoesOnToTheAgreements() {
        val member = StubBackend.newPhone()
        val (code, id) = ReportingScreens.reportWithMember("白河峡谷", member)
        StubBackend.logIn(member)
        val form = Robolectric.buildActivity(InformationSupplementActivity::class.java, open(InformationSupplementActivity::class.java, code, id)).setup().get()
        StubBackend.waitFor { form.binding.tvSupplementTitle.text.isNotEmpty() }
        // A tap on the certificate image starts a picker that ReportingScreens.pickPhoto answers
        // for this screen.
        form.binding.ivCertificate.performClick()
        ReportingScreens.pickPhoto(form)
        // The test saves only once certificateUrl holds a value; the previous test shows that
        // saving without one stops at the certificate message.
        StubBackend.waitFor { form.certificateUrl.isNotEmpty() }
        with(form.binding) {
            d.setText("11010119900307123X")
            o.isChecked = true
            s.setText("无")
            l.setText("李四")
            n.setText("13700000000")
            tvSave.performClick()
        }
        StubBackend.waitFor { form.isFinishing }
        assertEquals(ReportingConfirmationAgreementActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // personInfo is read straight from StubBackend with the member's session, so the
        // certificate is checked on the stored record and not only on screen.
        val person = StubBackend.post("api/v4/personInfo", "login_token" to StubBackend.session(member), "code" to code, "id" to "$id")
        assertTrue(person.get("certificate").asString.isNotBlank())
    }

    @Test
    fun theAuthPageOpensForThePersonAndItsAnswerLeadsToTheSuccessOrFailureScreen() {
        // Camera permission is granted before the screen is built, so its setup finds it already
        // held.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val auth = Robolectric.buildActivity(ReportingAuthenticationActivity::class.java,
            Intent(app, ReportingAuthenticationActivity::class.java).putExtra("id", 7)).setup().get()
        val web = shadowOf(auth.binding.c)
        // The loaded URL carries the intent's id 7 as pid, followed by a Sign parameter; the URL
        // itself is the assertion message, so a failure prints it.
        assertTrue(web.lastLoadedUrl, web.lastLoadedUrl.contains("page/auth/index_adventure.html?pid=7&Sign="))

        (web.getJavascriptInterface("android") as ReportingAuthenticationActivity.WebAppBridge).viewClose()
        // Idling the main looper runs whatever the bridge call queued there before the screen is
        // checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(auth.isFinishing)
        // viewClose finishes the auth screen and leads to the success screen.
        assertEquals(AuthenticationSuccessfulActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // The success screen is built without extras; its back button leads to
        // MineExplorationReportActivity.
        val success = Robolectric.buildActivity(AuthenticationSuccessfulActivity::class.java).setup().get()
        success.binding.tvBack.performClick()
        assertEquals(MineExplorationReportActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        // A fresh auth screen is built because the first one has finished; this time the bridge's
        // clossView leads to the failure screen.
        val again = Robolectric.buildActivity(ReportingAuthenticationActivity::class.java,
            Intent(app, ReportingAuthenticationActivity::class.java).putExtra("id", 7)).setup().get()
        (shadowOf(again.binding.c).getJavascriptInterface("android") as ReportingAuthenticationActivity.WebAppBridge).clossView()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(AuthenticationFailureActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun aMemberAuthenticatesOnTheAuthPageAndCountsAsAuthenticatedInTheReport() {
        val member = StubBackend.newPhone()
        val (code, id) = ReportingScreens.reportWithMember("白河峡谷", member)
        StubBackend.logIn(member)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val auth = Robolectric.buildActivity(ReportingAuthenticationActivity::class.java,
            Intent(app, ReportingAuthenticationActivity::class.java).putExtra("id", id)).setup().get()
        // Shadow.extract returns the view's shadow as HostWebView, the type that offers
        // submitForm.
        val web = Shadow.extract<HostWebView>(auth.binding.c)
        // The test submits only after the page has loaded once, when lastLoadedUrl is set.
        StubBackend.waitFor { web.lastLoadedUrl != null }

        // The name and card number are posted as the page's form fields.
        web.submitForm("real_name" to "赵六", "card_id" to "11010119900307123X")
        // After the submit, the loaded page is again the adventure auth page for this member's
        // pid.
        assertTrue(web.lastLoadedUrl, "index_adventure.html?pid=$id&" in web.lastLoadedUrl)
        val person = StubBackend.post("api/v4/personInfo", "login_token" to StubBackend.session(member), "code" to code, "id" to "$id")
        // The member's stored auth_status reads 1 after the submit.
        assertEquals(1, person.get("auth_status").asInt)
    }

    /**
     * The supplement form and the read-only view take the same two extras: the report code as a
     * String and the id as an Int.
     */
    private fun open(screen: Class<*>, code: String, id: Int) = Intent(app, screen).putExtra("code", code).putExtra("id", id)
}
