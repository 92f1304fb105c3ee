/*
 * Checks RoadBookAutoUploadManager.tryEnqueue against a real route store, session and the app's
 * WorkManager, with connectivity faked through Robolectric shadows. The route's local upload state
 * is checked first, so a busy or missing route fails even with no network. Next the network must
 * be validated, not merely connected. Only then is a unique work queued, tagged with the owner uid
 * and the route id. The session logs in as uid 42 while the fields are built, so the store files
 * routes under that owner.
 */
package cn.solmeza.tanxian.app.feature.roadbook

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import cn.solmeza.tanxian.app.StubBackend
import cn.solmeza.tanxian.app.data.datasource.local.RoadBookLocalRouteStore
import cn.solmeza.tanxian.app.data.datasource.local.UserSessionLocalDataSource
import cn.solmeza.tanxian.app.data.model.LoginSessionBean
import cn.solmeza.tanxian.app.data.model.RoadBookLocalRouteBean
import cn.solmeza.tanxian.app.manager.SessionManager
import cn.solmeza.tanxian.baselib.network.connectivity.DefaultNetworkConnectivityObserver
import cn.solmeza.tanxian.baselib.storage.preference.SharedPreferenceStore
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The auto-upload scheduling rules, with the app's WorkManager (the whole app, whose Application configures it). */
@RunWith(RobolectricTestRunner::class)
class RoadBookAutoUploadManagerTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Logging in during field setup makes uid 42 the current owner for both the store and the work
     * tags.
     */
    private val session = SessionManager(
        UserSessionLocalDataSource(SharedPreferenceStore(app, "rb_auth"), SharedPreferenceStore(app, "rb_profile"))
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
    /**
     * The store is given the session, so routes saved here belong to uid 42 and stateOf reads them
     * back under 42.
     */
    private val store = RoadBookLocalRouteStore(app, SharedPreferenceStore(app, "rb_routes"), session, Gson())
    private val manager = RoadBookAutoUploadManager(app, store, DefaultNetworkConnectivityObserver(app), session)

    /**
     * JUnit runs this before each test method, after the fields above are built.
     */
    @Before
    fun backend() = StubBackend.ensureStarted()

    /**
     * Replaces the active network's capabilities with exactly the ones given. With no arguments
     * the network has none and must count as offline.
     */
    private fun network(vararg capabilities: Int) {
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        // Capabilities are added one by one through the shadow, since NetworkCapabilities has no
        // public setter for them.
        capabilities.forEach { shadowOf(caps).addCapability(it) }
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    /**
     * Saves a route for the current user in which only mainId and localUploadState vary. In these
     * tests 0 is idle and 1 is already busy.
     */
    private fun saveRoute(mainId: String, state: Int) = store.updateRoute(
        RoadBookLocalRouteBean(
            mainId = mainId, title = "雪山", cateName = "徒步", cate = 2, difficulty = "", startLong = 104.0,
            startLat = 30.6, startTime = 1_700_000_000L, endLong = 104.1, endLat = 30.7, endTime = 1_700_003_600L,
            mileage = 1.5f, rise = "12", points = "[]", duration = "3600", type = 0,
            localUploadState = state,
        )
    )

    /**
     * Reads the route back under uid 42; !! fails the test if the route has disappeared.
     */
    private fun stateOf(mainId: String) = store.findLocalRouteForUser(42, mainId)!!.localUploadState

    @Test
    fun busyRouteFailsBeforeTheNetworkIsCheckedAndAnIdleOneWaitsForNetwork() = runBlocking {
        network()
        saveRoute("busy", 1)
        saveRoute("idle", 0)

        // State 1 gives the scheduler failure even though the network has no capabilities, so the
        // state check runs before the network check.
        assertEquals(RoadBookAutoUploadEnqueueResult.LOCAL_SCHEDULER_FAILED, manager.tryEnqueue("busy"))
        // An unknown mainId gives the same result as a busy route.
        assertEquals(RoadBookAutoUploadEnqueueResult.LOCAL_SCHEDULER_FAILED, manager.tryEnqueue("missing"))
        assertEquals(RoadBookAutoUploadEnqueueResult.LOCAL_NO_NETWORK, manager.tryEnqueue("idle"))
        // The idle route stays at 0 after the no-network result, so a refused enqueue does not
        // move the route to another state.
        assertEquals(0, stateOf("idle"))
    }

    @Test
    fun unvalidatedNetworkCountsAsNoNetwork() = runBlocking {
        // INTERNET without VALIDATED still counts as no network.
        network(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        saveRoute("idle", 0)

        assertEquals(RoadBookAutoUploadEnqueueResult.LOCAL_NO_NETWORK, manager.tryEnqueue("idle"))
    }

    @Test
    fun idleRouteOnAValidatedNetworkIsQueuedAsTheOwnersUniqueWork() = runBlocking {
        network(NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        saveRoute("r1", 0)

        assertEquals(RoadBookAutoUploadEnqueueResult.ENQUEUED, manager.tryEnqueue("r1"))

        // The unique work name is fixed; single() requires exactly one work under it.
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("road_book_record_auto_upload").get().single()
        // The tags name both the owner uid and the route id. The assertion message prints the
        // actual tags when it fails.
        assertTrue(work.tags.toString(), work.tags.containsAll(listOf("road_book_owner:42", "road_book_route:r1")))
    }
}
