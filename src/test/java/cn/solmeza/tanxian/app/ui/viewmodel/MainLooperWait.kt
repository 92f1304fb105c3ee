package cn.solmeza.tanxian.app.ui.viewmodel

import android.os.Looper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.robolectric.Shadows.shadowOf

/**
 * Viewmodel coroutines resume on the main looper, which Robolectric runs on the test thread:
 * run its queued work until [done] holds (the HTTP server answers on its own threads).
 */
fun waitOnMain(timeoutMillis: Long = 5_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMillis
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        check(System.currentTimeMillis() < end) { "viewmodel work did not finish in time" }
        Thread.sleep(5)
    }
}

/** The event waiting in a single-event flow, or null when none was sent. */
fun <T> Flow<T>.pending(): T? = runBlocking { withTimeoutOrNull(200) { first() } }
