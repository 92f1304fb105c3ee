/*
 * Two search kinds, LIVE before FORECAST; no fields or methods.
 */
package cn.solmeza.tanxian.maplib.geo

enum class WeatherSearchType { LIVE, FORECAST }
