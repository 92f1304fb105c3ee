/*
 * Recursive district tree node: each region can carry several boundary point lists and its own
 * child regions, which are DistrictRegion values themselves.
 */
package cn.solmeza.tanxian.maplib.geo

import cn.solmeza.tanxian.maplib.core.GeoPoint

public data class DistrictRegion(
    val name: String?,
    val cityCode: String?,
    val adCode: String?,
    val level: String?,
    val center: GeoPoint?,
    val boundaries: List<List<GeoPoint>>,
    val subDistricts: List<DistrictRegion>
)
