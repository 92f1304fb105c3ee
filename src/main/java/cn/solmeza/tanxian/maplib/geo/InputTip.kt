/*
 * One input suggestion; every field, including the coordinate, is nullable, so callers must handle
 * tips that have no location.
 */
package cn.solmeza.tanxian.maplib.geo

import cn.solmeza.tanxian.maplib.core.GeoPoint

public data class InputTip(
    val id: String?,
    val name: String?,
    val district: String?,
    val address: String?,
    val adCode: String?,
    val typeCode: String?,
    val point: GeoPoint?
)
