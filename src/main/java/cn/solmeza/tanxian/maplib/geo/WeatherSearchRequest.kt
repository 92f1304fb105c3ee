/*
 * Holds an optional city and weather search type, both defaulting to null.
 */
package cn.solmeza.tanxian.maplib.geo

data class WeatherSearchRequest(val city: String? = null, val type: WeatherSearchType? = null)
