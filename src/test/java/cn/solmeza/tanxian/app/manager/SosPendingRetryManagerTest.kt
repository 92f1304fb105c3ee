/*
 * Tests SosPendingRetryManager end to end. An SOS call saved in SosPendingRequestStore is resent
 * through the real remote source once the faked network reports internet. start() works in the
 * background, so each test polls with waitFor until the store or the recorded requests show the
 * expected state. Success removes the pending call. A server error leaves it retryable with
 * retryCount still 0. A call older than a day is never sent, and its retryCount reaches 3.
 */
package cn.solmeza.tanxian.app.manager

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.test.core.app.ApplicationProvider
import cn.solmeza.tanxian.app.data.DataTestNetwork
import cn.solmeza.tanxian.app.data.datasource.local.SosPendingRequestStore
import cn.solmeza.tanxian.app.data.datasource.local.UserSessionLocalDataSource
import cn.solmeza.tanxian.app.data.datasource.remote.OssUploadRemoteDataSource
import cn.solmeza.tanxian.app.data.datasource.remote.SosRescueRemoteDataSource
import cn.solmeza.tanxian.app.data.model.PendingSosRequestBean
import cn.solmeza.tanxian.app.data.repository.OssUploadRepository
import cn.solmeza.tanxian.baselib.network.connectivity.DefaultNetworkConnectivityObserver
import cn.solmeza.tanxian.baselib.storage.preference.SharedPreferenceStore
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The SOS call saved while offline is sent again by the retry manager, through the real store and remote source. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SosPendingRetryManagerTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val gson = Gson()
    private val net = DataTestNetwork(context)
    /**
     * The session is never logged in.
     */
    private val session = SessionManager(
        UserSessionLocalDataSource(SharedPreferenceStore(context, "auth"), SharedPreferenceStore(context, "profile"))
    )
    private val store = SosPendingRequestStore(context, gson)

    /**
     * Builds a new manager each time. The failure test starts a second one to get another attempt.
     */
    private fun newManager() = SosPendingRetryManager(
        store,
        SosRescueRemoteDataSource(net.api, net.executor, gson),
        OssUploadRepository(context, OssUploadRemoteDataSource(net.api, net.executor), session, gson),
        DefaultNetworkConnectivityObserver(context)
    )

    /**
     * Only INTERNET is set, not VALIDATED. Calls are still sent, so this manager does not require
     * a validated network.
     */
    @Before
    fun online() {
        val manager = context.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
    }

    @After
    fun stop() = net.close()

    /**
     * The arguments are positional: the first two values are sent as "lng" and "lat" in that
     * order. Retry count 0 and pending status mark the call as not yet tried.
     */
    private fun savePending(createTime: Long = System.currentTimeMillis()) = store.savePendingRequest(
        PendingSosRequestBean(
            "30.65", "104.06", "成都 青城山", "http://127.0.0.1/sos/a.m4a", "", createTime, 0,
            PendingSosRequestBean.STATUS_PENDING, PendingSosRequestBean.TYPE_SOS_CALL_V4
        )
    )

    /**
     * Polls every 50 ms for up to 10 s. check throws with "timed out", so a stuck manager fails
     * the test instead of hanging it.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(50)
        }
    }

    @Test
    fun pendingCallIsSentOnceOnlineAndThenForgotten() {
        savePending()
        net.reply(SOS_CALL, """{"code":200,"message":"ok","data":{"id":9}}""")

        newManager().start()
        // Waits both for the request and for the store to drop the call, so the assertions below
        // see the final state.
        waitFor { net.seen(SOS_CALL).isNotEmpty() && store.getPendingRequest() == null }

        val sent = net.seen(SOS_CALL).single()
        assertEquals("30.65", sent.field("lng"))
        assertEquals("104.06", sent.field("lat"))
        assertEquals("成都 青城山", sent.field("egy"))
        // The saved recording URL is sent as it is.
        assertEquals("the uploaded recording is reused", "http://127.0.0.1/sos/a.m4a", sent.field("eau"))
    }

    @Test
    fun failedResendKeepsTheCallRetryableForTheNextChance() {
        savePending()
        net.reply(SOS_CALL, """{"code":500,"message":"服务器繁忙"}""")

        newManager().start()
        // Waits until the failed send is recorded while the call is still pending, with retryCount
        // 0 and canRetry true.
        waitFor {
            net.seen(SOS_CALL).isNotEmpty() &&
                store.getPendingRequest()?.let { it.retryCount == 0 && PendingSosRequestBean.canRetry(it) } == true
        }

        // A success reply is queued, then a fresh manager gets the next chance.
        net.reply(SOS_CALL, """{"code":200,"message":"ok","data":{"id":9}}""")
        newManager().start()
        waitFor { store.getPendingRequest() == null }
        // At least the failed call and the successful one were recorded; extra attempts are
        // allowed.
        assertTrue(net.seen(SOS_CALL).size >= 2)
    }

    @Test
    fun callOlderThanADayIsNotSent() {
        // Created 25 hours ago, beyond one day.
        savePending(createTime = System.currentTimeMillis() - 25L * 60 * 60 * 1000)

        newManager().start()
        // The retryCount reaches 3 without any request being made.
        waitFor { store.getPendingRequest()?.retryCount == 3 }

        assertTrue(net.seen(SOS_CALL).isEmpty())
    }

    private companion object {
        const val SOS_CALL = "api/v4/sos_call"
    }
}
