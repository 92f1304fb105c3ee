/*
 * Opens CommonWebViewActivity the way the app does and checks what it loads and shows. One test
 * follows the login screen's agreement span into the web view and compares the loaded URL with the
 * tanxian.api.baseUrl system property. The other checks the title fallback from onReceivedTitle,
 * and that a missing url extra finishes the screen with a toast.
 */
package cn.solmeza.tanxian.app.ui.activity

import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.StubBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The web view that the app's links open. */
@RunWith(RobolectricTestRunner::class)
class CommonWebViewActivityTest {
    @Before
    fun backend() = StubBackend.ensureStarted()

    private fun texts(activity: CommonWebViewActivity) = StubBackend.texts(activity)

    @Test
    fun theLoginScreensServiceAgreementLinkOpensThatPageInTheWebView() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val agreement = login.binding.tvAgreement.text as Spanned
        // The span is looked up at the first character of the agreement's bracketed name, so only
        // that link's ClickableSpan is clicked.
        val start = agreement.indexOf("《用户服务协议》")
        agreement.getSpans(start, start + 1, ClickableSpan::class.java).single().onClick(login.binding.tvAgreement)
        val intent = shadowOf(login.application).nextStartedActivity

        val web = Robolectric.buildActivity(CommonWebViewActivity::class.java, intent).setup().get()

        assertEquals(System.getProperty("tanxian.api.baseUrl") + "page/article.html?id=1", shadowOf(web.binding.webView).lastLoadedUrl)
        assertTrue("用户服务协议" in texts(web))
    }

    @Test
    fun withoutATitleThePageTitleIsShownAndWithoutAUrlTheScreenCloses() {
        val open = Intent(RuntimeEnvironment.getApplication(), CommonWebViewActivity::class.java)
        // A copy of open gets the url, which leaves open itself without one for the second case.
        val web = Robolectric.buildActivity(CommonWebViewActivity::class.java, Intent(open).putExtra("url", "http://127.0.0.1:18089/x"))
            .setup().get()
        // Invoked directly to simulate the page reporting its title.
        shadowOf(web.binding.webView).webChromeClient.onReceivedTitle(web.binding.webView, "页面标题")
        assertTrue("页面标题" in texts(web))

        // This is the same Intent without the url extra.
        val empty = Robolectric.buildActivity(CommonWebViewActivity::class.java, open).setup().get()
        assertTrue(empty.isFinishing)
        assertEquals("链接地址为空", ShadowToast.getTextOfLatestToast())
    }
}
