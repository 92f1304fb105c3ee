/*
 * Watches heart-rate readings from a wearable health SDK. When monitoring is switched on and a
 * reading falls outside the stored min/max range, it sends a two-button watch notification,
 * uploads a heart alarm, and starts a countdown that may end in an automatic SOS upload.
 * ensureStarted must run first to register the reading observer and the notification-feedback
 * listener. After that, handleHeartRate, handleNotificationFeedback and the countdown coroutine
 * coordinate through canNotify, canCallSos and countdownJob under the instance lock. Uploads run
 * on a supervisor-backed scope, so one failed upload coroutine does not cancel the others.
 */
package cn.solmeza.tanxian.app.manager

import android.content.Context
import cn.solmeza.tanxian.app.data.repository.HealthMonitoringRepository
import cn.solmeza.tanxian.app.manager.sdk.HuaweiHealthSdkManager
import cn.solmeza.tanxian.baselib.common.dispatcher.AppDispatchers
import cn.solmeza.tanxian.baselib.log.AppLogger
import cn.solmeza.tanxian.baselib.network.NetworkResult
import cn.solmeza.tanxian.maplib.location.MapLocationSnapshot
import cn.solmeza.tanxian.maplib.location.hasValidPoint
import com.huawei.wearengine.notify.NotificationTemplate
import dagger.hilt.android.qualifiers.ApplicationContext
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Singleton
class HealthMonitoringAlertManager @Inject constructor(
    @param:ApplicationContext private val appContext: Context,
    private val sessionManager: SessionManager,
    private val healthMonitoringStore: MineHealthMonitoringStore,
    private val huaweiHealthSdkManager: HuaweiHealthSdkManager,
    private val healthMonitoringRepository: HealthMonitoringRepository,
    private val mapLocationGateway: MapLocationGateway,
    private val logger: AppLogger,
) {
    private val scope = CoroutineScope(SupervisorJob() + AppDispatchers.defaultDispatcher)
    /**
     * Kept as a single function instance so that one and the same observer object is handed to the
     * SDK.
     */
    private val heartRateObserver: (Float) -> Unit = ::handleHeartRate

    /**
     * Holds at most one pending countdown and is null when none is running; every read and write
     * happens under the instance lock.
     */
    private var countdownJob: Job? = null
    private var heartUploadResetJob: Job? = null
    private var canUploadHeart: Boolean = true
    /**
     * While false, out-of-range readings neither notify nor start a countdown.
     */
    private var canNotify: Boolean = true
    /**
     * Decides the countdown outcome: true submits an automatic SOS, while false only re-arms this
     * flag.
     */
    private var canCallSos: Boolean = true
    /**
     * Holds the latest reading as a one-element JSON array and is sent with the automatic SOS. It
     * is refreshed on every reading, even while monitoring is off.
     */
    private var latestHealthJson: String = ""
    private var lastWearLogAtMillis: Long = 0L
    private var started: Boolean = false

    fun ensureStarted() {
        // The check-and-set happens under the lock, so only the first caller registers; later or
        // concurrent callers return early.
        synchronized(this) {
            if (started) return
            started = true
        }
        huaweiHealthSdkManager.addHeartRateObserver(heartRateObserver)
        huaweiHealthSdkManager.setNotificationFeedbackListener(::handleNotificationFeedback)
    }

    /**
     * Clears any countdown and re-arms both alert flags. The cached reading is dropped only when
     * keepRegistered is false.
     */
    fun resetState(keepRegistered: Boolean) {
        cancelCountdown()
        canNotify = true
        canCallSos = true
        if (!keepRegistered) {
            latestHealthJson = ""
        }
    }

    fun handleHeartRate(heartRate: Float) {
        latestHealthJson = "[{\"heart_rate\":\"$heartRate\"}]"
        if (!healthMonitoringStore.preferences.getBoolean("is_open_monitoring", false)) {
            return
        }
        val minHeart = healthMonitoringStore.preferences.getInt("min_heart", 60)
        val maxHeart = healthMonitoringStore.preferences.getInt("max_heart", 100)
        // Both bounds are inclusive: with min 60 and max 100, the readings 60 and 100 return here,
        // while 101 or 59.5 continue to the alert path.
        if (heartRate <= maxHeart && heartRate >= minHeart) {
            return
        }
        val now = System.currentTimeMillis()
        // Caps local and uploaded wear logs at one every 10 s, even when readings arrive more
        // often.
        if (now - lastWearLogAtMillis >= WEAR_LOG_INTERVAL_MS) {
            lastWearLogAtMillis = now
            appendWearLog("心率过速警告:  $heartRate max：$maxHeart min: $minHeart")
        }
        synchronized(this) {
            if (canNotify) {
                huaweiHealthSdkManager.sendNotification(
                    HEART_RATE_WARNING_CONTENT,
                    NotificationTemplate.NOTIFICATION_TEMPLATE_TWO_BUTTONS
                )
                // Starts a 60 s window for the user to respond. The flags set below mean that
                // silence until it ends leads to an automatic SOS.
                startCountdown(ONE_MINUTE_MS)
                canNotify = false
                canCallSos = true
            }
        }
        if (canUploadHeart) {
            val roundedHeart = heartRate.roundToInt()
            // Without a login token the alarm upload is skipped, but the notification and
            // countdown above still happen.
            val token = sessionManager.loginToken.orEmpty()
            if (token.isNotBlank()) {
                val bestLocation = getBestLocation()
                scope.launch {
                    when (
                        val result = healthMonitoringRepository.uploadHeartAlarm(
                            loginToken = token,
                            systemAuthClientId = sessionManager.getAuthLeader(),
                            heartRate = roundedHeart,
                            minHeart = minHeart,
                            maxHeart = maxHeart,
                            latitude = bestLocation?.point?.latitude ?: EMPTY_COORDINATE,
                            longitude = bestLocation?.point?.longitude ?: EMPTY_COORDINATE
                        )
                    ) {
                        is NetworkResult.Success -> {
                            // After a successful upload, further heart alarms are suppressed until
                            // scheduleHeartUploadReset re-enables them 60 s later.
                            canUploadHeart = false
                            scheduleHeartUploadReset()
                            logger.debug(TAG, "上报心率------------------${result.message}")
                        }

                        is NetworkResult.Failure -> {
                            logger.warn(TAG, "Heart alarm upload failed: ${result.message}", result.throwable)
                        }
                    }
                }
            }
        }
    }

    /**
     * Any button press cancels the pending SOS countdown and replaces it with a wait that cannot
     * trigger SOS. The dismiss button waits 5 minutes and the other button waits 1 minute before
     * notifications are allowed again.
     */
    private fun handleNotificationFeedback(pressedDismiss: Boolean) {
        synchronized(this) {
            cancelCountdown()
            canCallSos = false
            startCountdown(if (pressedDismiss) FIVE_MINUTES_MS else ONE_MINUTE_MS)
        }
    }

    fun startCountdown(durationMillis: Long) {
        synchronized(this) {
            // A running countdown makes this call a no-op, which is why handleNotificationFeedback
            // cancels first.
            if (countdownJob != null) return
            countdownJob = scope.launch {
                delay(durationMillis)
                synchronized(this@HealthMonitoringAlertManager) {
                    // A job can finish its delay and then wait for this lock while another caller
                    // cancels it and installs a new countdown. This identity check stops that
                    // stale job from acting.
                    if (countdownJob !== coroutineContext[Job]) return@launch
                    countdownJob = null
                    if (!canNotify) {
                        canNotify = true
                    }
                    // canCallSos true means nobody pressed a button since the notification, so the
                    // user is treated as unresponsive.
                    if (canCallSos) {
                        submitAutoSos()
                    } else {
                        enableCallSos()
                    }
                }
            }
        }
    }

    fun cancelCountdown() {
        synchronized(this) {
            countdownJob?.cancel()
            countdownJob = null
        }
    }

    private fun enableCallSos() {
        canCallSos = true
    }

    private fun scheduleHeartUploadReset() {
        // Only one reset timer is kept, so the 60 s window always counts from the most recent
        // successful upload.
        heartUploadResetJob?.cancel()
        heartUploadResetJob = scope.launch {
            delay(UPLOAD_HEART_INTERVAL_MS)
            canUploadHeart = true
        }
    }

    private fun submitAutoSos() {
        val bestLocation = getBestLocation()
        // Captured before launching, so the SOS carries the reading that was current when the
        // countdown ended.
        val snapshotJson = latestHealthJson
        scope.launch {
            when (
                val result = healthMonitoringRepository.uploadAutoSos(
                    snapshotJson = snapshotJson,
                    latitude = bestLocation?.point?.latitude ?: EMPTY_COORDINATE,
                    longitude = bestLocation?.point?.longitude ?: EMPTY_COORDINATE
                )
            ) {
                is NetworkResult.Success -> {
                    // A non-blank warningNumber stops further notifications until something sets
                    // canNotify back, such as resetState or the end of a later countdown.
                    if (result.data?.warningNumber.orEmpty().isNotBlank()) {
                        canNotify = false
                    }
                    logger.info(TAG, "呼叫救援成功")
                }

                is NetworkResult.Failure -> {
                    logger.warn(TAG, "Health auto SOS failed: ${result.message}", result.throwable)
                }
            }
        }
    }

    /**
     * Prefers the current fix and falls back to the last known one, skipping any without a valid
     * point. If neither qualifies it returns null, and callers then send 0.0 for both coordinates.
     */
    fun getBestLocation(): MapLocationSnapshot? = mapLocationGateway.getCurrentLocation()
        ?.takeIf(MapLocationSnapshot::hasValidPoint)
        ?: mapLocationGateway.getLastLocation()?.takeIf(MapLocationSnapshot::hasValidPoint)

    fun appendWearLog(log: String) {
        // The time is truncated to whole seconds so that the file line, the upload and the
        // signature all use the same value.
        val timestampSeconds = System.currentTimeMillis() / MILLIS_PER_SECOND
        // A failed file write is only logged, and the upload below still goes ahead.
        runCatching {
            val time = SimpleDateFormat(LOG_TIME_PATTERN, Locale.getDefault())
                .format(Date(timestampSeconds * MILLIS_PER_SECOND))
            appContext.openFileOutput(WEAR_LOG_FILE, Context.MODE_APPEND).bufferedWriter().use { writer ->
                writer.appendLine("$time $log")
            }
        }.onFailure { error ->
            logger.warn(TAG, "Append wear log failed.", error)
        }

        // Upload signature: MD5 over category, client, log text, timestamp and the reversed client name.
        val rawToken = WEAR_LOG_CATE + WEAR_LOG_CLIENT + log + timestampSeconds + WEAR_LOG_CLIENT.reversed()
        // Renders each digest byte as two lowercase hex digits, giving a 32-character string.
        val signature = MessageDigest.getInstance("MD5")
            .digest(rawToken.toByteArray())
            .joinToString(separator = "") { byte -> "%02x".format(byte) }

        scope.launch {
            when (
                val result = healthMonitoringRepository.uploadWearLog(
                    systemAuthClientId = sessionManager.getAuthLeader(),
                    description = log,
                    timestampSeconds = timestampSeconds,
                    signature = signature
                )
            ) {
                is NetworkResult.Success -> {
                    logger.debug(TAG, "Wear log uploaded ${result.message}")
                }

                is NetworkResult.Failure -> {
                    logger.warn(TAG, "Wear log upload failed: ${result.message}", result.throwable)
                }
            }
        }
    }

    private companion object {
        const val TAG = "HealthMonitoringAlertManager"
        const val HEART_RATE_WARNING_CONTENT = "心率过速警告"
        const val ONE_MINUTE_MS = 60_000L
        /**
         * Equals 300,000 ms and is used only after the dismiss button is pressed.
         */
        const val FIVE_MINUTES_MS = 5 * 60_000L
        const val UPLOAD_HEART_INTERVAL_MS = 60_000L
        const val EMPTY_COORDINATE = 0.0
        const val MILLIS_PER_SECOND = 1_000L
        /**
         * Used with lastWearLogAtMillis in handleHeartRate; direct calls to appendWearLog are not
         * throttled.
         */
        const val WEAR_LOG_INTERVAL_MS = 10_000L
        const val WEAR_LOG_FILE = "huaweiWearEngine.txt"
        const val LOG_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss"
        const val WEAR_LOG_CATE = "wearEngine_log"
        const val WEAR_LOG_CLIENT = "android"
    }
}
