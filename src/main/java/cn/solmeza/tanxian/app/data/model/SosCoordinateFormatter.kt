/*
 * One static method splits the absolute value into whole degrees, minutes and seconds and adds a
 * hemisphere letter chosen by sign.
 */
package cn.solmeza.tanxian.app.data.model

import java.util.Locale
import kotlin.math.abs

/** 将十进制经纬度转换为 DMS 格式。 */
object SosCoordinateFormatter {

    private const val MINUTES_PER_DEGREE = 60
    private const val SECONDS_PER_MINUTE = 60

    @JvmStatic
    fun formatCoordinate(value: Double, isLatitude: Boolean): String {
        val absolute = abs(value)
        // Each part is truncated, not rounded: -12.5 as a latitude gives 12, then 30.0 and 30,
        // then 0, printed as 12°30′0″S.
        val degrees = absolute.toInt()
        val minutesFull = (absolute - degrees) * MINUTES_PER_DEGREE
        val minutes = minutesFull.toInt()
        val seconds = ((minutesFull - minutes) * SECONDS_PER_MINUTE).toInt()
        val direction = when {
            isLatitude && value >= 0 -> "N"
            isLatitude -> "S"
            value >= 0 -> "E"
            else -> "W"
        }
        // Locale.US keeps the digits ASCII whatever the device locale.
        return String.format(Locale.US, "%d°%d′%d″%s", degrees, minutes, seconds, direction)
    }
}
