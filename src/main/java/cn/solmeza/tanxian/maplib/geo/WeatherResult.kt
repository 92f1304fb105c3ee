/*
 * Pairs the weather request with its live and forecast results, either of which may be null.
 */
package cn.solmeza.tanxian.maplib.geo

public data class WeatherResult(
    val request: WeatherSearchRequest,
    val live: WeatherLiveResult?,
    val forecast: WeatherForecastResult?
)
