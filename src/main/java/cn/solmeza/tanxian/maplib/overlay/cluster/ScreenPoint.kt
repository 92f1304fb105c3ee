/*
 * A projected on-screen position in integer units, used for distance checks.
 */
package cn.solmeza.tanxian.maplib.overlay.cluster

data class ScreenPoint(
    val x: Int,
    val y: Int,
)
