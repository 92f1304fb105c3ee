package cn.solmeza.tanxian.app.feature.roadbook

/**
 * Kinds of route media uploaded with a local route.
 */
enum class RoadBookUploadMediaType {
    IMAGE,
    AUDIO,
    VIDEO
}
