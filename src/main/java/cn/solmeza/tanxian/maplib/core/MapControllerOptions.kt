package cn.solmeza.tanxian.maplib.core

/**
 * 地图控制器创建参数。
 */
data class MapControllerOptions(
    val preferTextureSurface: Boolean,
    val autoCenterOnFirstLocation: Boolean
)
