package cn.solmeza.tanxian.app.data.repository

import cn.solmeza.tanxian.maplib.core.MapMarkerSpec

/**
 * Marker of an official route at its start point: the id and the payload key are the route id
 * behind the given prefixes. A route without a usable start gives null.
 */
object HomeOfficialRouteMarkerSpecFactory {
    @JvmStatic
    fun createMarkerSpec(
        id: Int,
        startLat: String?,
        startLong: String?,
        title: String?,
        cateText: String?,
        icon: String?,
        idPrefix: String,
        payloadPrefix: String,
        overlayKeys: Set<String>,
        zIndex: Float?,
    ): MapMarkerSpec? {
        val position = HomeOfficialRouteSceneAssembler.createGeoPoint(
            startLat?.toDoubleOrNull(),
            startLong?.toDoubleOrNull(),
        ) ?: return null
        return MapMarkerSpec(
            id = "$idPrefix$id",
            position = position,
            title = title,
            snippet = cateText ?: icon,
            payloadKey = "$payloadPrefix$id",
            overlayKeys = overlayKeys,
            zIndex = zIndex,
        )
    }
}
