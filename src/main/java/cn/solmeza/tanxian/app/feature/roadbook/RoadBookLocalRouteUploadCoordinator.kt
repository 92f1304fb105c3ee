/*
 * Uploads a locally saved road book. The cover and every note's image, audio and video go to
 * object storage first. The track points are then rebuilt as JSON that carries the returned URLs,
 * and only after that is the route record submitted. upload drives the chain: it calls uploadMedia
 * for the cover and uploadLocalPoints, which calls uploadMedia for each note. Every step shares
 * one isCurrent callback and stops with a failure once it returns false, and the first failed
 * upload ends the whole chain.
 */
package cn.solmeza.tanxian.app.feature.roadbook

import cn.solmeza.tanxian.app.data.model.RoadBookImportUploadRequest
import cn.solmeza.tanxian.app.data.model.RoadBookLegacyMineListUploadNote
import cn.solmeza.tanxian.app.data.model.RoadBookLegacyMineListUploadPoint
import cn.solmeza.tanxian.app.data.model.RoadBookLocalRouteBean
import cn.solmeza.tanxian.app.data.model.RoadBookLocalRouteNoteBean
import cn.solmeza.tanxian.app.data.model.RoadBookLocalRoutePayloadMapper
import cn.solmeza.tanxian.app.data.model.RoadBookRouteUploadResult
import cn.solmeza.tanxian.app.data.repository.OssUploadOptions
import cn.solmeza.tanxian.app.data.repository.OssUploadRepository
import cn.solmeza.tanxian.app.data.repository.RoadBookRepository
import cn.solmeza.tanxian.baselib.network.NetworkResult
import com.google.gson.Gson
import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Holds no mutable state, only injected collaborators, so one shared instance can serve concurrent
 * uploads.
 */
