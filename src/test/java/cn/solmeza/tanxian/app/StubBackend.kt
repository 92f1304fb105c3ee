package cn.solmeza.tanxian.app

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.Socket
import java.net.URI
import java.time.Duration

/**
 * The backend stand-in (stubs/backend/server.py) on the port that surefire's tanxian.api.baseUrl names, started once
 * per test JVM, plus the waits of screen tests: real time for the HTTP calls, then the main looper.
 */
object StubBackend {
    private val port = URI(System.getProperty("tanxian.api.baseUrl")).port

    fun ensureStarted() {
        if (listening()) return
        val server = ProcessBuilder("python3", "stubs/backend/server.py", "--port", port.toString())
            .redirectOutput(File("target/test-backend.log")).redirectErrorStream(true).start()
        Runtime.getRuntime().addShutdownHook(Thread { server.destroy() })
        repeat(100) { if (listening()) return else Thread.sleep(100) }
        error("backend stand-in did not start")
    }

    private fun listening() = runCatching { Socket("127.0.0.1", port).close() }.isSuccess

    /** Lets the app run until [done] holds (at most about 10 s). */
    fun waitFor(done: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            if (done()) return
            Thread.sleep(100)
        }
    }

    fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
