package cn.solmeza.tanxian.app.feature.map.mapper

/**
 * POI 地图场景装配器。
 */
object PoiMapSceneMapper
