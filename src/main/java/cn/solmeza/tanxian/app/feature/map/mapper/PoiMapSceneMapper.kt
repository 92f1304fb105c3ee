package cn.solmeza.tanxian.app.feature.map.mapper

import javax.inject.Inject

/**
 * POI 地图场景装配器。
 */
class PoiMapSceneMapper @Inject constructor()
