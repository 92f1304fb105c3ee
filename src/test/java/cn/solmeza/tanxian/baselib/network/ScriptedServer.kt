package cn.solmeza.tanxian.baselib.network

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.CopyOnWriteArrayList

/**
 * HTTP server on 127.0.0.1 that answers each request with the next scripted (status, body); once
 * the script is used up it repeats the last answer. Records the Authorization header of each hit.
 */
class ScriptedServer : AutoCloseable {
    private val script = ConcurrentLinkedQueue<Pair<Int, String>>()
    @Volatile private var last: Pair<Int, String> = 200 to "{}"
    val authorizations = CopyOnWriteArrayList<String?>()
    val hits: Int get() = authorizations.size

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            authorizations += exchange.requestHeaders.getFirst("Authorization")
            val (status, body) = script.poll()?.also { last = it } ?: last
            val bytes = body.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        start()
    }

    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}/"

    fun answer(status: Int, body: String): ScriptedServer = apply { script += status to body }

    override fun close() = server.stop(0)
}
