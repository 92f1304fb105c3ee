package cn.solmeza.tanxian.maplib.core

/**
 * 图层可见性描述。
 */
data class MapOverlayVisibility(
    val key: String,
    val label: String?,
    val visible: Boolean
)
