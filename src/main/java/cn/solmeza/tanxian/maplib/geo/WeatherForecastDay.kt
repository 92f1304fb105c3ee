/*
 * One forecast day with separate day and night weather, temperature, wind direction and wind
 * power, all held as nullable strings.
 */
package cn.solmeza.tanxian.maplib.geo

public data class WeatherForecastDay(
    val date: String?,
    val week: String?,
    val dayWeather: String?,
    val nightWeather: String?,
    val dayTemp: String?,
    val nightTemp: String?,
    val dayWindDirection: String?,
    val nightWindDirection: String?,
    val dayWindPower: String?,
    val nightWindPower: String?
)
