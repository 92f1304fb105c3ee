package cn.solmeza.tanxian.app.feature.roadbook

/**
 * Media kinds an imprint can be played as.
 */
enum class RoadBookImprintMediaType {
    AUDIO,
    VIDEO
}
