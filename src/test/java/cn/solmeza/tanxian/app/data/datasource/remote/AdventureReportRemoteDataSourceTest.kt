/*
 * Drives AdventureReportRemoteDataSource, and the repository over it, against DataTestNetwork. It
 * checks how reply envelopes become NetworkResult values and which form field names each request
 * posts.
 */
package cn.solmeza.tanxian.app.data.datasource.remote

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import cn.solmeza.tanxian.app.data.DataTestNetwork
import cn.solmeza.tanxian.app.data.model.ReportingOrgSaveRequest
import cn.solmeza.tanxian.app.data.repository.AdventureReportRepository
import cn.solmeza.tanxian.baselib.network.NetworkResult
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdventureReportRemoteDataSourceTest {
    /**
     * JUnit makes a new instance per test, so each test has its own server, stopped in stop().
     */
    private val net = DataTestNetwork(ApplicationProvider.getApplicationContext())
    private val dataSource = AdventureReportRemoteDataSource(net.api, net.executor)

    @After
    fun stop() = net.close()

    @Test
    fun draftCountComesFromTheDraftListAndAnErrorEnvelopeIsAFailure() = runBlocking {
        val repository = AdventureReportRepository(dataSource)
        net.reply("api/v4/draftList", """{"code":200,"message":"ok","data":{"count":3,"list":[]}}""")
        // The count is read from data.count of the draft list reply, here 3.
        assertEquals(3, (repository.fetchDraftCount() as NetworkResult.Success).data)

        net.reply("api/v4/draftList", """{"code":403,"message":"请先实名认证"}""")
        // A 403 envelope, though served over HTTP 200, becomes a Failure carrying the envelope's
        // code and message.
        val failure = repository.fetchDraftCount() as NetworkResult.Failure
        assertEquals(403, failure.code)
        assertEquals("请先实名认证", failure.message)
    }

    @Test
    fun deleteDraftAndPersonnelListPostTheServiceFields() = runBlocking {
        net.reply("api/v4/draftDel", """{"code":200,"message":"已删除"}""")
            .reply("api/v4/personList3", """{"code":200,"message":"ok","data":{}}""")

        assertEquals("已删除", (dataSource.deleteDraft(12) as NetworkResult.Success).message)
        // The result is not checked; only the posted fields matter here.
        dataSource.getReportingPersonnelList(type = 2, reportId = "R100")

        // The Int id 12 goes out as the text "12".
        assertEquals("12", net.seen("api/v4/draftDel").single().field("id"))
        val personnel = net.seen("api/v4/personList3").single()
        // type is posted as cate and reportId as code, and the id field is still sent when no id
        // is given.
        assertEquals("2", personnel.field("cate"))
        assertEquals("R100", personnel.field("code"))
        assertEquals("", personnel.field("id"))
    }

    @Test
    fun saveReportingOrgSpreadsTheRequestIntoFormFields() = runBlocking {
        net.reply("api/v4/adventureSaveInst3", """{"code":200,"message":"保存成功","data":{}}""")

        val result = dataSource.saveReportingOrg(
            ReportingOrgSaveRequest(
                cate = 3, code = "R100", institutionName = "山地救援队", creditCode = "91X",
                address = "成都", business = "救援", declaration = "d", institutionImg = "i.png", pledgeId = 5,
            )
        )

        assertEquals("保存成功", (result as NetworkResult.Success).message)
        val sent = net.seen("api/v4/adventureSaveInst3").single()
        // Field names differ from the request's properties: institutionName goes out as
        // institution, creditCode as credit_code and pledgeId as pledge_id.
        assertEquals("山地救援队", sent.field("institution"))
        assertEquals("91X", sent.field("credit_code"))
        assertEquals("5", sent.field("pledge_id"))
        assertEquals("3", sent.field("cate"))
    }
}
