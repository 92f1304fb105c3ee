package cn.solmeza.tanxian.maplib.core

/**
 * 地图自定义样式配置。
 */
data class MapCustomStyle (
    val enabled: Boolean = false,
    val styleId: String? = null,
    val styleDataPath: String? = null,
    val styleTexturePath: String? = null,
    val styleExtraPath: String? = null,
    val styleDataOverseaPath: String? = null,
    val styleResDataPath: String? = null,
    val styleData: ByteArray? = null,
    val styleTextureData: ByteArray? = null,
    val styleExtraData: ByteArray? = null,
    val styleDataOversea: ByteArray? = null,
    val styleResData: ByteArray? = null
)
