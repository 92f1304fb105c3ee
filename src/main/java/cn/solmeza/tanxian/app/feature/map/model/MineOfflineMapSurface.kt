/*
 * The two screens where offline map actions appear; the constants carry no data.
 */
package cn.solmeza.tanxian.app.feature.map.model

/**
 * 离线地图动作所在的页面表面。
 */
enum class MineOfflineMapSurface {
    CITY_LIST,
    DOWNLOAD_MANAGER
}
