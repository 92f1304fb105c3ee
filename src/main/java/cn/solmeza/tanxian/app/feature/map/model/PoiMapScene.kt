package cn.solmeza.tanxian.app.feature.map.model

import cn.solmeza.tanxian.maplib.core.GeoPoint
import cn.solmeza.tanxian.maplib.core.MapMarkerSpec
import cn.solmeza.tanxian.maplib.geo.MapPoi

/**
 * POI 页地图场景描述。
 */
data class PoiMapScene(
    /** POI 列表。 */
    val pois: List<MapPoi>,
    /** 点位列表。 */
    val markers: List<MapMarkerSpec>,
    /** 聚焦点列表。 */
    val focusPoints: List<GeoPoint>
)
