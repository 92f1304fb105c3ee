/*
 * Describes a map rectangle by its southwest and northeast corner points.
 */
package cn.solmeza.tanxian.maplib.core

data class MapVisibleBounds(
    val southwest: GeoPoint,
    val northeast: GeoPoint,
)
