/*
 * Exercises NetworkCallExecutor against a ScriptedServer on localhost: retries on retryable
 * statuses, immediate failure on others, token refresh through CoordinatedAuthFailureHandler, the
 * cache wrapped around executor calls, waiting for connectivity, and the file downloader. Tests
 * that use the server queue its answers first and then build a TestNetwork from testConfig. The
 * header provider reads the current token on every request, so server.authorizations shows which
 * token each attempt carried. The server is closed after each test.
 */
package cn.solmeza.tanxian.baselib.network

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import cn.solmeza.tanxian.baselib.network.auth.AuthFailureResult
import cn.solmeza.tanxian.baselib.network.auth.CoordinatedAuthFailureHandler
import cn.solmeza.tanxian.baselib.network.cache.CacheSource
import cn.solmeza.tanxian.baselib.network.cache.GsonNetworkCacheSerializer
import cn.solmeza.tanxian.baselib.network.cache.NetworkCachePolicy
import cn.solmeza.tanxian.baselib.network.cache.cachedCall
import cn.solmeza.tanxian.baselib.network.connectivity.NetworkConnectivityObserver
import cn.solmeza.tanxian.baselib.network.connectivity.NetworkSnapshot
import cn.solmeza.tanxian.baselib.network.connectivity.NetworkType
import cn.solmeza.tanxian.baselib.network.connectivity.awaitAvailable
import cn.solmeza.tanxian.baselib.network.download.DownloadRequest
import cn.solmeza.tanxian.baselib.network.retry.RetryPolicy
import java.io.File
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkCallExecutorTest {
    private val context: Application = ApplicationProvider.getApplicationContext()
    private val server = ScriptedServer()
    /**
     * A successful envelope; execute unwraps data into a Profile whose name is summit.
     */
    private val ok = """{"code":200,"message":"ok","data":{"name":"summit"}}"""

    @After
    fun stop() = server.close()

    /** Loads the profile through the executor, cached the way the app's repositories do it. */
    private suspend fun TestNetwork.cachedProfile(policy: NetworkCachePolicy) = cachedCall(
        key = "profile",
        policy = policy,
        store = config.cacheStore,
        serializer = GsonNetworkCacheSerializer(config.gson, Profile::class.java),
        isNetworkAvailable = { true },
    ) {
        // A Success with null data and a Failure both become exceptions, which is how cachedCall
        // learns that the remote load failed and may fall back to a stored copy.
        when (val result = executor.execute { api.profile() }) {
            is NetworkResult.Success -> result.data ?: error("empty")
            is NetworkResult.Failure -> error(result.message)
        }
    }

    @Test
    fun retriesServerErrorsThenCachesAndFallsBackWhenServerFails() = runBlocking {
        // The default test policy allows 2 retries with a 10 ms initial delay, exactly enough to
        // reach the 200.
        server.answer(503, "").answer(502, "").answer(200, ok)
        val network = TestNetwork(context, testConfig(context, server.baseUrl, { "t1" }))

        val first = network.cachedProfile(NetworkCachePolicy())
        assertEquals(CacheSource.REMOTE, first.source)
        assertEquals("summit", first.data.name)
        // two retryable failures, then the answer; each attempt carried the provider's header
        assertEquals(3, server.hits)
        assertEquals("app t1", server.authorizations.last())

        // Only this 500 is queued, and the server repeats its last answer, so every retry of this
        // call also sees 500.
        server.answer(500, "")
        val second = network.cachedProfile(NetworkCachePolicy())
        // The copy stored by the first call answers instead, marked stale and as an error
        // fallback.
        assertEquals(CacheSource.ERROR_FALLBACK, second.source)
        assertTrue(second.stale)
        assertEquals("summit", second.data.name)
    }

    @Test
    fun nonRetryableStatusFailsAtOnce() = runBlocking {
        server.answer(404, """{"code":404,"message":"no such route"}""")
        val network = TestNetwork(context, testConfig(context, server.baseUrl, { "t1" }))

        val result = network.executor.execute { network.api.profile() }

        // One hit even though maxRetries is 2: a 404 is not retried.
        assertEquals(1, server.hits)
        assertEquals(404, (result as NetworkResult.Failure).code)
        // The message is the executor's own text with the status in parentheses, not the body's no
        // such route.
        assertEquals("服务器异常(404)", result.message)
    }

    @Test
    fun expiredAuthRefreshesOnceAndRetriesWithNewToken() = runBlocking {
        // The lambdas capture token and refreshes, so the refresh callback can swap the token that
        // the header provider sends next.
        var token = "old"
        var refreshes = 0
        val handler = CoordinatedAuthFailureHandler({ token }) { _, _ ->
            refreshes++
            token = "new"
            AuthFailureResult(handled = true, retryRequest = true)
        }
        server.answer(401, "").answer(200, ok)
        // RetryPolicy.NONE leaves the auth handler as the only source of a second attempt.
        val network = TestNetwork(context, testConfig(context, server.baseUrl, { token }, RetryPolicy.NONE, handler))

        val result = network.executor.execute { network.api.profile() }

        assertEquals("summit", (result as NetworkResult.Success).data?.name)
        assertEquals(1, refreshes)
        assertEquals(listOf("app old", "app new"), server.authorizations.toList())
    }

    @Test
    fun twoRequestsExpiredTogetherRefreshOnceAndBothRetryWithNewToken() = runBlocking {
        var token = "old"
        var refreshes = 0
        // keyReads counts reads of the key provider and serves below as the signal that both
        // failures have reached the handler.
        var keyReads = 0
        val handler = CoordinatedAuthFailureHandler({ keyReads++; token }) { _, _ ->
            refreshes++
            // the refresh takes until the other request's failure has come in too (at most 2 s)
            withTimeoutOrNull(2_000L) { while (keyReads < 2) delay(10L) }
            token = "new"
            AuthFailureResult(handled = true, retryRequest = true)
        }
        server.answer(401, "").answer(401, "").answer(200, ok)
        val network = TestNetwork(context, testConfig(context, server.baseUrl, { token }, RetryPolicy.NONE, handler))

        // Both calls run on runBlocking's single thread and interleave at suspension points, so
        // both can fail with the old token before the refresh finishes.
        val results = listOf(
            async { network.executor.execute { network.api.profile() } },
            async { network.executor.execute { network.api.profile() } },
        ).awaitAll()

        results.forEach { assertEquals("summit", (it as NetworkResult.Success).data?.name) }
        assertEquals(1, refreshes)
        // Both first attempts carried old, and both retries carried new after the single refresh.
        assertEquals(listOf("app old", "app old", "app new", "app new"), server.authorizations.toList())
    }

    @Test
    fun handlerWithoutKeyProviderRefreshesForEachLaterExpiry() = runBlocking {
        var token = "old"
        var refreshes = 0
        // This handler is built without a key provider, and the test expects every 401 to trigger
        // its own refresh.
        val handler = CoordinatedAuthFailureHandler { _, _ ->
            refreshes++
            token = "new$refreshes"
            AuthFailureResult(handled = true, retryRequest = true)
        }
        server.answer(401, "").answer(200, ok).answer(401, "").answer(200, ok)
        val network = TestNetwork(context, testConfig(context, server.baseUrl, { token }, RetryPolicy.NONE, handler))

        network.executor.execute { network.api.profile() }
        // the refreshed token expires too, later on
        val second = network.executor.execute { network.api.profile() }

        assertEquals("summit", (second as NetworkResult.Success).data?.name)
        assertEquals(2, refreshes)
        // old fails, refresh 1 sets new1 and the retry succeeds; on the second call new1 fails,
        // refresh 2 sets new2 and the retry succeeds.
        assertEquals(listOf("app old", "app new1", "app new1", "app new2"), server.authorizations.toList())
    }

    @Test
    fun waitingForTheNetworkReturnsOnceItConnects() = runBlocking {
        val offline = NetworkSnapshot(available = false, type = NetworkType.NONE, metered = false, validated = false)
        // A fake observer: the current snapshot is offline, and the stream turns online after 100
        // ms.
        val observer = object : NetworkConnectivityObserver {
            override fun getSnapshot() = offline
            override fun observe() = flow {
                emit(offline)
                delay(100L) // the phone joins a Wi-Fi network a moment later
                emit(NetworkSnapshot(available = true, type = NetworkType.WIFI, metered = false, validated = true))
            }
        }

        // awaitAvailable returns true once a snapshot with available = true arrives, here the
        // second one.
        assertTrue(observer.awaitAvailable())
    }

    @Test
    fun declinedAuthRefreshFailsWithServerMessage() = runBlocking {
        // The handler reports the failure as handled but leaves retryRequest at its default, so
        // the 401 comes back as a Failure.
        val handler = CoordinatedAuthFailureHandler({ "t1" }) { _, _ -> AuthFailureResult(handled = true) }
        server.answer(401, """{"code":401,"message":"token expired"}""")
        val network = TestNetwork(context, testConfig(context, server.baseUrl, { "t1" }, authFailureHandler = handler))

        val result = network.executor.execute { network.api.profile() }

        // One hit: this config keeps the default policy of 2 retries, yet that policy does not
        // retry the 401.
        assertEquals(1, server.hits)
        assertEquals(401, (result as NetworkResult.Failure).code)
        assertEquals("token expired", result.message)
    }

    @Test
    fun downloadWithoutOverwriteKeepsTheExistingFile() = runBlocking {
        server.answer(200, "new apk")
        val target = File(context.cacheDir, "update.apk").apply { writeText("old apk") }
        // Only the downloader is needed, so the runtime components are built directly from the
        // config.
        val downloader = NetworkRuntime.createComponents(context, testConfig(context, server.baseUrl, { "t1" })).fileDownloader

        val result = runCatching {
            downloader.download(DownloadRequest(url = server.baseUrl + "update.apk", targetFile = target, overwrite = false))
        }

        // With overwrite = false and an existing target, the download ends in
        // FileAlreadyExistsException and the old content stays on disk.
        assertTrue(result.exceptionOrNull() is FileAlreadyExistsException)
        assertEquals("old apk", target.readText())
    }

    @Test
    fun freshCacheAnswersFirstUntilItExpires() = runBlocking {
        server.answer(200, ok)
        val network = TestNetwork(context, testConfig(context, server.baseUrl, { "t1" }))
        val policy = NetworkCachePolicy(cacheTtlMillis = 300L, returnCacheFirst = true)

        network.cachedProfile(policy)
        // Within the 300 ms TTL the second call is answered from memory and never reaches the
        // server.
        assertEquals(CacheSource.MEMORY, network.cachedProfile(policy).source)
        assertEquals(1, server.hits)

        // 400 ms outlasts the TTL, so the next call goes remote, where the server repeats its 200.
        Thread.sleep(400L)
        assertEquals(CacheSource.REMOTE, network.cachedProfile(policy).source)
        assertEquals(2, server.hits)
    }
}
