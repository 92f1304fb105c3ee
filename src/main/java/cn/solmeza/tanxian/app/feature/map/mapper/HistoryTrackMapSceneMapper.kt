package cn.solmeza.tanxian.app.feature.map.mapper

/**
 * 历史轨迹地图场景装配器。
 */
object HistoryTrackMapSceneMapper
