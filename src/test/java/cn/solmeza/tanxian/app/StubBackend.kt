package cn.solmeza.tanxian.app

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.FileProvider
import cn.solmeza.tanxian.app.ui.activity.LoginActivity
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.HttpURLConnection
import java.net.Socket
import java.net.URI
import java.net.URL
import java.net.URLEncoder
import java.time.Duration

/**
 * The backend stand-in (stubs/backend/server.py) on the port that surefire's tanxian.api.baseUrl names, started once
 * per test JVM, plus the waits of screen tests (real time for the HTTP calls, then the main looper) and the one way
 * in that they share: the app's own login screen with the SMS code that the stand-in prints to its log.
 */
object StubBackend {
    private val port = URI(System.getProperty("tanxian.api.baseUrl")).port

    fun ensureStarted() {
        // Each test has its own app data folder; FileProvider keeps the folders of the first test that used it.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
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

    /** A finger drags over a list's refresh layout from y [from] to [to] in 30 moves, a frame apart, and lets go. */
    fun drag(refresh: SmartRefreshLayout, from: Float, to: Float) {
        fun touch(action: Int, y: Float) =
            refresh.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, refresh.width / 2f, y, 0))
        touch(MotionEvent.ACTION_DOWN, from)
        for (step in 1..30) {
            touch(MotionEvent.ACTION_MOVE, from + (to - from) * step / 30)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        }
        touch(MotionEvent.ACTION_UP, to)
    }

    fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private var last = System.nanoTime() % 100_000_000

    /** A number no other test uses, so the backend makes a new member. */
    fun newPhone() = "139%08d".format(++last % 100_000_000)

    /** The SMS codes that the stand-in printed for [phone] and [purpose], oldest first. */
    fun smsCodes(phone: String, purpose: String = "login"): List<String> =
        Regex("SMS code for $phone \\($purpose\\): (\\d{6})")
            .findAll(runCatching { File("target/test-backend.log").readText() }.getOrDefault(""))
            .map { it.groupValues[1] }.toList()

    /** Logs [phone] in the way a user does on the login screen; returns the (finished) screen. */
    fun logIn(phone: String = newPhone(), inviteCode: String = ""): LoginActivity {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val before = smsCodes(phone).size
        login.binding.etPhone.setText(phone)
        // A user taps again when a request could not connect (the first one after a test class change sometimes cannot).
        repeat(3) {
            if (smsCodes(phone).size > before) return@repeat
            ShadowToast.reset()
            login.binding.tvSendCode.performClick()
            waitFor { smsCodes(phone).size > before || ShadowToast.getTextOfLatestToast() != null }
        }
        check(smsCodes(phone).size > before) { "no SMS code for $phone: toast ${ShadowToast.getTextOfLatestToast()}" }
        login.binding.etCode.setText(smsCodes(phone).last())
        login.binding.etAuthCode.setText(inviteCode)
        login.binding.cbAgreement.isChecked = true
        login.binding.tvLogin.performClick()
        waitFor { login.isFinishing }
        check(login.sessionManager.sessionSnapshot.isLoggedIn) { "login of $phone failed: ${ShadowToast.getTextOfLatestToast()}" }
        return login
    }

    /** Signs [phone] up straight at the stand-in, as the login screen's two calls do on another phone; returns its token. */
    fun session(phone: String, inviteCode: String = ""): String {
        val sent = smsCodes(phone).size
        post("member_center/v1/user/user_login_sms_send", "phone" to phone)
        waitFor { smsCodes(phone).size > sent }
        return post("member_center/v2/user/user_login_sms_login", "phone" to phone, "code" to smsCodes(phone).last(),
            "invite_code" to inviteCode).get("login_token").asString
    }

    /** Posts a form straight to the stand-in; returns the reply's data (an empty object when it is not one). */
    fun post(path: String, vararg fields: Pair<String, String>): JsonObject {
        val conn = URL(System.getProperty("tanxian.api.baseUrl") + path).openConnection() as HttpURLConnection
        conn.requestMethod = "POST"
        conn.doOutput = true
        conn.outputStream.use { out ->
            out.write(fields.joinToString("&") { (k, v) -> k + "=" + URLEncoder.encode(v, "UTF-8") }.toByteArray())
        }
        val reply = JsonParser.parseString(conn.inputStream.use { it.readBytes().toString(Charsets.UTF_8) }).asJsonObject
        check(reply.get("code").asInt == 200) { "$path: $reply" }
        return reply.get("data").takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
    }
}
