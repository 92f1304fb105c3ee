/*
 * Describes a text label at a point. It has optional background and text colors, a default size of
 * 12 sp, and overlay keys that default to empty.
 */
package cn.solmeza.tanxian.maplib.core

data class MapTextLabelSpec(
    val id: String,
    val point: GeoPoint,
    val text: String,
    val backgroundColorInt: Int? = null,
    val textColorInt: Int? = null,
    val textSizeSp: Float = 12.0f,
    val overlayKeys: Set<Any> = emptySet(),
)
