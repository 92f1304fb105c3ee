/*
 * Uploads one locally stored road-book route. synchronize claims the route by rewriting its upload
 * state, sends it through the upload coordinator, and hands a success to finishSuccessfulUpload.
 * That method records the submitted values and asks the repository to resolve the uploaded id.
 * resetToLocal undoes the claim on failure, on a session change or on a thrown error. Every store
 * write goes through loadRouteForUser with a transform callback, and the writes that undo or
 * record state run under NonCancellable so they finish even when the caller is cancelled.
 */
package cn.solmeza.tanxian.app.feature.roadbook

import cn.solmeza.tanxian.app.data.datasource.local.RoadBookLocalRouteStore
import cn.solmeza.tanxian.app.data.model.RoadBookLocalRouteBean
import cn.solmeza.tanxian.app.data.model.RoadBookLocalUploadState
import cn.solmeza.tanxian.app.data.repository.RoadBookRepository
import cn.solmeza.tanxian.app.manager.SessionManager
import cn.solmeza.tanxian.baselib.network.NetworkResult
import java.util.concurrent.CancellationException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

@Singleton
class RoadBookLocalRouteSyncProcessor @Inject constructor(
    private val localRouteStore: RoadBookLocalRouteStore,
    private val uploadCoordinator: RoadBookLocalRouteUploadCoordinator,
    private val repository: RoadBookRepository,
    private val sessionManager: SessionManager
) {
    /**
     * Returns Missing when no route is stored, Locked when the route has another owner or a state
     * outside allowedLocalStates, and SessionChanged when the session no longer matches the owner;
     * otherwise the result comes from the upload. Thrown errors, cancellation included, propagate
     * after the claim is undone.
     */
    suspend fun synchronize(
        localOwnerUid: Int,
        localMainId: String,
        allowedLocalStates: Set<Int>,
        requiredLocalState: Int,
        sourceTag: String,
        deleteAfterConfirm: Boolean
    ): RoadBookLocalRouteSyncOutcome {
        val routeUserId = localOwnerUid
        val userCreatedKey = localMainId
        val localFlightId = requiredLocalState
        // Set by the store callback when the route may be claimed for this sync.
        var lockAcquired = false
        // The check and the claim happen inside one store callback. Example: with
        // allowedLocalStates {0} and requiredLocalState 2, a route in state 0 owned by
        // localOwnerUid is stored with state 2.
        val route = withContext(Dispatchers.IO) {
            localRouteStore.loadRouteForUser(routeUserId, userCreatedKey) { candidate ->
                val belongsToCurrentUser = candidate.ownerUid == routeUserId
                val shouldSync = candidate.localUploadState in allowedLocalStates
                lockAcquired = belongsToCurrentUser && shouldSync
                // A claimed route is marked with the required (running) state.
                if (lockAcquired) candidate.copy(localUploadState = localFlightId) else candidate
            }
        } ?: return RoadBookLocalRouteSyncOutcome.Missing

        if (!lockAcquired) {
            return RoadBookLocalRouteSyncOutcome.Locked
        }

        // The route is already marked in flight at this point, so it must be put back before
        // returning.
        if (!isCurrentSession(routeUserId)) {
            resetToLocal(routeUserId, localFlightId, userCreatedKey)
            return RoadBookLocalRouteSyncOutcome.SessionChanged
        }

        // The session check is also handed to the coordinator as a callback.
        return runCatching {
            when (
                val uploadResult = uploadCoordinator.upload(
                    route,
                    1,
                    sourceTag,
                    { isCurrentSession(routeUserId) }
                )
            ) {
                is NetworkResult.Failure -> {
                    resetToLocal(routeUserId, localFlightId, userCreatedKey)
                    RoadBookLocalRouteSyncOutcome.Failed(uploadResult)
                }

                is NetworkResult.Success -> {
                    finishSuccessfulUpload(
                        routeUserId = routeUserId,
                        userCreatedKey = userCreatedKey,
                        route = route,
                        uploadResult = uploadResult,
                        localFlightId = localFlightId,
                        deleteAfterConfirm = deleteAfterConfirm
                    )
                }
            }
        }.getOrElse { throwable ->
            // A failed or cancelled upload rolls the route back to local before rethrowing.
            if (throwable is CancellationException) {
                // Cancellation is always rethrown; the route goes back to LOCAL first.
                resetToLocal(routeUserId, localFlightId, userCreatedKey)
                throw throwable
            }
            // If finishSuccessfulUpload already stored the LOCAL state, this reset finds no
            // in-flight state and leaves the route as it is.
            resetToLocal(routeUserId, localFlightId, userCreatedKey)
            throw throwable
        }
    }

    /**
     * Called with a successful upload, but a missing receipt is still treated as a failure and
     * undoes the claim.
     */
    suspend fun finishSuccessfulUpload(
        routeUserId: Int,
        userCreatedKey: String,
        route: RoadBookLocalRouteBean,
        uploadResult: NetworkResult.Success<RoadBookLocalRouteUploadReceipt>,
        localFlightId: Int,
        deleteAfterConfirm: Boolean
    ): RoadBookLocalRouteSyncOutcome {
        val receipt = uploadResult.data
            ?: run {
                resetToLocal(routeUserId, localFlightId, userCreatedKey)
                return RoadBookLocalRouteSyncOutcome.Failed(
                    NetworkResult.Failure(
                        message = "同步失败"
                    )
                )
            }
        // The callback ignores the stored candidate and writes this route back as LOCAL with
        // uploaded set to 1, copying its title and times into the submitted fields.
        val submittedRoute = withContext(NonCancellable + Dispatchers.IO) {
            localRouteStore.loadRouteForUser(routeUserId, userCreatedKey) {
                route.copy(
                    localUploadState = RoadBookLocalUploadState.LOCAL,
                    uploaded = 1,
                    submittedTitle = route.title,
                    submittedStartTime = route.startTime,
                    submittedEndTime = route.endTime
                )
            }
        } ?: return RoadBookLocalRouteSyncOutcome.Missing
        // Nothing is undone here because the route is already stored as uploaded; the outcome is
        // PendingConfirmation with the server message, or a fixed default when that message is
        // blank.
        if (!isCurrentSession(routeUserId)) {
            val message = uploadResult.message.ifBlank {
                "数据已同步，等待服务端确认"
            }
            return RoadBookLocalRouteSyncOutcome.PendingConfirmation(message)
        }
        // A resolution failure also yields PendingConfirmation, but always with the fixed message
        // rather than the upload message.
        return when (
            repository.resolveUploadedRouteId(
                receipt.uploadResult,
                submittedRoute,
                1
            )
        ) {
            is NetworkResult.Failure -> RoadBookLocalRouteSyncOutcome.PendingConfirmation(
                message = "数据已同步，等待服务端确认"
            )

            is NetworkResult.Success -> {
                // The local copy is purged only after the repository confirms, and only when the
                // caller asked for it.
                if (deleteAfterConfirm) {
                    withContext(NonCancellable + Dispatchers.IO) {
                        localRouteStore.purgeSynced(routeUserId, userCreatedKey)
                    }
                }
                val visibleMessage = uploadResult.message.ifBlank { "同步成功" }
                RoadBookLocalRouteSyncOutcome.RemoteConfirmed(visibleMessage)
            }
        }
    }

    /**
     * False for any id of 0 or less, and false whenever the logged-in user differs from the route
     * owner.
     */
    fun isCurrentSession(routeUserId: Int): Boolean {
        return routeUserId > 0 && sessionManager.isLoggedIn && sessionManager.currentUserId() == routeUserId
    }

    /**
     * Only a route still in state localFlightId is reverted; any other candidate is returned
     * unchanged, so a route already set to LOCAL after upload is left alone. Example: with
     * localFlightId 2, state 2 becomes LOCAL and state 0 stays 0.
     */
    suspend fun resetToLocal(
        routeUserId: Int,
        localFlightId: Int,
        userCreatedKey: String
    ) {
        withContext(NonCancellable + Dispatchers.IO) {
            localRouteStore.loadRouteForUser(routeUserId, userCreatedKey) { candidate ->
                if (candidate.localUploadState == localFlightId) {
                    candidate.copy(localUploadState = RoadBookLocalUploadState.LOCAL)
                } else {
                    candidate
                }
            }
        }
    }

    companion object
}
