/*
 * Describes one imprint item to play: its key, media type, source and poster.
 */
package cn.solmeza.tanxian.app.feature.roadbook

data class RoadBookImprintPlaybackRequest(
    val key: String,
    val type: RoadBookImprintMediaType,
    val source: String,
    val poster: String,
)
