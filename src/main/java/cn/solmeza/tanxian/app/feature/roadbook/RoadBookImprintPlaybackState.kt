/*
 * Six states form a sealed interface, so a when over them can be exhaustive. Idle is a data object
 * with no request, and Error adds a message string to its request.
 */
package cn.solmeza.tanxian.app.feature.roadbook

/**
 * Playback state of RoadBookImprintPlaybackController; every state except Idle carries its request.
 */
sealed interface RoadBookImprintPlaybackState {
    data object Idle : RoadBookImprintPlaybackState
    data class Preparing(val request: RoadBookImprintPlaybackRequest) : RoadBookImprintPlaybackState
    data class Playing(val request: RoadBookImprintPlaybackRequest) : RoadBookImprintPlaybackState
    data class Paused(val request: RoadBookImprintPlaybackRequest) : RoadBookImprintPlaybackState
    data class Completed(val request: RoadBookImprintPlaybackRequest) : RoadBookImprintPlaybackState
    data class Error(val request: RoadBookImprintPlaybackRequest, val message: String) : RoadBookImprintPlaybackState
}
