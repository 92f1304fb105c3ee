/*
 * Runs the road-book sync processor end to end against a real store, repository, upload
 * coordinator and OSS repository, all talking to one scripted test network. A route is saved at
 * local state 1, and synchronize is called to accept states 1 or 2 and to require state 2 before
 * uploading. The reply from the upload endpoint then decides the outcome. On success the route is
 * kept, because deleteAfterConfirm is false, and ends at state 0 with uploaded = 1. On failure it
 * ends at state 0 with uploaded = 0. The tests also inspect the form fields sent with the upload.
 */
package cn.solmeza.tanxian.app.feature.roadbook

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import cn.solmeza.tanxian.app.data.DataTestNetwork
import cn.solmeza.tanxian.app.data.datasource.local.AppTokenLocalDataSource
import cn.solmeza.tanxian.app.data.datasource.local.RoadBookLocalRouteStore
import cn.solmeza.tanxian.app.data.datasource.local.UserSessionLocalDataSource
import cn.solmeza.tanxian.app.data.datasource.remote.AuthRemoteDataSource
import cn.solmeza.tanxian.app.data.datasource.remote.OssUploadRemoteDataSource
import cn.solmeza.tanxian.app.data.datasource.remote.RoadBookRemoteDataSource
import cn.solmeza.tanxian.app.data.model.LoginSessionBean
import cn.solmeza.tanxian.app.data.model.RoadBookLocalRouteBean
import cn.solmeza.tanxian.app.data.repository.AppTokenRepository
import cn.solmeza.tanxian.app.data.repository.OssUploadRepository
import cn.solmeza.tanxian.app.data.repository.RoadBookRepository
import cn.solmeza.tanxian.app.manager.SessionManager
import cn.solmeza.tanxian.baselib.storage.preference.SharedPreferenceStore
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The auto-upload job (state 1 -> 2 -> upload -> confirmed) through the real store, repository and coordinator. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RoadBookLocalRouteSyncProcessorTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val gson = Gson()
    /**
     * One network is shared by every data source below and closed after each test.
     */
    private val net = DataTestNetwork(context)
    /**
     * The session logs in as uid 42 so the store and repository act for that owner.
     */
    private val session = SessionManager(
        UserSessionLocalDataSource(SharedPreferenceStore(context, "auth"), SharedPreferenceStore(context, "profile"))
    ).apply {
        updateFromLogin(
            LoginSessionBean(
                uid = 42, memberCate = 1, memberNo = "M42", realName = "", nickname = "zs", avatar = "",
                phone = "", momentId = "", loginToken = "abc", loginExpire = 3600L, ryToken = "",
                inviteCode = "", rescuer = 0, authReal = 1, authLeader = 7,
            ),
            userInfo = null
        )
    }
    private val store = RoadBookLocalRouteStore(context, SharedPreferenceStore(context, "routes"), session, gson)
    /**
     * The repository and processor share this store and session, so the states the processor
     * writes are the ones the test reads back.
     */
    private val repository = RoadBookRepository(
        RoadBookRemoteDataSource(net.api, net.executor),
        AppTokenRepository(AppTokenLocalDataSource(SharedPreferenceStore(context, "tokens")), AuthRemoteDataSource(net.api, net.executor)),
        session,
        store
    )
    /**
     * The store and repository are passed both directly and inside the coordinator, so uploads and
     * state changes act on the same route data.
     */
    private val processor = RoadBookLocalRouteSyncProcessor(
        store,
        RoadBookLocalRouteUploadCoordinator(
            repository,
            OssUploadRepository(context, OssUploadRemoteDataSource(net.api, net.executor), session, gson),
            gson
        ),
        repository,
        session
    )

    @After
    fun stop() = net.close()

    /**
     * Saves route "r1" at state 1 with POINTS as its track.
     */
    private fun saveQueuedRoute() {
        store.updateRoute(
            RoadBookLocalRouteBean(
                mainId = "r1", title = "雪山", cateName = "徒步", cate = 2, difficulty = "", startLong = 104.0,
                startLat = 30.6, startTime = 1_700_000_000L, endLong = 104.1, endLat = 30.7, endTime = 1_700_003_600L,
                mileage = 1.5f, rise = "12", points = POINTS, duration = "3600", type = 0,
                localUploadState = 1,
            )
        )
    }

    /**
     * runBlocking lets the tests call the suspend function directly. Allowing states 1 and 2
     * admits the freshly queued route.
     */
    private fun sync() = runBlocking {
        processor.synchronize(
            localOwnerUid = 42, localMainId = "r1", allowedLocalStates = setOf(1, 2), requiredLocalState = 2,
            sourceTag = "record_auto", deleteAfterConfirm = false
        )
    }

    @Test
    fun queuedRouteIsUploadedConfirmedAndKeptAsUploaded() {
        saveQueuedRoute()
        // Only the upload path is scripted. The reply's message "ok" must come back inside the
        // confirmed outcome.
        net.reply(UPLOAD, """{"code":200,"message":"ok","data":"99"}""")

        val outcome = sync()

        // RemoteConfirmed carries the server message, so data class equality checks it too.
        assertEquals(RoadBookLocalRouteSyncOutcome.RemoteConfirmed("ok"), outcome)
        val sent = net.seen(UPLOAD).single()
        assertEquals("雪山", sent.field("title"))
        // The route was saved with difficulty "" and type 0, yet "111" and "1" are sent, so these
        // fields are set on the way out rather than copied.
        assertEquals("111", sent.field("difficulty"))
        assertEquals("1", sent.field("type"))
        val points = sent.field("points").orEmpty()
        // The points are rewritten: lat 30.6 goes out as the string "30.60000" with five decimals,
        // and the note text "看日出" is kept.
        assertTrue(points, points.contains("\"lat\":\"30.60000\"") && points.contains("\"text\":\"看日出\""))
        val kept = store.findLocalRouteForUser(42, "r1")!!
        // The state returns to 0 while uploaded becomes 1, and the route is still found because it
        // was not deleted.
        assertEquals(0, kept.localUploadState)
        assertEquals(1, kept.uploaded)
    }

    @Test
    fun failedUploadPutsRouteBackToLocal() {
        saveQueuedRoute()
        // A code 500 envelope with no data field.
        net.reply(UPLOAD, """{"code":500,"message":"服务器繁忙"}""")

        val outcome = sync()

        // The message prints the actual outcome if it is not Failed.
        assertTrue(outcome.toString(), outcome is RoadBookLocalRouteSyncOutcome.Failed)
        // After a failed upload both the state and the uploaded flag are back to 0, as before any
        // upload.
        assertEquals(0, store.findLocalRouteForUser(42, "r1")!!.localUploadState)
        assertEquals(0, store.findLocalRouteForUser(42, "r1")!!.uploaded)
    }

    private companion object {
        const val UPLOAD = "api/v3/route_upload_1"
        /**
         * Numeric lat and lng with one note, so the test can check how both are rewritten.
         */
        const val POINTS = """[{"lat":30.6,"lng":104.0,"altitude":500,"mark_time":1700000000,"note":[{"text":"看日出"}]}]"""
    }
}
