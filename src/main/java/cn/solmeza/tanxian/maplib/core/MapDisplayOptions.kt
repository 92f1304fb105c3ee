package cn.solmeza.tanxian.maplib.core

/**
 * 地图展示配置。
 */
data class MapDisplayOptions(
    val trafficEnabled: Boolean = false,
    val indoorEnabled: Boolean = false,
    val buildingsEnabled: Boolean = false,
    val mapTextEnabled: Boolean = true,
    val offlineDataEnabled: Boolean = true,
    val mapLanguage: MapLanguage = MapLanguage.LOCAL,
    val uiSettings: MapUiSettingsState = MapUiSettingsState(),
    val trafficStyle: Any? = null,
    val customStyle: MapCustomStyle? = null
)
