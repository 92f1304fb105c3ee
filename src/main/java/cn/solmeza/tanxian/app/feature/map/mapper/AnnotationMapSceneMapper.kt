package cn.solmeza.tanxian.app.feature.map.mapper

/**
 * 标注地图场景装配器。
 */
object AnnotationMapSceneMapper
