package cn.solmeza.tanxian.app.ui.activity

import android.content.Intent
import cn.solmeza.tanxian.app.StubBackend
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The main host's push entry. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Before
    fun backend() = StubBackend.ensureStarted()

    @Test
    fun aPushWithALinkOpensItInTheWebView() {
        val push = Intent(MainActivity.ACTION_OPEN_GETUI_PUSH).setClassName(
            "cn.solmeza.tanxian.app", MainActivity::class.java.name,
        ).putExtra("payload_url", "http://127.0.0.1:18089/page/news.html?id=3")
        val main = Robolectric.buildActivity(MainActivity::class.java, push).setup().get()

        val started = generateSequence { shadowOf(main.application).nextStartedActivity }.toList()
        val web = started.single { it.component?.className == CommonWebViewActivity::class.java.name }
        assertEquals("http://127.0.0.1:18089/page/news.html?id=3", web.getStringExtra("url"))
    }
}
