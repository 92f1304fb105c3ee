/*
 * Mutable state for one touch gesture: a squared touch slop, the last pointer coordinates, and
 * drag and rotation flags.
 */
package cn.solmeza.tanxian.maplib.provider.amap

internal class AmapMapGestureTracker(
    touchSlop: Float,
) {
    @JvmField
    val touchSlopSquared: Float = touchSlop.coerceAtLeast(0f).let { it * it }

    @JvmField
    var lastX: Float = 0f
    @JvmField
    var lastY: Float = 0f
    @JvmField
    var isDragging: Boolean = false
    @JvmField
    var isRotating: Boolean = false
}
