/*
 * Holds route settings that Gson fills from JSON: an optional default-settings object, five lists
 * of target items under snake_case keys, and a list of motion types. equals, hashCode and toString
 * all cover the same seven fields, so two instances parsed from the same data compare and hash
 * alike.
 */
package cn.solmeza.tanxian.app.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class RoadBookRouteSettingsBean : Serializable {

    @SerializedName("default_settings")
    val defaultSettings: RoadBookDefaultSettingsBean? = null

    @SerializedName("distance_items")
    val distanceItems: List<RoadBookRouteTargetItemBean> = emptyList()

    /**
     * Each list's default reads the field above while the object is built, before Gson writes
     * parsed values, so all of them start as the single empty list from distanceItems, never a
     * copy of parsed distance items.
     */
    @SerializedName("time_items")
    val timeItems: List<RoadBookRouteTargetItemBean> = distanceItems

    @SerializedName("record_distance_items")
    val recordDistanceItems: List<RoadBookRouteTargetItemBean> = timeItems

    @SerializedName("record_time_items")
    val recordTimeItems: List<RoadBookRouteTargetItemBean> = recordDistanceItems

    @SerializedName("route_width_items")
    val routeWidthItems: List<RoadBookRouteTargetItemBean> = recordTimeItems

    /**
     * Generic types are erased at runtime, so this cast checks no elements and cannot throw; the
     * starting value is that same empty list.
     */
    @SerializedName("motion_types")
    val motionTypes: List<RoadBookMotionTypeBean> = routeWidthItems as List<RoadBookMotionTypeBean>

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RoadBookRouteSettingsBean) return false
        if (defaultSettings != other.defaultSettings) return false
        if (distanceItems != other.distanceItems) return false
        if (timeItems != other.timeItems) return false
        if (recordDistanceItems != other.recordDistanceItems) return false
        if (recordTimeItems != other.recordTimeItems) return false
        if (routeWidthItems != other.routeWidthItems) return false
        if (motionTypes != other.motionTypes) return false
        return true
    }

    /**
     * Folds the field hashes in equals order, multiplying by 31 at each step; a null
     * defaultSettings adds 0.
     */
    override fun hashCode(): Int {
        var result = defaultSettings?.hashCode() ?: 0
        result = result * 31 + distanceItems.hashCode()
        result = result * 31 + timeItems.hashCode()
        result = result * 31 + recordDistanceItems.hashCode()
        result = result * 31 + recordTimeItems.hashCode()
        result = result * 31 + routeWidthItems.hashCode()
        result = result * 31 + motionTypes.hashCode()
        return result
    }

    override fun toString(): String {
        return "RoadBookRouteSettingsBean(defaultSettings=$defaultSettings, distanceItems=$distanceItems, timeItems=$timeItems, recordDistanceItems=$recordDistanceItems, recordTimeItems=$recordTimeItems, routeWidthItems=$routeWidthItems, motionTypes=$motionTypes)"
    }

    companion object {

        /**
         * Fixed version for Java serialization; changing it stops earlier serialized instances
         * from loading.
         */
        private const val serialVersionUID: Long = 1L
    }

}
