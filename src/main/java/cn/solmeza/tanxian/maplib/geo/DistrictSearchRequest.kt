/*
 * Parameters for a district search: keyword, level, page, sub-district depth, and flags for
 * boundary and business area output.
 */
package cn.solmeza.tanxian.maplib.geo

public data class DistrictSearchRequest(
    val keyword: String,
    val level: String,
    val pageNumber: Int,
    val subDistrictLevel: Int,
    val showBoundary: Boolean,
    val showBusinessArea: Boolean
)
