/*
 * Six outcomes form a sealed set. Missing, Locked and SessionChanged carry nothing, Failed wraps
 * the NetworkResult.Failure, and the two confirmation outcomes each carry a message string.
 */
package cn.solmeza.tanxian.app.feature.roadbook

import cn.solmeza.tanxian.baselib.network.NetworkResult

/**
 * Result of one local route sync by RoadBookLocalRouteSyncProcessor.
 */
sealed interface RoadBookLocalRouteSyncOutcome {
    data object Missing : RoadBookLocalRouteSyncOutcome
    data object Locked : RoadBookLocalRouteSyncOutcome
    data object SessionChanged : RoadBookLocalRouteSyncOutcome
    data class Failed(val failure: NetworkResult.Failure) : RoadBookLocalRouteSyncOutcome
    data class PendingConfirmation(val message: String) : RoadBookLocalRouteSyncOutcome
    data class RemoteConfirmed(val message: String) : RoadBookLocalRouteSyncOutcome
}
