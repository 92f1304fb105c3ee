package cn.solmeza.tanxian.app.feature.roadbook

import cn.solmeza.tanxian.app.data.datasource.local.RoadBookLocalRouteStore
import cn.solmeza.tanxian.app.data.model.RoadBookLocalRouteBean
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
    suspend fun synchronize(
        routeUserId: Int,
        userCreatedKey: String,
        localUserIds: Set<Int>,
        localFlightId: Int,
        remoteRoadBookId: String,
        shouldResetLocalSyncState: Boolean
    ): RoadBookLocalRouteSyncOutcome {
        // Set by the store callback when the route may be claimed for this sync.
        var lockAcquired = false
        val route = withContext(Dispatchers.IO) {
            localRouteStore.updateRoute(routeUserId, userCreatedKey) { candidate ->
                val belongsToCurrentUser = localUserIds.contains(candidate.routeBean.userId)
                val shouldSync = candidate.localSyncState == RoadBookLocalSyncState.LOCAL_CHANGED
                // A positive localFlightId also requires the stored flight id to match; zero or
                // below skips that check.
                lockAcquired = if (localFlightId > 0) {
                    belongsToCurrentUser &&
                        shouldSync &&
                        candidate.localFlightId == localFlightId
                } else {
                    belongsToCurrentUser && shouldSync
                }
                // The candidate is returned unchanged, so this pass only decides lockAcquired.
                candidate
            }
        } ?: return RoadBookLocalRouteSyncOutcome.Missing

        if (!lockAcquired) {
            return RoadBookLocalRouteSyncOutcome.Locked
        }

        if (!isCurrentSession(routeUserId)) {
            resetToLocal(routeUserId, localFlightId, userCreatedKey)
            return RoadBookLocalRouteSyncOutcome.SessionChanged
        }

        return runCatching {
            when (
                val uploadResult = uploadCoordinator.uploadRoute(
                    route,
                    1,
                    remoteRoadBookId,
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
                        localFlightId = localFlightId
                    )
                }
            }
        }.getOrElse { throwable ->
            // A cancelled upload rolls the route back to local only when asked to.
            if (throwable is CancellationException) {
                // Cancellation is always rethrown; the route goes back to LOCAL_CHANGED first only
                // when shouldResetLocalSyncState is set.
                if (!shouldResetLocalSyncState) {
                    throw throwable
                }
                resetToLocal(routeUserId, localFlightId, userCreatedKey)
                throw throwable
            }
            throw throwable
        }
    }

    suspend fun finishSuccessfulUpload(
        routeUserId: Int,
        userCreatedKey: String,
        route: RoadBookLocalRouteBean,
        uploadResult: NetworkResult.Success<RoadBookLocalRouteUploadReceipt>,
        localFlightId: Int
    ): RoadBookLocalRouteSyncOutcome {
        // A success with no receipt is treated as a failure and rolls the route back.
        val receipt = uploadResult.data
            ?: run {
                resetToLocal(routeUserId, localFlightId, userCreatedKey)
                return RoadBookLocalRouteSyncOutcome.Failed(
                    NetworkResult.Failure(
                        message = "同步失败"
                    )
                )
            }
        // The uploaded route is written back and this write cannot be cancelled; a missing row
        // ends as Missing.
        val submittedRoute = withContext(NonCancellable + Dispatchers.IO) {
            localRouteStore.updateRoute(routeUserId, userCreatedKey) { route }
        } ?: return RoadBookLocalRouteSyncOutcome.Missing
        // If the session changed after upload, the result is pending and nothing is purged.
        if (!isCurrentSession(routeUserId)) {
            val message = uploadResult.message.ifBlank {
                "数据已同步，等待服务端确认"
            }
            return RoadBookLocalRouteSyncOutcome.PendingConfirmation(message)
        }
        // The upload already succeeded, so a failed id lookup is reported as pending and the route
        // is not reset.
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
                // Local data is purged only after the server-side id resolves.
                withContext(NonCancellable + Dispatchers.IO) {
                    localRouteStore.purgeSynced(routeUserId, userCreatedKey)
                }
                val visibleMessage = uploadResult.message.ifBlank { "同步成功" }
                RoadBookLocalRouteSyncOutcome.RemoteConfirmed(visibleMessage)
            }
        }
    }

    fun isCurrentSession(routeUserId: Int): Boolean {
        // A non-positive user id never matches a session.
        return routeUserId > 0 && sessionManager.isLoggedIn && sessionManager.currentUserId() == routeUserId
    }

    suspend fun resetToLocal(
        routeUserId: Int,
        localFlightId: Int,
        userCreatedKey: String
    ) {
        // NonCancellable lets the rollback finish even when the caller's coroutine is being
        // cancelled.
        withContext(NonCancellable + Dispatchers.IO) {
            localRouteStore.updateRoute(routeUserId, userCreatedKey) { candidate ->
                if (candidate.localFlightId == localFlightId) {
                    candidate.copy(localSyncState = RoadBookLocalSyncState.LOCAL_CHANGED)
                } else {
                    candidate
                }
            }
        }
    }

    companion object
}
