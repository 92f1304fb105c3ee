/*
 * Pairs a province name with its regions; groupRegionsByProvince builds these.
 */
package cn.solmeza.tanxian.maplib.offline

data class MapOfflineProvinceGroup(
    val provinceName: String,
    val cities: List<MapOfflineRegion>,
)
