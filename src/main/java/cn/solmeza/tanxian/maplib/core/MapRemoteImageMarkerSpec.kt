/*
 * Describes a marker image from a URL that may be null, with a label and a default size of 37 by
 * 40 dp.
 */
package cn.solmeza.tanxian.maplib.core

data class MapRemoteImageMarkerSpec(
    val imageUrl: String?,
    val imageWidthDp: Int = 37,
    val imageHeightDp: Int = 40,
    val label: MapMarkerLabelSpec,
)
