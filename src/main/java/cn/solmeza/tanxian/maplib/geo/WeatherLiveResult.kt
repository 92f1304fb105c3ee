/*
 * Current weather for one area; every field is a nullable string, including temperature and
 * humidity, so callers parse the values themselves.
 */
package cn.solmeza.tanxian.maplib.geo

public data class WeatherLiveResult(
    val province: String?,
    val city: String?,
    val adCode: String?,
    val weather: String?,
    val temperature: String?,
    val humidity: String?,
    val windDirection: String?,
    val windPower: String?,
    val reportTime: String?
)
