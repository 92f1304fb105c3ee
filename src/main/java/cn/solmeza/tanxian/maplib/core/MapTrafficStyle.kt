/*
 * Holds an optional color for each traffic level, plus a road background color and a ratio. Every
 * field can be null and defaults to null.
 */
package cn.solmeza.tanxian.maplib.core

data class MapTrafficStyle(
    val extremelySmoothColor: Int? = null,
    val smoothColor: Int? = null,
    val slowColor: Int? = null,
    val congestedColor: Int? = null,
    val seriousCongestedColor: Int? = null,
    val roadBackgroundColor: Int? = null,
    val ratio: Float? = null,
)
