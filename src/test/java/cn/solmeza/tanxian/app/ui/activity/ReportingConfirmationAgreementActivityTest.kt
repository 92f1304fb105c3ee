/*
 * A member added to a report opens ReportingConfirmationAgreementActivity with the report code and
 * personnel id, then picks one agreement row and accepts it on ReportingProtocolDetailsActivity.
 * Tapping agree with the box unticked must only show a toast. After cb_agree is ticked, a second
 * tap finishes the screen with a confirmed toast.
 */
package cn.solmeza.tanxian.app.ui.activity

import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.StubBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** A member added to a report confirms an agreement (api/v4/threeAgreement, fileConfirm) through ReportingPostSubmitViewModel. */
@RunWith(RobolectricTestRunner::class)
class ReportingConfirmationAgreementActivityTest {
    @Before
    fun backend() = StubBackend.ensureStarted()

    @Test
    fun aMemberAgreesToAnAgreementAndTheProtocolScreenCloses() {
        val member = StubBackend.newPhone()
        // reportWithMember returns the report code and the member's personnel id, which the list
        // screen takes as code and id.
        val (code, personId) = ReportingScreens.reportWithMember("白河峡谷", member)
        // The member, not the filer, is the one who confirms, so the session switches to the
        // member.
        StubBackend.logIn(member)
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val list = Robolectric.buildActivity(
            ReportingConfirmationAgreementActivity::class.java,
            Intent(context, ReportingConfirmationAgreementActivity::class.java).putExtra("code", code).putExtra("id", personId),
        ).setup().get()
        // Waits for the agreement list to arrive before tapping one of its rows.
        StubBackend.waitFor { "物资自备承诺书" in StubBackend.texts(list) }

        // tapRow taps the row showing this title; the queued start must be the protocol screen.
        ReportingScreens.tapRow(list.window.decorView, "物资自备承诺书")
        val opened = shadowOf(list.application).nextStartedActivity
        assertEquals(ReportingProtocolDetailsActivity::class.java.name, opened.component!!.className)
        val protocol = Robolectric.buildActivity(ReportingProtocolDetailsActivity::class.java, opened).setup().get()
        protocol.findViewById<View>(R.id.tv_agree)!!.performClick()
        // With the box unticked, agree does nothing but show this toast.
        assertEquals("请勾选确认协议", ShadowToast.getTextOfLatestToast())
        protocol.findViewById<View>(R.id.cb_agree)!!.performClick()
        protocol.findViewById<View>(R.id.tv_agree)!!.performClick()
        // Confirming calls the backend, so the test waits for the screen to finish.
        StubBackend.waitFor { protocol.isFinishing }

        assertTrue(protocol.isFinishing)
        assertEquals("已确认", ShadowToast.getTextOfLatestToast())
    }
}
