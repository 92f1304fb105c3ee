/*
 * Checks a route title after trimming: a blank title and one over 50 characters each return a
 * message, and a valid title returns null.
 */
package cn.solmeza.tanxian.app.feature.roadbook

/**
 * Route title validation.
 */
internal object RoadBookRouteTitlePolicy {
    private const val MAX_ROUTE_TITLE_LENGTH = 50

    fun validateRouteTitle(title: String): String? {
        val trimmed = title.trim()
        return when {
            trimmed.isBlank() -> "请输入路线名称"
            trimmed.length > MAX_ROUTE_TITLE_LENGTH -> "路线名称最多${MAX_ROUTE_TITLE_LENGTH}字"
            else -> null
        }
    }
}
