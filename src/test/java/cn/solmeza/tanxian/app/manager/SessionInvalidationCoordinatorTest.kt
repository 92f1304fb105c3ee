/*
 * Checks how SessionInvalidationCoordinator turns an invalidation from a real SessionManager into
 * a jump to LoginActivity through the real AppRouter. After start(), an expiry while a screen is
 * resumed starts login at once with a clear-task flag and a toast. With no screen in front, the
 * event stays in sessionInvalidation until the next screen resumes. handleInvalidation can also be
 * called directly. A manual logout then redirects with no toast, and a LoginActivity consumes the
 * event without navigating. Each handled event is cleared.
 */
package cn.solmeza.tanxian.app.manager

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.data.datasource.local.UserSessionLocalDataSource
import cn.solmeza.tanxian.app.data.model.LoginSessionBean
import cn.solmeza.tanxian.app.router.AppRouter
import cn.solmeza.tanxian.app.ui.activity.LoginActivity
import cn.solmeza.tanxian.baselib.storage.preference.SharedPreferenceStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** A lost session sends the user to the login screen, through the real SessionManager and AppRouter. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SessionInvalidationCoordinatorTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val session = SessionManager(
        UserSessionLocalDataSource(SharedPreferenceStore(context, "auth"), SharedPreferenceStore(context, "profile"))
    ).apply {
        // Logs in as uid 42 so expireSession has a live session to end.
        updateFromLogin(
            LoginSessionBean(
                uid = 42, memberCate = 1, memberNo = "M42", realName = "", nickname = "zs", avatar = "",
                phone = "", momentId = "", loginToken = "abc", loginExpire = 3600L, ryToken = "",
                inviteCode = "", rescuer = 0, authReal = 1, authLeader = 7,
            ),
            userInfo = null
        )
    }
    private val coordinator = SessionInvalidationCoordinator(context, session, AppRouter(session))

    /**
     * Runs pending main-thread work so lifecycle callbacks and observers have acted before the
     * assertions.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Drains Robolectric's queue of started intents. Each call consumes them, so a later call sees
     * only new starts.
     */
    private fun startedActivities(): List<Intent> =
        generateSequence { shadowOf(context).nextStartedActivity }.toList()

    @Test
    fun expiredSessionSendsTheResumedScreenToLoginWithANotice() {
        // Started before the activity is built, so the coordinator sees that activity resume.
        coordinator.start()
        Robolectric.buildActivity(Activity::class.java).setup()
        idle()

        session.expireSession()
        idle()

        val login = startedActivities().single()
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        // The login intent must carry the clear-task extra and FLAG_ACTIVITY_CLEAR_TASK.
        assertTrue(login.getBooleanExtra("extra_clear_task_login", false))
        assertTrue(login.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertEquals(context.getString(R.string.login_expired), ShadowToast.getTextOfLatestToast())
        // The event is cleared once handled, so it is not delivered twice.
        assertNull("the event is consumed", session.sessionInvalidation.value)
    }

    @Test
    fun expiryWithNoScreenInFrontWaitsForTheNextResumedScreen() {
        coordinator.start()
        idle()
        // No activity was built in this test, so nothing is resumed when the session expires.
        session.expireSession()
        idle()
        assertTrue(startedActivities().isEmpty())
        // The event is kept for a later screen.
        assertNotNull(session.sessionInvalidation.value)

        // A newly resumed screen picks up the pending event.
        Robolectric.buildActivity(Activity::class.java).setup()
        idle()

        assertEquals(LoginActivity::class.java.name, startedActivities().single().component!!.className)
    }

    @Test
    fun manualLogoutRedirectsSilentlyAndTheLoginScreenConsumesWithoutNavigating() {
        // start() is not called here, so only the direct calls below act.
        val screen = Robolectric.buildActivity(Activity::class.java).setup().get()
        coordinator.handleInvalidation(screen, SessionInvalidationEvent(SessionInvalidationReason.MANUAL_LOGOUT))
        assertEquals(LoginActivity::class.java.name, startedActivities().single().component!!.className)
        assertEquals(0, ShadowToast.shownToastCount())

        session.expireSession()
        // Created but not set up; get() only returns the instance to pass as the current screen.
        val loginScreen = Robolectric.buildActivity(LoginActivity::class.java).get()
        coordinator.handleInvalidation(loginScreen, session.sessionInvalidation.value!!)
        // Already on the login screen, so nothing starts, yet the event is still consumed.
        assertTrue(startedActivities().isEmpty())
        assertNull(session.sessionInvalidation.value)
    }
}
