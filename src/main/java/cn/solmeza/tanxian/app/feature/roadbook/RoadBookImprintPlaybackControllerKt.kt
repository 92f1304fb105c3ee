/*
 * Gives the request carried by any playback state, or null for Idle. Callers can tell which item a
 * state belongs to without matching each state themselves.
 */
@file:JvmName("RoadBookImprintPlaybackControllerKt")

package cn.solmeza.tanxian.app.feature.roadbook

internal fun RoadBookImprintPlaybackState.requestOrNull(): RoadBookImprintPlaybackRequest? =
    when (this) {
        RoadBookImprintPlaybackState.Idle -> null
        is RoadBookImprintPlaybackState.Preparing -> request
        is RoadBookImprintPlaybackState.Playing -> request
        is RoadBookImprintPlaybackState.Paused -> request
        is RoadBookImprintPlaybackState.Completed -> request
        is RoadBookImprintPlaybackState.Error -> request
    }
