package cn.solmeza.tanxian.app.data.repository

import cn.solmeza.tanxian.maplib.core.GeoPoint
import cn.solmeza.tanxian.maplib.core.MapMarkerSpec

/**
 * 官方路线推荐页地图内容：推荐路线起点标记、轨迹点、印记标记，以及轨迹起终点。
 */
data class HomeOfficialRouteMapScene(
    val routeMarkers: List<MapMarkerSpec>,
    val routePoints: List<GeoPoint>,
    val imprintMarkers: List<MapMarkerSpec>,
    val startPoint: GeoPoint?,
    val endPoint: GeoPoint?,
)
