package cn.solmeza.tanxian.app.feature.roadbook

/**
 * An imprint media source resolved from its string: the kind of source and the path or URI to open.
 */
internal data class RoadBookImprintSource(val type: RoadBookImprintSourceType, val value: String)

internal enum class RoadBookImprintSourceType {
    RESOURCE,
    CONTENT,
    REMOTE,
    LOCAL_FILE
}
