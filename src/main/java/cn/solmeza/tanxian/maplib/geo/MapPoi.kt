/*
 * Non-null id, name, address and coordinate for one point of interest returned by a search.
 */
package cn.solmeza.tanxian.maplib.geo

import cn.solmeza.tanxian.maplib.core.GeoPoint

public data class MapPoi(
    /* 标识符 */
    val id: String,
    /* POI名称 */
    val name: String,
    /* POI所在地址 */
    val address: String,
    /* POI所在经纬度 */
    val point: GeoPoint
)
