/*
 * Sends the user to the login screen when SessionManager publishes a session invalidation event.
 * It registers itself for activity lifecycle callbacks to track the foreground activity, and
 * collects the invalidation StateFlow on the main dispatcher. An event that arrives with no
 * foreground activity stays in the StateFlow and is handled by onActivityResumed. Handling clears
 * the event, so it runs once. Repeated calls to start do nothing.
 */
package cn.solmeza.tanxian.app.manager

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.widget.Toast
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.router.AppNavigator
import cn.solmeza.tanxian.app.ui.activity.LoginActivity
import cn.solmeza.tanxian.app.ui.activity.SplashActivity
import cn.solmeza.tanxian.baselib.common.dispatcher.AppDispatchers
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@Singleton
class SessionInvalidationCoordinator @Inject constructor(
    @ApplicationContext context: Context,
    private val sessionManager: SessionManager,
    private val appNavigator: AppNavigator,
) : Application.ActivityLifecycleCallbacks {

    private val application = context.applicationContext as Application
    private val scope = CoroutineScope(SupervisorJob() + AppDispatchers.mainDispatcher)
    private var currentActivity: Activity? = null
    private var started = false

    fun start() {
        if (started) return
        started = true
        application.registerActivityLifecycleCallbacks(this)
        scope.launch {
            sessionManager.sessionInvalidation.collectLatest { event ->
                if (event != null) {
                    handleInvalidation(currentActivity, event)
                }
            }
        }
    }

    fun handleInvalidation(activity: Activity?, event: SessionInvalidationEvent) {
        // Without a foreground activity the event stays pending until the next resume.
        if (activity == null) {
            return
        }
        // On the login or splash screen the event is cleared with no toast and no navigation.
        if (activity is LoginActivity || activity is SplashActivity) {
            sessionManager.clearInvalidationEvent()
            return
        }
        // The event is cleared before the finishing check, so an event seen by a closing activity
        // is dropped instead of waiting for the next resume.
        sessionManager.clearInvalidationEvent()
        if (activity.isFinishing || activity.isDestroyed) {
            return
        }
        // MANUAL_LOGOUT and SESSION_REPLACED navigate to login without the expiry toast.
        if (event.reason == SessionInvalidationReason.AUTH_EXPIRED ||
            event.reason == SessionInvalidationReason.TOKEN_REFRESH_FAILED
        ) {
            Toast.makeText(activity, activity.getString(R.string.login_expired), Toast.LENGTH_SHORT).show()
        }
        appNavigator.openLogin(activity, clearTask = true)
    }

    /**
     * Replays an event that was published while no activity was resumed. If the collector already
     * handled it, the value is null and nothing happens.
     */
    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
        sessionManager.sessionInvalidation.value?.let { event ->
            handleInvalidation(activity, event)
        }
    }

    override fun onActivityPaused(activity: Activity) {
        if (currentActivity === activity) {
            currentActivity = null
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
    override fun onActivityStarted(activity: Activity) = Unit
    override fun onActivityStopped(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
    /**
     * Compared by identity because the previous activity is usually destroyed after the next one
     * has resumed, and that must not clear the newer reference.
     */
    override fun onActivityDestroyed(activity: Activity) {
        if (currentActivity === activity) {
            currentActivity = null
        }
    }
}
