package cn.solmeza.tanxian.app.feature.map.mapper

import javax.inject.Inject

/**
 * 标注地图场景装配器。
 */
class AnnotationMapSceneMapper @Inject constructor()
