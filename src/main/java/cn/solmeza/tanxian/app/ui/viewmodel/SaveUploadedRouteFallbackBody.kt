/*
 * Saves a fallback copy of an uploaded route into preferences as a JSON list. The list is newest
 * first, capped at 30 entries, and the new entry replaces any earlier entry with the same id.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

import cn.solmeza.tanxian.app.data.datasource.local.RoadBookUploadedRouteFallbackBean
import cn.solmeza.tanxian.app.data.model.RoadBookLocalRouteBean

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

private suspend fun RoadBookMineRouteViewModel.saveUploadedRouteFallbackBody(
    sourceId: String,
    routeDetail: RoadBookLocalRouteBean,
    fallbackCover: String,
    documentId: String
) {
    val fallbackStore = uploadedRouteFallbackStore
    // A blank fallbackCover falls back to the route's own cover. Mileage is formatted with
    // Locale.US, so 3.5 is stored as "3.50" on any device. A startTime of zero or less gives an
    // empty createTime.
    val bean = RoadBookUploadedRouteFallbackBean(
        routeId = documentId,
        title = routeDetail.title,
        cover = fallbackCover.ifBlank { routeDetail.cover },
        cate = routeDetail.cate,
        cateText = routeDetail.cateName,
        mileage = String.format(Locale.US, "%.2f", routeDetail.mileage),
        startArea = routeDetail.localCity,
        pointsJson = routeDetail.points,
        createTime = routeDetail.startTime.let { createTime ->
            if (createTime <= 0L) {
                ""
            } else {
                // Timestamps below 10^10 are in seconds and are scaled to milliseconds
                val createTimeMillis = if (createTime < 10000000000L) createTime * 1000L else createTime
                // A seconds value such as 1700000000 becomes 1700000000000 ms, then is formatted
                // with the device's default locale and time zone.
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date(createTimeMillis))
            }
        }
    )
    val normalizedDocumentId = bean.routeId.trim()
    // Nothing is saved for an entry without an id or without points.
    if (normalizedDocumentId.isEmpty() || bean.pointsJson.isBlank()) {
        return
    }
    val currentItems = fallbackStore.getAllFallbacks().filterNot { it.routeId == normalizedDocumentId }
    // The new entry goes first, and take(30) drops the oldest entries past thirty.
    val nextItems = (listOf(bean.copy(routeId = normalizedDocumentId)) + currentItems).take(30)
    fallbackStore.preferences.putString("road_book_uploaded_route_fallbacks", fallbackStore.gson.toJson(nextItems))
}
