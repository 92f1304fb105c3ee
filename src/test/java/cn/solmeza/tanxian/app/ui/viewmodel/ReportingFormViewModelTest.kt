/*
 * Tests ReportingFormViewModel with AdventureReportRepository and ReportingUploadRepository, which
 * share one AdventureReportRemoteDataSource on DataTestNetwork; the upload side also gets an
 * OssUploadRepository with its own SessionManager. Results arrive on several channels:
 * successEvents, resultEvents, the events message flow, uiState and loadingStateFlow. The
 * org-saving tests also depend on AdventureReportingSessionManager. That state is reached through
 * the class name and outlives the view model, so those tests reset it first and read the saved
 * report code from it afterwards.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import cn.solmeza.tanxian.app.data.DataTestNetwork
import cn.solmeza.tanxian.app.data.model.ReportingOrgSaveRequest
import cn.solmeza.tanxian.app.data.datasource.local.UserSessionLocalDataSource
import cn.solmeza.tanxian.app.data.datasource.remote.AdventureReportRemoteDataSource
import cn.solmeza.tanxian.app.data.datasource.remote.OssUploadRemoteDataSource
import cn.solmeza.tanxian.app.data.repository.AdventureReportRepository
import cn.solmeza.tanxian.app.data.repository.OssUploadRepository
import cn.solmeza.tanxian.app.data.repository.ReportingUploadRepository
import cn.solmeza.tanxian.app.manager.AdventureReportingSessionManager
import cn.solmeza.tanxian.app.manager.SessionManager
import cn.solmeza.tanxian.baselib.storage.preference.SharedPreferenceStore
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReportingFormViewModelTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val net = DataTestNetwork(context)
    private val reports = AdventureReportRemoteDataSource(net.api, net.executor)
    /**
     * This SessionManager is used only by the OSS upload repository.
     */
    private val sessions = SessionManager(
        UserSessionLocalDataSource(SharedPreferenceStore(context, "vm_auth"), SharedPreferenceStore(context, "vm_profile")),
    )
    private val viewModel = ReportingFormViewModel(
        AdventureReportRepository(reports),
        ReportingUploadRepository(reports, OssUploadRepository(context, OssUploadRemoteDataSource(net.api, net.executor), sessions, Gson())),
    )

    @After
    fun stop() = net.close()

    @Test
    fun acceptedSubmitShowsTheSuccessDialog() {
        // The server's message is 提交成功, but the dialog's first line asserted below is fixed text
        // and not that message.
        net.reply(SUBMIT, """{"code":200,"message":"提交成功","data":{"code":"R1"}}""")

        viewModel.submitApply("R1")
        var shown: ReportingFormEvent? = null
        waitOnMain { shown = viewModel.successEvents.pending(); shown != null }

        assertEquals("已提交探险报备信息。", (shown as ReportingFormEvent.ShowSuccess).firstLine)
        assertEquals("R1", net.seen(SUBMIT).single().field("code"))
        // Loading is expected to be cleared once the success event is out.
        assertFalse(viewModel.loadingStateFlow.value)
    }

    @Test
    fun rejectedSubmitShowsTheServerMessageInstead() {
        // Code 0 is a rejection: its message goes to events and no success dialog is sent.
        net.reply(SUBMIT, """{"code":0,"message":"成员信息未完善","data":null}""")

        viewModel.submitApply("R1")
        waitOnMain { net.seen(SUBMIT).isNotEmpty() && !viewModel.loadingStateFlow.value }

        assertEquals("成员信息未完善", viewModel.events.pending())
        assertNull(viewModel.successEvents.pending())
    }

    @Test
    fun routesOfAnEarlierCountyAreDroppedAndAResetClearsThem() {
        net.reply(ROUTES, """{"code":200,"message":"ok","data":[{"id":3,"province":1,"city":2,"county":5,"area":"北线","name":"穿越线"}]}""")

        viewModel.loadRoutes(5)
        // routesLoading is set synchronously, before the reply arrives.
        assertTrue(viewModel.uiState.value.routesLoading)
        waitOnMain { viewModel.uiState.value.routesLoaded }
        assertEquals(5, viewModel.uiState.value.routesCountyId)
        assertEquals(1, viewModel.uiState.value.routes.size)
        // The county passed to loadRoutes is sent as county_id and kept as routesCountyId.
        assertEquals("5", net.seen(ROUTES).single().field("county_id"))

        // County 0 clears the routes at once, without a request. That is why the state is read
        // without waiting and why the request count stays at 1.
        viewModel.loadRoutes(0)
        val state = viewModel.uiState.value
        assertTrue(state.routes.isEmpty())
        assertEquals(0, state.routesCountyId)
        assertFalse(state.routesLoaded)
        assertEquals(1, net.seen(ROUTES).size)
    }

    @Test
    fun blankPersonSearchClearsThePeopleWithoutARequest() {
        // A blank keyword empties people and sets peopleComplete to -1 without contacting the
        // server.
        viewModel.loadPeople(4, " ")
        assertTrue(viewModel.uiState.value.people.isEmpty())
        assertEquals(-1, viewModel.uiState.value.peopleComplete)
        assertTrue(net.requests.isEmpty())
    }

    @Test
    fun savedOrgStoresTheReportCodeInTheSessionAndClosesTheForm() {
        // The reset leaves commonBean empty, so the save below is the only thing that can set it.
        AdventureReportingSessionManager.resetSession(1)
        // The reply's message is empty, yet the event asserted below carries 保存成功.
        net.reply(SAVE_ORG, """{"code":200,"message":"","data":{"code":"R7"}}""")

        viewModel.saveOrg(orgRequest())
        var saved: ReportingFormEvent? = null
        waitOnMain { saved = viewModel.resultEvents.pending(); saved != null }

        assertEquals(ReportingFormEvent.OrgSaved, saved)
        assertEquals("R7", AdventureReportingSessionManager.commonBean?.code)
        assertEquals("保存成功", viewModel.events.pending())
        assertEquals("户外学校", net.seen(SAVE_ORG).single().field("institution"))
    }

    @Test
    fun savedOrgWithoutAReportCodeCountsAsAFailure() {
        AdventureReportingSessionManager.resetSession(1)
        // The reply succeeds with code 200 but returns an empty report code, which the view model
        // is expected to treat as a failed save.
        net.reply(SAVE_ORG, """{"code":200,"message":"ok","data":{"code":""}}""")

        viewModel.saveOrg(orgRequest())
        waitOnMain { net.seen(SAVE_ORG).isNotEmpty() && !viewModel.loadingStateFlow.value }

        assertEquals("保存失败，接口未返回报备编号", viewModel.events.pending())
        assertNull(viewModel.resultEvents.pending())
        // commonBean is still empty after the reset, because a failed save leaves it unset.
        assertNull(AdventureReportingSessionManager.commonBean)
    }

    /**
     * The third argument, 户外学校, is the one sent as the institution field.
     */
    private fun orgRequest() = ReportingOrgSaveRequest(1, "R7", "户外学校", "91110000", "北京", "培训", "", "", 0)

    private companion object {
        const val SAVE_ORG = "api/v4/adventureSaveInst3"
        const val SUBMIT = "api/v4/submitApply"
        const val ROUTES = "api/v4/getAdventureRoute"
    }
}
