/*
 * Immutable record of one offline city's codes, names and download URL; equality compares every
 * field.
 */
package cn.solmeza.tanxian.maplib.provider.amap

internal data class AmapOfflineCityIdentity(
    val regionCode: String,
    val sdkCityCode: String,
    val cityName: String,
    val adcode: String,
    val provinceName: String?,
    val downloadUrl: String,
)
