/*
 * Runs one background upload of a locally stored road book, identified by owner uid and main id
 * from the input data. It loads the route on the IO dispatcher, switches to a foreground data-sync
 * job with a silent progress notification, then hands the upload to the sync processor. The
 * outcome decides the WorkManager result. Confirmed or pending uploads succeed with a short-lived
 * notice, and transient failures retry a bounded number of times. Other outcomes end the work with
 * a message in the output data. All notifications share one channel, which is created on first
 * use.
 */
package cn.solmeza.tanxian.app.feature.roadbook

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.data.datasource.local.RoadBookLocalRouteStore
import cn.solmeza.tanxian.app.ui.activity.RoadBookMainActivity
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.io.IOException
import java.net.SocketTimeoutException
import java.util.Locale

/**
 * Hilt's worker factory builds this class: the context and parameters come per run, while the
 * store and processor are injected.
 */
@HiltWorker
class RoadBookAutoUploadWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val localRouteStore: RoadBookLocalRouteStore,
    private val syncProcessor: RoadBookLocalRouteSyncProcessor,
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        // A missing owner_uid reads as 0 and a missing main_id as empty, so both fall into the
        // check below.
        val ownerUid = inputData.getInt("owner_uid", 0)
        val mainId = inputData.getString("main_id").orEmpty()
        if (ownerUid <= 0 || mainId.isBlank()) {
            return Result.failure(workDataOf("failure_message" to "路书数据异常"))
        }

        // No route for this user and id ends the work at once, with no retry.
        val route = withContext(Dispatchers.IO) {
            localRouteStore.findLocalRouteForUser(ownerUid, mainId)
        } ?: return Result.failure(workDataOf("failure_message" to "路书数据异常"))

        // The raw title goes into the success and failure notices. Only the progress text falls
        // back to the generic road-book title when it is blank.
        val routeTitle = route.displayTitle()
        val progressTitle = routeTitle.ifBlank { applicationContext.getString(R.string.road_book_topbar_title_road_book) }
        val ongoingForegroundInfo = foregroundInfo(
            title = applicationContext.getString(R.string.road_book_auto_upload_worker_progress_title),
            text = progressTitle,
            notificationId = ROAD_BOOK_AUTO_UPLOAD_FOREGROUND_NOTIFICATION_ID,
            ongoing = true,
        )
        // This runs before the upload, so the progress notification is up for the whole sync.
        setForeground(ongoingForegroundInfo)

        // Passes 1 and 2 as allowed local states, 2 as the required one, and false for deleting
        // after confirmation; the processor decides what these mean.
        return when (
            val outcome = syncProcessor.synchronize(
                localOwnerUid = ownerUid,
                localMainId = mainId,
                allowedLocalStates = setOf(1, 2),
                requiredLocalState = 2,
                sourceTag = ROAD_BOOK_AUTO_UPLOAD_SOURCE_TAG,
                deleteAfterConfirm = false,
            )
        ) {
            is RoadBookLocalRouteSyncOutcome.RemoteConfirmed -> {
                // A confirmed upload and one still awaiting confirmation both show the same
                // success notice and finish as succeeded.
                showResultNotification(routeTitle)
                Result.success()
            }

            is RoadBookLocalRouteSyncOutcome.PendingConfirmation -> {
                showResultNotification(routeTitle)
                Result.success()
            }

            is RoadBookLocalRouteSyncOutcome.Failed -> {
                // The failure may carry a status code, a throwable and a message; the checks below
                // try them in that order.
                val failure = outcome.failure
                val code = failure.code
                val throwable = failure.throwable
                // Timeouts, rate limits, server errors and network problems are worth another attempt
                val shouldRetry = when {
                    code == 408 || code == 429 -> true
                    code != null && code in retryableHttpStatusRange -> true
                    // Any IOException, timeouts included, counts as a network fault.
                    throwable is IOException || throwable is SocketTimeoutException -> true
                    // The status is read from the HTTP exception. For example, 503 retries and 404
                    // does not.
                    throwable is HttpException -> {
                        val httpCode = throwable.code()
                        httpCode == 408 || httpCode == 429 || httpCode in retryableHttpStatusRange
                    }
                    else -> {
                        // With no usable code or exception, the message is matched against fixed
                        // network-error phrases; ROOT lowercasing makes the English ones
                        // case-insensitive.
                        val lowerMessage = failure.message.lowercase(Locale.ROOT)
                        lowerMessage.contains("网络连接失败") ||
                            lowerMessage.contains("请求超时") ||
                            lowerMessage.contains("timed out") ||
                            lowerMessage.contains("failed to connect") ||
                            lowerMessage.contains("unable to resolve host")
                    }
                }
                // runAttemptCount starts at 0, so with a maximum of 3, retries happen after
                // attempts 0 and 1. Attempt 2 reports failure even for retryable errors.
                if (shouldRetry && runAttemptCount < ROAD_BOOK_AUTO_UPLOAD_MAX_ATTEMPTS - 1) {
                    withContext(Dispatchers.IO) {
                        // Before a retry, the local state is forced to 2, the state the processor
                        // is told to require, whatever it was before.
                        localRouteStore.updateUploadState(ownerUid, mainId) { 2 }
                    }
                    Result.retry()
                } else {
                    // The final failure uses the result id, so it replaces any earlier result
                    // notice. It sets no timeout and stays until tapped or dismissed.
                    ensureNotificationChannel()
                    val notificationManager = applicationContext.getSystemService(NotificationManager::class.java)
                    notificationManager?.notify(
                        ROAD_BOOK_AUTO_UPLOAD_RESULT_NOTIFICATION_ID,
                        NotificationCompat.Builder(applicationContext, ROAD_BOOK_AUTO_UPLOAD_NOTIFICATION_CHANNEL_ID)
                            .setSmallIcon(R.drawable.ic_launcher_foreground)
                            .setContentTitle(applicationContext.getString(R.string.road_book_auto_upload_worker_failure_title))
                            .setContentText(
                                applicationContext.getString(
                                    R.string.road_book_auto_upload_worker_failure_text,
                                    routeTitle,
                                ),
                            )
                            .setContentIntent(buildContentIntent())
                            .setAutoCancel(true)
                            .build(),
                    )
                    // The processor's message goes out under the same key as the other failures.
                    Result.failure(workDataOf("failure_message" to failure.message))
                }
            }

            // A changed account ends the work without a retry.
            RoadBookLocalRouteSyncOutcome.SessionChanged -> {
                Result.failure(workDataOf("failure_message" to "登录账号已变更"))
            }

            // Locked or missing routes fail with the same message as bad input, without a retry.
            RoadBookLocalRouteSyncOutcome.Locked,
            RoadBookLocalRouteSyncOutcome.Missing,
            -> Result.failure(workDataOf("failure_message" to "路书数据异常"))
        }
    }

    /**
     * This notice shares the result id with the failure notice, so each replaces the last, and it
     * disappears after five seconds.
     */
    private fun showResultNotification(text: String) {
        ensureNotificationChannel()
        val notificationManager = applicationContext.getSystemService(NotificationManager::class.java)
        notificationManager?.notify(
            ROAD_BOOK_AUTO_UPLOAD_RESULT_NOTIFICATION_ID,
            NotificationCompat.Builder(applicationContext, ROAD_BOOK_AUTO_UPLOAD_NOTIFICATION_CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_launcher_foreground)
                .setContentTitle(applicationContext.getString(R.string.road_book_auto_upload_worker_success_title))
                .setContentText(text)
                .setContentIntent(buildContentIntent())
                .setAutoCancel(true)
                .setTimeoutAfter(5_000L)
                .build(),
        )
    }

    /**
     * Tapping any of these notifications opens the main road-book screen with the open_mine extra.
     * CLEAR_TOP with SINGLE_TOP brings an existing instance forward instead of stacking a new one.
     */
    private fun buildContentIntent(): PendingIntent {
        val openMineIntent = Intent(applicationContext, RoadBookMainActivity::class.java).apply {
            putExtra("open_mine", true)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        }
        // The request code is fixed, so every notification shares one PendingIntent whose extras
        // FLAG_UPDATE_CURRENT refreshes. FLAG_IMMUTABLE satisfies the mutability flag newer
        // Android versions demand.
        return PendingIntent.getActivity(
            applicationContext,
            ROAD_BOOK_AUTO_UPLOAD_FOREGROUND_NOTIFICATION_ID,
            openMineIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        )
    }

    /**
     * Builds the progress notification, which is silent and alerts once, and wraps it with the
     * data-sync service type for setForeground.
     */
    private fun foregroundInfo(
        title: String,
        text: String,
        notificationId: Int,
        ongoing: Boolean,
    ): ForegroundInfo {
        ensureNotificationChannel()
        val notification = NotificationCompat.Builder(applicationContext, ROAD_BOOK_AUTO_UPLOAD_NOTIFICATION_CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_launcher_foreground)
            .setContentTitle(title)
            .setContentText(text)
            .setContentIntent(buildContentIntent())
            .setOngoing(ongoing)
            .setOnlyAlertOnce(true)
            .setSilent(true)
            .build()
        return ForegroundInfo(notificationId, notification, ROAD_BOOK_AUTO_UPLOAD_FOREGROUND_SERVICE_TYPE)
    }

    /**
     * Channels exist only from Android O. An existing channel is left unchanged, so new name or
     * importance values here do not reach devices that already created it.
     */
    private fun ensureNotificationChannel() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val notificationManager = applicationContext.getSystemService(NotificationManager::class.java)
        if (notificationManager?.getNotificationChannel(ROAD_BOOK_AUTO_UPLOAD_NOTIFICATION_CHANNEL_ID) != null) {
            return
        }
        notificationManager?.createNotificationChannel(
            NotificationChannel(
                ROAD_BOOK_AUTO_UPLOAD_NOTIFICATION_CHANNEL_ID,
                applicationContext.getString(R.string.road_book_auto_upload_notification_channel_name),
                NotificationManager.IMPORTANCE_HIGH,
            ),
        )
    }

    companion object {
        private const val ROAD_BOOK_AUTO_UPLOAD_NOTIFICATION_CHANNEL_ID = "road_book_auto_upload"
        /**
         * The progress and result notifications use different ids, so the final notice does not
         * overwrite the ongoing one.
         */
        private const val ROAD_BOOK_AUTO_UPLOAD_FOREGROUND_NOTIFICATION_ID = 2801
        private const val ROAD_BOOK_AUTO_UPLOAD_RESULT_NOTIFICATION_ID = 2802
        private const val ROAD_BOOK_AUTO_UPLOAD_FOREGROUND_SERVICE_TYPE = ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
        private const val ROAD_BOOK_AUTO_UPLOAD_SOURCE_TAG = "record_auto"
        /**
         * This counts the first run; doWork compares it with runAttemptCount.
         */
        private const val ROAD_BOOK_AUTO_UPLOAD_MAX_ATTEMPTS = 3

        /** Server errors (5xx) are worth another attempt. */
        private val retryableHttpStatusRange = 500..599
    }
}
