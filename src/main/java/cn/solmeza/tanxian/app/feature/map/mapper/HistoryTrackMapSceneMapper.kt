package cn.solmeza.tanxian.app.feature.map.mapper

import javax.inject.Inject

/**
 * 历史轨迹地图场景装配器。
 */
class HistoryTrackMapSceneMapper @Inject constructor()
