/*
 * Converts parsed GPX data into a local road-book route: track points become route points,
 * standalone waypoints become extra points carrying one text note, and all are merged and sorted
 * by mark time. buildLocalRoute derives the start and end times, duration, path length and
 * elevation range from the track points, then serializes the sorted points to JSON with the
 * supplied Gson. parseGpxTime returns 0 for missing or unreadable times, and each call here treats
 * a non-positive result as absent and uses a synthetic time instead.
 */
package cn.solmeza.tanxian.app.data.model

import cn.solmeza.tanxian.maplib.core.GeoPoint
import cn.solmeza.tanxian.maplib.tool.MapMeasureCalculator
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

object RoadBookGpxLocalRouteMapper {

    private const val MILLIS_PER_SECOND = 1_000L
    private const val METERS_PER_KILOMETER = 1_000.0
    private const val IMPORT_DIFFICULTY = "222"
    private const val DEFAULT_CATE = 0

    /**
     * GPX 原始时间统一按 UTC 解析：
     * 1. `Z` 结尾：直接按 UTC 转时间戳；
     * 2. 带 `+08:00` 这类偏移：按偏移换算到 UTC 后再转时间戳。
     */
    private val gpxTimeFormatters: List<SimpleDateFormat> = listOf(
        "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
        "yyyy-MM-dd'T'HH:mm:ss'Z'",
        "yyyy-MM-dd'T'HH:mm:ssZ",
        "yyyy-MM-dd'T'HH:mm:ssXXX"
    ).map { pattern ->
        SimpleDateFormat(pattern, Locale.US).apply {
            // The literal-'Z' patterns take their zone only from this setting, while the offset
            // patterns read it from the text.
            timeZone = TimeZone.getTimeZone("UTC")
        }
    }

    /**
     * The order field keeps input order among points whose whole-second mark times are equal.
     */
    data class ImportRoutePoint(
        val routePoint: RoadBookLocalRoutePointBean,
        val notes: List<RoadBookLocalRouteNoteBean>,
        val order: Int
    )

    /**
     * 将 GPX 数据转换为本地路书；轨迹点为空时返回 null。
     */
    fun buildLocalRoute(
        gson: Gson,
        routeId: String,
        title: String,
        note: String,
        motionType: RoadBookMotionTypeBean,
        gpxData: RoadBookGpxData,
        startLabel: String,
        createdAtMillis: Long
    ): RoadBookLocalRouteBean? {
        val trackPoints = gpxData.collectTrackPoints()
        /**
         * Returning early also keeps the first() and last() calls below from throwing.
         */
        if (trackPoints.isEmpty()) {
            return null
        }

        val startWaypoint = trackPoints.first()
        val endWaypoint = trackPoints.last()
        val startMarkTime = parseGpxTime(startWaypoint.time).takeIf { it > 0L } ?: createdAtMillis
        /**
         * With no end time, 5 points give start plus 4000 ms, and a single point gives start plus
         * 1000 ms.
         */
        val fallbackEndMarkTime = startMarkTime + (trackPoints.size - 1).coerceAtLeast(1) * MILLIS_PER_SECOND
        /**
         * An end time at or before the start is pushed to start plus one second, so the duration
         * is always positive.
         */
        val endMarkTime = (parseGpxTime(endWaypoint.time)
            .takeIf { it > 0L }
            ?: fallbackEndMarkTime)
            .let { if (it <= startMarkTime) startMarkTime + MILLIS_PER_SECOND else it }
        /**
         * For example, 10:00:00 to 10:30:05 gives "1805".
         */
        val time = ((endMarkTime - startMarkTime) / MILLIS_PER_SECOND).coerceAtLeast(1L).toString()
        val distance = MapMeasureCalculator.pathLength(
            trackPoints.map { GeoPoint(it.latitude, it.longitude) }
        ) / METERS_PER_KILOMETER
        val elevations = trackPoints.mapNotNull { it.elevation }
        /**
         * This is the range, not the climb: elevations 120, 310 and 95 give 215.00.
         */
        val height = if (elevations.isNotEmpty()) {
            elevations.maxOrNull()!! - elevations.minOrNull()!!
        } else {
            0.0
        }

        val notes = gpxData.waypoints
        val routePoints = ArrayList<ImportRoutePoint>(trackPoints.size + notes.size)
        trackPoints.forEachIndexed { index, waypoint ->
            routePoints += ImportRoutePoint(
                routePoint = buildRoutePoint(waypoint, startMarkTime + index * MILLIS_PER_SECOND),
                notes = emptyList(),
                order = index
            )
        }
        notes.forEachIndexed { noteIndex, waypoint ->
            val note = RoadBookLocalRouteNoteBean(
                text = waypoint.name.orEmpty()
            )
            // Untimed waypoints get synthetic times after every track point's synthetic time, so
            // they sort after untimed track points.
            val order = trackPoints.size + noteIndex
            routePoints += ImportRoutePoint(
                routePoint = buildRoutePoint(waypoint, startMarkTime + order * MILLIS_PER_SECOND),
                notes = listOf(note),
                order = order
            )
        }

        /**
         * Mark times here are in whole seconds from buildRoutePoint, so the order tiebreak
         * matters.
         */
        val sortedRoutePoints = routePoints
            .sortedWith(
                compareBy(
                    { it.routePoint.markTime },
                    { it.order }
                )
            )
            .mapIndexed { order, point ->
                val reindexedNotes = point.notes.mapIndexed { index, note ->
                    note.copy(noteIndex = index, routeIndex = order)
                }
                // routeIndex is the point's position after sorting; points with no notes are kept
                // unchanged.
                if (reindexedNotes.isEmpty()) {
                    point.routePoint
                } else {
                    point.routePoint.copyWithNote(gson.toJson(reindexedNotes))
                }
            }

        /**
         * startTime and endTime stay in milliseconds, while each point's markTime is in seconds.
         */
        return RoadBookLocalRouteBean(
            mainId = routeId,
            title = title,
            cateName = motionType.text.orEmpty(),
            cate = motionType.value?.toIntOrNull() ?: DEFAULT_CATE,
            difficulty = IMPORT_DIFFICULTY,
            startLong = startWaypoint.longitude,
            startLat = startWaypoint.latitude,
            startTime = startMarkTime,
            endLong = endWaypoint.longitude,
            endLat = endWaypoint.latitude,
            endTime = endMarkTime,
            mileage = distance.toFloat(),
            rise = String.format(Locale.US, "%.2f", height),
            summary = note,
            points = gson.toJson(sortedRoutePoints),
            duration = time,
            localCity = startLabel,
            type = 0
        )
    }

    fun buildRoutePoint(
        waypoint: RoadBookGpxWaypoint,
        fallbackMarkTime: Long
    ): RoadBookLocalRoutePointBean {
        // The fallback is in milliseconds and is divided by 1000 like a parsed time.
        val markTime = parseGpxTime(waypoint.time).takeIf { it > 0L } ?: fallbackMarkTime
        return RoadBookLocalRoutePointBean(
            lat = waypoint.latitude,
            lng = waypoint.longitude,
            altitude = (waypoint.elevation ?: 0.0).toFloat(),
            markTime = markTime / MILLIS_PER_SECOND
        )
    }

    fun parseGpxTime(value: String?): Long {
        if (value.isNullOrBlank()) {
            return 0L
        }
        for (formatter in gpxTimeFormatters) {
            // Patterns are tried in list order, and the first one that parses wins.
            val parsed = runCatching { formatter.parse(value) }.getOrNull()
            if (parsed != null) {
                return parsed.time
            }
        }
        return 0L
    }
}
