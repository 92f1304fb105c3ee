/*
 * Pairs a route id with raw, possibly null, JSON data.
 */
package cn.solmeza.tanxian.app.data.model

import com.google.gson.JsonElement

data class RoadBookRouteUploadResult(
    val routeId: String,
    val rawData: JsonElement?
)
