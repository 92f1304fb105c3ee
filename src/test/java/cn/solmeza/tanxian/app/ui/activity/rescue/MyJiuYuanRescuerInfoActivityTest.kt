/*
 * Covers the rescuer profile in two ways. A screen test opens MyJiuYuanRescuerInfoActivity for uid
 * 3 as 13800000003 against StubBackend and follows the agreements link. A view-model test wires
 * MyJiuYuanRescuerInfoViewModel by hand to DataTestNetwork with scripted replies on the
 * rescuerInfo path. It loads uid 3, fails uid 5 once, then asks for uid 5 again and expects a
 * third request and the new nickname.
 */
package cn.solmeza.tanxian.app.ui.activity.rescue

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import cn.solmeza.tanxian.app.StubBackend
import cn.solmeza.tanxian.app.data.DataTestNetwork
import cn.solmeza.tanxian.app.data.datasource.local.UserSessionLocalDataSource
import cn.solmeza.tanxian.app.data.datasource.remote.RescueRemoteDataSource
import cn.solmeza.tanxian.app.data.repository.RescueRepository
import cn.solmeza.tanxian.app.manager.SessionManager
import cn.solmeza.tanxian.app.ui.viewmodel.MyJiuYuanRescuerInfoViewModel
import cn.solmeza.tanxian.app.ui.viewmodel.waitOnMain
import cn.solmeza.tanxian.baselib.storage.preference.SharedPreferenceStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A rescuer's own profile: the seed's rescuer 赵强 (uid 3), a formal member of 海淀山地救援队. */
@RunWith(RobolectricTestRunner::class)
class MyJiuYuanRescuerInfoActivityTest {
    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Before
    fun backend() = StubBackend.ensureStarted()

    @Test
    fun theRescuerSeesHisProfileAndOpensHisTeamAgreements() {
        // The logged-in account's uid, 3, is the one passed in the extra, so the page shows the
        // user's own profile.
        StubBackend.logIn("13800000003")
        val page = Robolectric.buildActivity(
            MyJiuYuanRescuerInfoActivity::class.java,
            Intent(app, MyJiuYuanRescuerInfoActivity::class.java).putExtra("extra_rescuer_uid", 3),
        ).setup().get()
        StubBackend.waitFor { "救援老赵" in StubBackend.texts(page) }
        assertTrue(StubBackend.texts(page).containsAll(listOf("救援老赵", "所属：海淀山地救援队", "正式救援员", "正式队员")))

        // frameLayout is the view that leads to the team agreements; the started intent is checked
        // rather than run.
        page.binding.frameLayout.performClick()
        val agreements = shadowOf(app).nextStartedActivity
        assertEquals(RescuerAgreementListActivity::class.java.name, agreements.component!!.className)
        // The uid goes on under the list screen's own extra key; the default 0 would show if it
        // were missing.
        assertEquals(3, agreements.getIntExtra(RescuerAgreementListActivity.EXTRA_RESCUER_AGREEMENT_UID, 0))
    }

    @Test
    fun aSecondRescuerWhoseFirstLoadFailedIsShownWhenAskedAgain() {
        // reply scripts the answer for the path, and later reply calls replace it, so each load
        // gets whatever is scripted at that moment.
        val net = DataTestNetwork(app).reply(RESCUER_INFO, """{"code":200,"message":"ok","data":{"uid":3,"nickname":"救援老赵"}}""")
        // The session keeps its state in its own preference files, apart from the app's session.
        val session = SessionManager(
            UserSessionLocalDataSource(SharedPreferenceStore(app, "rescuer_vm_auth"), SharedPreferenceStore(app, "rescuer_vm_profile")),
        )
        try {
            // The repository runs over the scripted network's api and executor, so the view model
            // is built without the app's component.
            val viewModel = MyJiuYuanRescuerInfoViewModel(RescueRepository(RescueRemoteDataSource(net.api, net.executor)), session)
            viewModel.loadInfo(3)
            waitOnMain { viewModel.uiState.value.info?.displayNickname == "救援老赵" }

            net.reply(RESCUER_INFO, """{"code":500,"message":"服务繁忙"}""")
            viewModel.loadInfo(5)
            // Waits until the second request has been recorded, then 300 ms more on main so the
            // failed answer is handled before the retry.
            waitOnMain { net.seen(RESCUER_INFO).size == 2 }
            val failed = System.currentTimeMillis() + 300
            waitOnMain { System.currentTimeMillis() > failed } // the failure reaches the viewmodel

            net.reply(RESCUER_INFO, """{"code":200,"message":"ok","data":{"uid":5,"nickname":"山鹰"}}""")
            viewModel.loadInfo(5)
            val end = System.currentTimeMillis() + 2_000
            // Bounded at two seconds, so a missing update ends in the assertions below instead of
            // hanging.
            waitOnMain { viewModel.uiState.value.info?.displayNickname == "山鹰" || System.currentTimeMillis() > end }
            // The uid sent with each recorded request, in order; the second 5 shows the retry went
            // out rather than being skipped.
            assertEquals(listOf("3", "5", "5"), net.seen(RESCUER_INFO).map { it.field("uid") })
            assertEquals("山鹰", viewModel.uiState.value.info?.displayNickname)
        } finally {
            // Closed in finally, so the network is released even when an assertion fails.
            net.close()
        }
    }

    private companion object {
        const val RESCUER_INFO = "api/v4/rescuer_team/rescuerInfo"
    }
}
