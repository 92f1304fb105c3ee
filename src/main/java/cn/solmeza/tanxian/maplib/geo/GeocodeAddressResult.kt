/*
 * One geocoding match for an address, with its administrative names, area code, level and a
 * non-null coordinate.
 */
package cn.solmeza.tanxian.maplib.geo

import cn.solmeza.tanxian.maplib.core.GeoPoint

public data class GeocodeAddressResult(
    val address: String,
    val province: String,
    val city: String,
    val district: String,
    val adCode: String,
    val level: String,
    val point: GeoPoint
)