@Singleton
class RoadBookLocalRouteUploadCoordinator @Inject constructor(
    private val roadBookRepository: RoadBookRepository,
    private val ossUploadRepository: OssUploadRepository,
    private val gson: Gson
) {

    /**
     * Any Failure from the cover or points step is returned unchanged. On success the server
     * result is wrapped with the cover URL and points JSON actually sent.
     */
    suspend fun upload(
        route: RoadBookLocalRouteBean,
        authorId: Int,
        authorName: String,
        isCurrent: () -> Boolean
    ): NetworkResult<RoadBookLocalRouteUploadReceipt> {
        // The same local helper is repeated in each method, so all cancellation failures carry
        // identical text.
        fun cancelledFailure(): NetworkResult.Failure {
            return NetworkResult.Failure(message = "登录账号已变更，路书已保存在本地")
        }

        // Checked before any network work starts.
        if (!isCurrent()) {
            return cancelledFailure()
        }
        val coverResult = uploadMedia(
            path = route.cover,
            prefix = "road_book_local_cover",
            defaultExtension = "jpg",
            type = RoadBookUploadMediaType.IMAGE,
            isCurrent = isCurrent
        )
        // A blank cover path succeeds with "", so a route without a cover uploads with an empty
        // coverUrl.
        val coverUrl = when (coverResult) {
            is NetworkResult.Success -> coverResult.data.orEmpty()
            is NetworkResult.Failure -> return coverResult
        }
        val pointsResult = uploadLocalPoints(route.points, isCurrent)
        val pointsJson = when (pointsResult) {
            is NetworkResult.Success -> pointsResult.data.orEmpty()
            is NetworkResult.Failure -> return pointsResult
        }
        // Arguments are positional and must follow the request constructor's order. A blank
        // difficulty is sent as "111". The maximum altitude is recomputed from the raw points and
        // falls back to 0f when none parse.
        val request = RoadBookImportUploadRequest(
            route.title,
            route.cate,
            coverUrl,
            route.difficulty.ifBlank { "111" },
            route.startLong,
            route.startLat,
            formatRouteTime(route.startTime),
            route.endLong,
            route.endLat,
            formatRouteTime(route.endTime),
            route.mileage,
            route.rise,
            RoadBookLocalRoutePayloadMapper.parsePoints(gson, route.points).maxOfOrNull { it.altitude } ?: 0f,
            route.summary,
            route.duration,
            pointsJson,
            authorId
        )
        // Re-checked after the media uploads, which may take long; this is the last check before
        // the server record is created.
        if (!isCurrent()) {
            return cancelledFailure()
        }
        val uploadResult = roadBookRepository.uploadRecordedRoute(request)
        // Null data is replaced by an empty result, so the receipt never holds null.
        return when (uploadResult) {
            is NetworkResult.Success -> NetworkResult.Success(
                code = uploadResult.code,
                message = uploadResult.message,
                data = RoadBookLocalRouteUploadReceipt(
                    uploadResult = uploadResult.data ?: RoadBookRouteUploadResult("", null),
                    coverUrl = coverUrl,
                    pointsJson = pointsJson
                )
            )

            is NetworkResult.Failure -> uploadResult
        }
    }

    /**
     * Resolves one media path to a URL. A blank path succeeds with "", an http or https path is
     * returned as is, and anything else must be an existing local file that gets uploaded.
     */
    suspend fun uploadMedia(
        path: String,
        prefix: String,
        defaultExtension: String,
        type: RoadBookUploadMediaType,
        isCurrent: () -> Boolean
    ): NetworkResult<String> {
        fun cancelledFailure(): NetworkResult.Failure {
            return NetworkResult.Failure(message = "登录账号已变更，路书已保存在本地")
        }

        if (!isCurrent()) {
            return cancelledFailure()
        }
        // Trimming means a whitespace-only path counts as blank, and leading spaces do not hide a
        // URL scheme.
        val normalizedPath = path.trim()
        if (normalizedPath.isBlank()) {
            return NetworkResult.Success(code = 200, message = "", data = "")
        }
        if (normalizedPath.startsWith("http://") || normalizedPath.startsWith("https://")) {
            return NetworkResult.Success(code = 200, message = "", data = normalizedPath)
        }
        val file = File(normalizedPath)
        // A directory fails here just like a missing path.
        if (!file.exists() || !file.isFile) {
            return NetworkResult.Failure(message = "路书文件不存在")
        }
        // A null spec leaves contentType null and objectKeyExtension "". For example, with
        // defaultExtension "jpg" the temp file still gets "jpg".
        val uploadSpec = RoadBookMediaFilePolicy.resolveUploadSpec(file, type)
        // Checked again right before the transfer, since resolving the spec touches the file.
        if (!isCurrent()) {
            return cancelledFailure()
        }
        return ossUploadRepository.uploadFile(
            file = file,
            options = OssUploadOptions(
                // 100 MB upload limit
                maxBytes = 104_857_600L,
                cacheDirName = "road_book_local_media_upload",
                tempFilePrefix = prefix,
                defaultExtension = uploadSpec?.objectExtension.orEmpty().ifBlank { defaultExtension },
                objectKeyExtension = uploadSpec?.objectExtension.orEmpty(),
                contentType = uploadSpec?.contentType
            )
        )
    }

    /**
     * Returns the rebuilt points as a JSON string in which local note media paths have been
     * replaced by uploaded URLs.
     */
    suspend fun uploadLocalPoints(
        pointsJson: String,
        isCurrent: () -> Boolean
    ): NetworkResult<String> {
        fun cancelledFailure(): NetworkResult.Failure {
            return NetworkResult.Failure(message = "登录账号已变更，路书已保存在本地")
        }

        if (!isCurrent()) {
            return cancelledFailure()
        }
        val points = RoadBookLocalRoutePayloadMapper.parseUploadPoints(gson, pointsJson) { point, pointIndex ->
            RoadBookLocalRoutePayloadMapper.parseNotes(gson, point.note, pointIndex)
        }
        // Fails when parsing yields no points rather than submitting an empty track.
        if (points.isEmpty()) {
            return NetworkResult.Failure(message = "轨迹点数据异常")
        }
        val uploadPoints = ArrayList<RoadBookLegacyMineListUploadPoint>()
        for (point in points) {
            // Checked once per point. uploadMedia also checks before each file.
            if (!isCurrent()) {
                return cancelledFailure()
            }
            val uploadedNotes = ArrayList<RoadBookLegacyMineListUploadNote>()
            // Notes are handled one by one. Any media failure aborts the whole points upload, and
            // URLs already obtained for earlier notes are dropped.
            for (note: RoadBookLocalRouteNoteBean in point.notes) {
                val imgResult = uploadMedia(
                    path = note.img.orEmpty(),
                    prefix = "road_book_local_img",
                    defaultExtension = "jpg",
                    type = RoadBookUploadMediaType.IMAGE,
                    isCurrent = isCurrent
                )
                val imgUrl = when (imgResult) {
                    is NetworkResult.Success -> imgResult.data.orEmpty()
                    is NetworkResult.Failure -> return imgResult
                }
                val audioResult = uploadMedia(
                    path = note.audio.orEmpty(),
                    prefix = "road_book_local_audio",
                    defaultExtension = "m4a",
                    type = RoadBookUploadMediaType.AUDIO,
                    isCurrent = isCurrent
                )
                val audioUrl = when (audioResult) {
                    is NetworkResult.Success -> audioResult.data.orEmpty()
                    is NetworkResult.Failure -> return audioResult
                }
                val videoResult = uploadMedia(
                    path = note.video.orEmpty(),
                    prefix = "road_book_local_video",
                    defaultExtension = "mp4",
                    type = RoadBookUploadMediaType.VIDEO,
                    isCurrent = isCurrent
                )
                val videoUrl = when (videoResult) {
                    is NetworkResult.Success -> videoResult.data.orEmpty()
                    is NetworkResult.Failure -> return videoResult
                }
                // Missing text is sent as "".
                uploadedNotes.add(
                    RoadBookLegacyMineListUploadNote(
                        imgUrl = imgUrl,
                        audioUrl = audioUrl,
                        videoUrl = videoUrl,
                        text = note.text.orEmpty()
                    )
                )
            }
            val routePoint = point.point
            val timestamp = routePoint.markTime
            // Locale.US keeps "." as the decimal separator on every device. Latitude and longitude
            // are rounded to 5 places and altitude to 2. A timestamp of zero or less is formatted
            // as the epoch instant, not "" as formatRouteTime gives.
            uploadPoints.add(
                RoadBookLegacyMineListUploadPoint(
                    latitude = String.format(Locale.US, "%.5f", routePoint.lat),
                    longitude = String.format(Locale.US, "%.5f", routePoint.lng),
                    altitude = String.format(Locale.US, "%.2f", routePoint.altitude.toDouble()),
                    // Timestamps below 10^10 are in seconds and are converted to milliseconds
                    time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(
                        Date(if (timestamp <= 0L) 0L else if (timestamp < 10_000_000_000L) timestamp * 1000L else timestamp)
                    ),
                    notes = uploadedNotes
                )
            )
        }
        // This JSON becomes the pointsJson field of the route request.
        return NetworkResult.Success(
            code = 200,
            message = "上传成功",
            data = RoadBookLocalRoutePayloadMapper.toJsonString(uploadPoints)
        )
    }

    /** Seconds (below 10^10) or milliseconds to "yyyy-MM-dd HH:mm:ss"; zero or less gives "". */
    private fun formatRouteTime(time: Long): String {
        if (time <= 0L) return ""
        // For example, 1_700_000_000 becomes 1_700_000_000_000, while 1_700_000_000_000 is already
        // at least 10^10 and stays as is.
        val millis = if (time < 10_000_000_000L) time * 1000L else time
        // A fresh formatter per call avoids sharing SimpleDateFormat, which is not thread-safe.
        // The output uses the device's default time zone.
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date(millis))
    }
}
