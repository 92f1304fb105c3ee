/*
 * Keyword, city and paging values for one bus station search request.
 */
package cn.solmeza.tanxian.maplib.geo

public data class BusStationSearchRequest(
    val keyword: String,
    val city: String,
    val pageSize: Int,
    val pageNumber: Int
)
