/*
 * Gives data-layer tests a real HTTP round trip: an in-process server logs every request and
 * answers from a per-path table that reply() fills, while api and executor are built against its
 * address. A test sets replies, calls through the app's code, then checks what was posted with
 * seen(). The server runs until close().
 */
package cn.solmeza.tanxian.app.data

import android.content.Context
import cn.solmeza.tanxian.app.data.api.AppApiService
import cn.solmeza.tanxian.baselib.network.NetworkCallExecutor
import cn.solmeza.tanxian.baselib.network.NetworkConfig
import cn.solmeza.tanxian.baselib.network.NetworkRuntime
import cn.solmeza.tanxian.baselib.network.RequestHeaderProvider
import cn.solmeza.tanxian.baselib.network.cache.MemoryNetworkCacheStore
import cn.solmeza.tanxian.baselib.network.monitor.StatsNetworkMonitor
import cn.solmeza.tanxian.baselib.network.retry.RetryPolicy
import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.Request

/** One request the server saw: its path (no leading slash) and its decoded form fields. */
data class SeenRequest(val path: String, val fields: Map<String, List<String>>) {
    /**
     * Returns only the first value of a repeated field, and null when the field was not sent.
     */
    fun field(name: String): String? = fields[name]?.firstOrNull()
}

/**
 * HTTP server on 127.0.0.1 answering each path with a fixed JSON body, plus the app's
 * AppApiService and NetworkCallExecutor wired to it the way baselib's NetworkRuntime wires them.
 */
class DataTestNetwork(context: Context) : AutoCloseable {
    /**
     * The test thread writes this map and the server's own thread reads it, hence the concurrent
     * map.
     */
    private val replies = ConcurrentHashMap<String, String>()
    /**
     * Holds every request in arrival order; the server thread appends while the test reads.
     */
    val requests = CopyOnWriteArrayList<SeenRequest>()

    /**
     * Port 0 lets the system choose a free port, which is read back below to build baseUrl.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val path = exchange.requestURI.path.removePrefix("/")
            val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            // Splits the form body: "a=1&b" gives a to 1 and b to an empty value, and limit 2
            // keeps "x=y=z" as key x with value "y=z".
            val fields = body.split('&').filter { it.isNotEmpty() }.map { pair ->
                val (k, v) = (pair.split('=', limit = 2) + "").take(2)
                URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
            }.groupBy({ it.first }, { it.second })
            requests += SeenRequest(path, fields)
            // An unrouted path still gets HTTP 200, but with a 404 envelope, so the failure
            // surfaces through the app's envelope handling rather than the status line.
            val reply = (replies[path] ?: """{"code":404,"message":"no route $path"}""").toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, reply.size.toLong())
            exchange.responseBody.use { it.write(reply) }
        }
        start()
    }

    /**
     * No retries, so a failing call is not repeated and request counts in tests stay exact.
     */
    val config = NetworkConfig(
        baseUrl = "http://127.0.0.1:${server.address.port}/",
        retryPolicy = RetryPolicy(maxRetries = 0, initialDelayMillis = 1L),
        cacheStore = MemoryNetworkCacheStore(),
        networkMonitor = StatsNetworkMonitor(),
        headerProvider = object : RequestHeaderProvider {
            override fun provideHeaders(context: Context, original: Request) = emptyMap<String, String>()
        },
        gson = Gson(),
    )
    private val components = NetworkRuntime.createComponents(context, config)
    val api: AppApiService = components.retrofit.create(AppApiService::class.java)
    val executor = NetworkCallExecutor(config, components.connectivityObserver)

    /**
     * Returns this so replies chain; a later reply for the same path replaces the earlier one.
     */
    fun reply(path: String, json: String) = apply { replies[path] = json }

    fun seen(path: String): List<SeenRequest> = requests.filter { it.path == path }

    override fun close() = server.stop(0)
}
