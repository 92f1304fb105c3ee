/*
 * Formats a distance in meters as text, switching to kilometers at 1000 meters.
 */
package cn.solmeza.tanxian.maplib.tool

/**
 * 地图通用格式化工具。
 */
object MapFormatUtils {
    /**
     * 格式化距离。
     * <1000m 显示米，>=1000m 显示公里。
     */
    @JvmStatic
    fun formatDistance(meters: Double): String {
        // Example: 1234.0 gives "1.2 公里", while 999.9 stays "999.9 米".
        return if (meters >= 1000.0) {
            String.format("%.1f 公里", meters / 1000.0)
        } else {
            String.format("%.1f 米", meters)
        }
    }
}
