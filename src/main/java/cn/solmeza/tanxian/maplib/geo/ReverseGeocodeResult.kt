/*
 * Administrative names and a full address string returned for one reverse-geocoded point.
 */
package cn.solmeza.tanxian.maplib.geo

public data class ReverseGeocodeResult(
    val province: String,
    val city: String,
    val district: String,
    val address: String
)
