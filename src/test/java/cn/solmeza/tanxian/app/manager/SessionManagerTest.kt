/*
 * Exercises SessionManager over real SharedPreferenceStores. newManager builds a fresh instance on
 * the same two files, which stands in for the next app start. A login is stored and restored by
 * such an instance. expireSession clears storage and emits one invalidation event, which stays
 * until cleared. A blank token counts as logged out.
 */
package cn.solmeza.tanxian.app.manager

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import cn.solmeza.tanxian.app.data.datasource.local.UserSessionLocalDataSource
import cn.solmeza.tanxian.app.data.model.LoginSessionBean
import cn.solmeza.tanxian.baselib.storage.preference.SharedPreferenceStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SessionManagerTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    private fun newManager() = SessionManager(
        UserSessionLocalDataSource(
            SharedPreferenceStore(context, "session_auth"),
            SharedPreferenceStore(context, "session_profile"),
        ),
    )

    /**
     * Only the token varies between tests.
     */
    private fun login(token: String) = LoginSessionBean(
        uid = 42, memberCate = 1, memberNo = "M42", realName = "张三", nickname = "zs", avatar = "",
        phone = "13800000000", momentId = "", loginToken = token, loginExpire = 3600L, ryToken = "",
        inviteCode = "", rescuer = 0, authReal = 1, authLeader = 7,
    )

    @Test
    fun loginIsPersistedAndReadBackBySessionOfNextStart() {
        newManager().updateFromLogin(login("abc"), userInfo = null)

        val restored = newManager()
        assertTrue(restored.isLoggedIn)
        // The header is the scheme prefix, a space, then the token.
        assertEquals("ChinaCAA abc", restored.authorizationHeader)
        assertEquals(42, restored.currentUserId())
        assertEquals(7, restored.getAuthLeader())
    }

    @Test
    fun expiringALiveSessionClearsItAndEmitsOneInvalidation() {
        val manager = newManager()
        manager.updateFromLogin(login("abc"), userInfo = null)

        manager.expireSession()
        assertFalse(manager.isLoggedIn)
        assertEquals(SessionInvalidationReason.AUTH_EXPIRED, manager.sessionInvalidation.value?.reason)
        // A new manager reading the same files is also logged out, so the expiry reached storage.
        assertFalse(newManager().isLoggedIn)

        manager.clearInvalidationEvent()
        // The session is already gone, so expiring again after clearing the event must emit
        // nothing.
        manager.expireSession()
        assertNull("an already cleared session emits nothing", manager.sessionInvalidation.value)
    }

    @Test
    fun blankTokenCountsAsLoggedOut() {
        val manager = newManager()
        // Two spaces form a blank token: treated as no login, with a null header rather than the
        // prefix followed by blanks.
        manager.updateFromLogin(login("  "), userInfo = null)
        assertFalse(manager.isLoggedIn)
        assertNull(manager.authorizationHeader)
    }
}
