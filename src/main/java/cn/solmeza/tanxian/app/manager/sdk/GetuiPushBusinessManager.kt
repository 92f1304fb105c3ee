/*
 * Turns push SDK callbacks into app behaviour. An incoming raw payload is parsed and broadcast as
 * an event. If parsing worked and notifications are allowed, it is also shown as a high-priority
 * local notification whose tap opens the intent built by the notification manager;
 * launchPushActivity opens that same intent straight away. updateClientId and
 * uploadClientIdIfAvailable share latestClientId and lastUploadedKey. Once the stored "agreen"
 * value is 1 and a user is logged in, the client id is sent with the current location on a
 * background scope, at most once per user and client-id pair unless the upload fails.
 */
package cn.solmeza.tanxian.app.manager.sdk

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import cn.solmeza.tanxian.app.data.datasource.local.SplashLocalDataSource
import cn.solmeza.tanxian.app.data.repository.GetuiPushRepository
import cn.solmeza.tanxian.app.manager.MapLocationGateway
import cn.solmeza.tanxian.app.manager.SessionManager
import cn.solmeza.tanxian.app.push.GetuiLocalNotificationManager
import cn.solmeza.tanxian.app.push.GetuiPushEvent
import cn.solmeza.tanxian.app.push.GetuiPushEventCenter
import cn.solmeza.tanxian.app.push.GetuiPushPayloadParser
import cn.solmeza.tanxian.baselib.common.dispatcher.AppDispatchers
import cn.solmeza.tanxian.baselib.log.AppLogger
import cn.solmeza.tanxian.baselib.network.NetworkResult
import com.igexin.sdk.PushManager
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

