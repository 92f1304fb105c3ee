/*
 * Parameters for an input tip search; location is optional, and cityLimit is a flag sent alongside
 * the city.
 */
package cn.solmeza.tanxian.maplib.geo

import cn.solmeza.tanxian.maplib.core.GeoPoint

public data class InputTipSearchRequest(
    val keyword: String,
    val city: String,
    val type: String,
    val cityLimit: Boolean,
    val location: GeoPoint?
)
