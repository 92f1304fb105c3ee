/*
 * Holds a road book's local settings. Minimum distance, minimum time, speech interval and route
 * width each come as a display text and value string pair, alongside speech and SOS integer flags.
 */
package cn.solmeza.tanxian.app.data.model

import java.io.Serializable

data class RoadBookLocalSettingsBean(
    var minDistanceText: String?,
    var minDistanceValue: String?,
    var minTimeText: String?,
    var minTimeValue: String?,
    var speechIntervalText: String?,
    var speechIntervalValue: String?,
    var speechIntervalTipText: String?,
    var speechIntervalTipAudio: String?,
    var routeWidthText: String?,
    var routeWidthValue: String?,
    var speechType: String?,
    var speechAlam: Int,
    var sosShow: Int,
    var routeColor: String = DEFAULT_ROUTE_COLOR
) : Serializable {
    companion object {
        private const val DEFAULT_ROUTE_COLOR = "#ff0000"
        /**
         * A fixed serialVersionUID keeps earlier serialized instances readable while field changes
         * stay compatible.
         */
        private const val serialVersionUID: Long = 1L
    }
}