@Singleton
class GetuiPushBusinessManager @Inject constructor(
    @ApplicationContext context: Context,
    private val payloadParser: GetuiPushPayloadParser,
    private val eventCenter: GetuiPushEventCenter,
    private val notificationManager: GetuiLocalNotificationManager,
    private val repository: GetuiPushRepository,
    private val splashLocalDataSource: SplashLocalDataSource,
    private val sessionManager: SessionManager,
    private val mapLocationGateway: MapLocationGateway,
    private val logger: AppLogger
) {

    /**
     * The application context is used because this singleton outlives any activity.
     */
    private val appContext = context.applicationContext
    /**
     * SupervisorJob keeps one failed upload coroutine from cancelling the scope, so later uploads
     * can still launch on the IO dispatcher.
     */
    private val scope = CoroutineScope(SupervisorJob() + AppDispatchers.ioDispatcher)

    /**
     * Volatile because SDK callbacks and app code may write and read it on different threads.
     * Blank means unknown, and the next upload attempt then asks PushManager for the id.
     */
    @Volatile
    private var latestClientId: String = ""

    /**
     * Key "userId:clientId" of the last upload started. It suppresses repeats and is cleared when
     * an upload fails.
     */
    @Volatile
    private var lastUploadedKey: String = ""

    /**
     * Trimmed before storing, so a whitespace-only id counts as blank and is replaced by a lookup
     * from the SDK.
     */
    fun updateClientId(clientId: String) {
        latestClientId = clientId.trim()
        uploadClientIdIfAvailable()
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is required because the activity is started from a non-activity
     * context. A null parse result is passed on to buildOpenIntent unchanged.
     */
    fun launchPushActivity(rawPayload: String) {
        val payload = payloadParser.parse(rawPayload)
        val openIntent = notificationManager.buildOpenIntent(rawPayload = rawPayload, payload = payload)
        notificationManager.context.startActivity(
            openIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    fun handlePushMessage(rawPayload: String) {
        val payload = payloadParser.parse(rawPayload)
        // tryEmit does not suspend and its result is ignored. The event goes out even when payload
        // is null, so subscribers also see messages that could not be parsed.
        eventCenter.mutableEvents.tryEmit(
            GetuiPushEvent.PushReceived(
                rawPayload = rawPayload,
                payload = payload
            )
        )
        val context = notificationManager.context
        val notificationLogger = notificationManager.logger
        if (payload == null) {
            notificationLogger.warn(
                "GetuiLocalNotification",
                "Skip Getui notification because payload parse failed.",
                null
            )
            return
        }
        // Needs notifications enabled for the app. On Android 13 and later it also needs the
        // POST_NOTIFICATIONS runtime permission; below 13 that check is skipped.
        val canNotify = NotificationManagerCompat.from(context).areNotificationsEnabled() &&
            (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
                ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) ==
                PackageManager.PERMISSION_GRANTED)
        if (!canNotify) {
            notificationLogger.warn(
                "GetuiLocalNotification",
                "Skip Getui notification because notification permission is unavailable.",
                null
            )
            return
        }
        // Channels exist only from Android O. The channel is created on the first notification,
        // and later calls find it and reuse it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val systemNotificationManager = context.getSystemService(NotificationManager::class.java)!!
            if (systemNotificationManager.getNotificationChannel("getui_push_notification") == null) {
                val channel = NotificationChannel(
                    "getui_push_notification",
                    context.getString(2131951873),
                    NotificationManager.IMPORTANCE_HIGH
                )
                channel.description = context.getString(2131951872)
                systemNotificationManager.createNotificationChannel(channel)
            }
        }
        // A non-positive hash (including Int.MIN_VALUE) falls back to request code 1.
        val requestCode = abs(rawPayload.hashCode()).takeIf { it > 0 } ?: 1
        // An identical payload yields the same request code. FLAG_UPDATE_CURRENT then refreshes
        // the existing PendingIntent, and notify with the same id replaces the earlier
        // notification rather than stacking a new one. FLAG_IMMUTABLE supplies the mutability flag
        // that Android 12 and later require.
        val pendingIntent = PendingIntent.getActivity(
            context,
            requestCode,
            notificationManager.buildOpenIntent(rawPayload = rawPayload, payload = payload),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // Resource strings are passed as fallbacks for a missing title or body.
        val notification = NotificationCompat.Builder(context, "getui_push_notification")
            .setSmallIcon(2131755088)
            .setContentTitle(payload.titleOrDefault(context.getString(2131951657)))
            .setContentText(payload.bodyOrDefault(context.getString(2131951874)))
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .build()
        // Posts the built notification.
        NotificationManagerCompat.from(context).notify(requestCode, notification)
    }

    /**
     * Returns early at each unmet precondition. It can be called repeatedly, for example after
     * login, and uploads only for a new user and client-id pair.
     */
    fun uploadClientIdIfAvailable() {
        // Unless the stored "agreen" int is exactly 1, nothing happens, not even the SDK client-id
        // lookup.
        if (splashLocalDataSource.preferenceStore.getInt("agreen") != 1) {
            return
        }
        // When the cache is blank, the SDK is queried. An exception or null result becomes "" and
        // is cached, so the next call queries again.
        val clientId = latestClientId.trim().ifBlank {
            latestClientId = runCatching { PushManager.getInstance().getClientid(appContext).orEmpty() }
                .getOrDefault("")
                .trim()
            latestClientId
        }

        val userId = sessionManager.currentUserId()
        // A logged-out session, a non-positive user id or a still-blank client id stops here
        // without touching lastUploadedKey.
        if (!sessionManager.isLoggedIn || userId <= 0 || clientId.isBlank()) {
            return
        }

        // For example, user 42 with client id "abc" gives "42:abc". A different login or a new
        // client id changes the key and triggers a fresh upload.
        val uniqueKey = "$userId:$clientId"
        if (lastUploadedKey == uniqueKey) {
            return
        }
        // Set before the network call so that calls arriving while the request is in flight skip
        // it.
        lastUploadedKey = uniqueKey

        scope.launch {
            // A null location or point sends 0.0 for both coordinates.
            val location = mapLocationGateway.getCurrentLocation()
            val result = repository.remoteDataSource.uploadClientId(
                latitude = location?.point?.latitude ?: EMPTY_COORDINATE,
                longitude = location?.point?.longitude ?: EMPTY_COORDINATE,
                userId = userId,
                clientId = clientId
            )
            when (result) {
                is NetworkResult.Success -> {
                    logger.debug(TAG, "Getui cid uploaded.")
                }
                is NetworkResult.Failure -> {
                    // Clearing the key lets the next call retry the same pair.
                    lastUploadedKey = ""
                    logger.warn(TAG, result.message.ifBlank { "Getui cid upload failed." }, null)
                }
            }
        }
    }

    private companion object {
        const val TAG = "GetuiPushBusiness"
        /**
         * Sent as latitude and longitude when no location is available.
         */
        const val EMPTY_COORDINATE = 0.0
    }
}
