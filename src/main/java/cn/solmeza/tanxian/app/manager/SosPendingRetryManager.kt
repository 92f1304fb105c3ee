/*
 * Retries one stored SOS call request. start launches a single long-lived loop that tries once
 * right away and again each time connectivity becomes available. Each attempt loads the pending
 * request from SosPendingRequestStore and records the attempt. It then uploads any local recording
 * through OssUploadRepository and submits the call. Success clears the stored request, and failure
 * saves it back as pending.
 */
package cn.solmeza.tanxian.app.manager

import android.content.Context
import cn.solmeza.tanxian.app.data.datasource.local.SosPendingRequestStore
import cn.solmeza.tanxian.app.data.datasource.remote.SosRescueRemoteDataSource
import cn.solmeza.tanxian.app.data.model.PendingSosRequestBean
import cn.solmeza.tanxian.app.data.repository.OssUploadOptions
import cn.solmeza.tanxian.app.data.repository.OssUploadRepository
import cn.solmeza.tanxian.baselib.common.dispatcher.AppDispatchers
import cn.solmeza.tanxian.baselib.network.NetworkResult
import cn.solmeza.tanxian.baselib.network.connectivity.NetworkConnectivityObserver
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Singleton
class SosPendingRetryManager @Inject constructor(
    private val pendingStore: SosPendingRequestStore,
    private val remoteDataSource: SosRescueRemoteDataSource,
    private val ossUploadRepository: OssUploadRepository,
    private val connectivityObserver: NetworkConnectivityObserver
) {

    companion object {
        private const val MAX_AUDIO_BYTES = 20L * 1024 * 1024
        private const val AUDIO_EXTENSION = "m4a"
    }

    /**
     * SupervisorJob stops one failed child coroutine from cancelling the whole scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + AppDispatchers.ioDispatcher)

    @Volatile
    private var started = false

    /**
     * Only the first call launches the loop. Later calls return at once.
     */
    fun start() {
        if (started) {
            return
        }
        started = true
        scope.launch {
            retryPendingRequest()
            // distinctUntilChanged skips repeated equal snapshots. Only a changed snapshot with
            // available true starts another attempt.
            connectivityObserver.observe().distinctUntilChanged().collect { snapshot ->
                if (snapshot.available) {
                    retryPendingRequest()
                }
            }
        }
    }

    private suspend fun retryPendingRequest() {
        if (!connectivityObserver.isConnected()) {
            return
        }

        val pending = pendingStore.getPendingRequest() ?: return
        // When canRetry rejects the request, it is saved with retryCount 3 and no call is sent.
        if (!PendingSosRequestBean.canRetry(pending)) {
            val refreshed = pending.copy(
                retryCount = 3
            )
            pendingStore.savePendingRequest(refreshed)
            return
        }

        // The attempt is stored before uploading or submitting, so the store holds the updated
        // record while the network work runs.
        val nextRetryPending = pending.withNextRetry()
        pendingStore.savePendingRequest(nextRetryPending)

        // A null URL means the upload failed. The request is saved as pending with retryCount 0
        // and no call is made.
        val uploadedAudioUrl = resolveAudioUrl(nextRetryPending) ?: run {
            pendingStore.savePendingRequest(
                nextRetryPending.copy(
                    retryCount = 0,
                    status = PendingSosRequestBean.STATUS_PENDING
                )
            )
            return
        }

        when (
            val result = remoteDataSource.submitCall(
                latitude = nextRetryPending.lat,
                longitude = nextRetryPending.lng,
                address = nextRetryPending.egy,
                audioUrl = uploadedAudioUrl,
                audioFormat = "1"
            )
        ) {
            is NetworkResult.Success -> {
                // Success removes the "pending_request" key from the "sos_pending_request"
                // preferences.
                pendingStore.context.getSharedPreferences("sos_pending_request", Context.MODE_PRIVATE)
                    .edit()
                    .remove("pending_request")
                    .apply()
            }

            is NetworkResult.Failure -> {
                // A failed call is kept as pending with retryCount reset to 0.
                pendingStore.savePendingRequest(nextRetryPending.copy(retryCount = 0, status = PendingSosRequestBean.STATUS_PENDING))
            }
        }
    }

    /**
     * Returns the remote audio URL, uploading the local recording first when one exists.
     * Returns an empty string when there is no audio and null when the upload fails.
     */
    private suspend fun resolveAudioUrl(pending: PendingSosRequestBean): String? {
        // A remote URL with no local file needs no upload.
        if (pending.eau.isNotBlank() && pending.localAudioPath.isBlank()) {
            return pending.eau
        }

        // At this point a blank localAudioPath means eau is blank too. So audioPath is either the
        // local path or empty, and empty returns "" for no audio.
        val audioPath = pending.localAudioPath.ifBlank { pending.eau }
        if (audioPath.isBlank()) {
            return ""
        }

        val audioFile = File(audioPath)
        // If the local file is gone, eau is returned unchanged, and it may be empty.
        if (!audioFile.exists()) {
            return pending.eau
        }

        // MAX_AUDIO_BYTES is 20 * 1024 * 1024 = 20,971,520 bytes. An upload success with null data
        // gives "".
        return withContext(AppDispatchers.ioDispatcher) {
            when (
                val uploadResult = ossUploadRepository.uploadFile(
                    file = audioFile,
                    options = OssUploadOptions(
                        maxBytes = MAX_AUDIO_BYTES,
                        objectKeyExtension = AUDIO_EXTENSION
                    )
                )
            ) {
                is NetworkResult.Success -> uploadResult.data.orEmpty()
                is NetworkResult.Failure -> null
            }
        }
    }
}
