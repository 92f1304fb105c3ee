/*
 * Latitude and longitude pair; @JvmField exposes plain fields to Java.
 */
package cn.solmeza.tanxian.maplib.core

data class GeoPoint(
    @JvmField val latitude: Double,
    @JvmField val longitude: Double,
)
