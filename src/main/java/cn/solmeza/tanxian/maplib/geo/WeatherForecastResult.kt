/*
 * Forecast for one area: nullable location and report metadata plus its list of days.
 */
package cn.solmeza.tanxian.maplib.geo

public data class WeatherForecastResult(
    val province: String?,
    val city: String?,
    val adCode: String?,
    val reportTime: String?,
    val days: List<WeatherForecastDay>
)
