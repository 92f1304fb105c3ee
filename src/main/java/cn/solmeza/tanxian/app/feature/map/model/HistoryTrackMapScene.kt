package cn.solmeza.tanxian.app.feature.map.model

import cn.solmeza.tanxian.maplib.core.GeoPoint
import cn.solmeza.tanxian.maplib.core.MapTextLabelSpec
import cn.solmeza.tanxian.maplib.core.MapMarkerSpec
import cn.solmeza.tanxian.maplib.core.MapPolylineSpec

/**
 * 历史轨迹页地图场景描述。
 */
data class HistoryTrackMapScene(
    /** 点位列表。 */
    val markers: List<MapMarkerSpec>,
    /** 轨迹折线列表。 */
    val polylines: List<MapPolylineSpec>,
    /** 轨迹点标签列表。 */
    val labels: List<MapTextLabelSpec>,
    /** 聚焦点列表。 */
    val focusPoints: List<GeoPoint>,
    /** 首次绘制前是否清空旧资源。 */
    val clearBeforeRender: Boolean = false
)
