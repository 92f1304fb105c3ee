/*
 * One bus station search hit; its id, name and codes may be null, but the point and the bus line
 * list are always present.
 */
package cn.solmeza.tanxian.maplib.geo

import cn.solmeza.tanxian.maplib.core.GeoPoint

public data class BusStationResultItem(
    val id: String?,
    val name: String?,
    val cityCode: String?,
    val adCode: String?,
    val point: GeoPoint,
    val busLines: List<String>
)
