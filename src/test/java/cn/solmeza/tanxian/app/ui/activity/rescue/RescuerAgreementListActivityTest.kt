/*
 * Robolectric tests of RescuerAgreementListActivity, which takes the rescuer's uid from an intent
 * extra. With uid 3, the list shows the seeded agreements, and tapping the first row opens the
 * rescuer_agreement dialog. The test waits for that dialog's agree button to become enabled,
 * clicks it, and waits for the confirmed label in the list. With uid 0, the activity shows a toast
 * and finishes during setup.
 */
package cn.solmeza.tanxian.app.ui.activity.rescue

import android.content.Intent
import android.widget.TextView
import androidx.fragment.app.DialogFragment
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
import org.robolectric.shadows.ShadowToast

/** A rescuer's team agreements: the seed's two agreements, for rescuer 赵强 (uid 3). */
@RunWith(RobolectricTestRunner::class)
class RescuerAgreementListActivityTest {
    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Before
    fun backend() = StubBackend.ensureStarted()

    @Test
    fun listsTheAgreementsAndAgreesToOneOnceItsPageHasLoaded() {
        StubBackend.logIn("13800000003")
        val list = open(3)
        StubBackend.waitFor { "救援预备队员权责告知书" in StubBackend.texts(list) }
        assertTrue(StubBackend.texts(list).containsAll(listOf("救援人员服务协议", "救援预备队员权责告知书")))

        // The first adapter position holds the service agreement, as the title check below
        // expects; the row must already be laid out, or the view holder is null.
        list.binding.b.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        StubBackend.waitFor { list.supportFragmentManager.findFragmentByTag("rescuer_agreement") != null }
        val dialog = (list.supportFragmentManager.findFragmentByTag("rescuer_agreement") as DialogFragment).requireDialog()
        assertEquals("救援人员服务协议", dialog.findViewById<TextView>(R.id.rescue_agreement_title)!!.text.toString())
        val agree = dialog.findViewById<TextView>(R.id.rescue_agreement_agree)!!
        // The agree button becomes enabled only once the agreement's page has loaded, so the test
        // waits for that before clicking.
        StubBackend.waitFor { agree.isEnabled }
        agree.performClick()
        // The list shows the confirmed label only after it updates asynchronously from the
        // agreement.
        StubBackend.waitFor { "已确认" in StubBackend.texts(list) }
        assertTrue(StubBackend.texts(list).contains("已确认"))
    }

    @Test
    fun withoutARescuerThePageCloses() {
        // No login is done: uid 0 alone is enough to close the page during setup.
        val list = open(0)
        assertTrue(list.isFinishing)
        assertEquals("暂无救援员信息", ShadowToast.getTextOfLatestToast())
    }

    private fun open(uid: Int) = Robolectric.buildActivity(
        RescuerAgreementListActivity::class.java,
        Intent(app, RescuerAgreementListActivity::class.java).putExtra(RescuerAgreementListActivity.EXTRA_RESCUER_AGREEMENT_UID, uid),
    ).setup().get()
}
