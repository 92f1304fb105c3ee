/*
 * Wraps each road book API call in the injected network call executor, so every method returns
 * that executor's NetworkResult rather than throwing. Most methods only forward their arguments,
 * sometimes in a different order from their own parameters. getRouteDetail and getMineRoutes also
 * rework a successful payload: they replace null strings with empty ones, and route detail drops
 * unusable points and builds notes from them when the server sent none. Failures pass through both
 * of them unchanged. The class keeps no state of its own between calls, so the methods can be
 * called in any order.
 */
package cn.solmeza.tanxian.app.data.datasource.remote

import cn.solmeza.tanxian.app.data.api.AppApiService
import cn.solmeza.tanxian.app.data.model.RoadBookImportUploadRequest
import cn.solmeza.tanxian.app.data.model.RoadBookMineRouteCateTextBean
import cn.solmeza.tanxian.app.data.model.RoadBookMineRouteListBean
import cn.solmeza.tanxian.app.data.model.RoadBookRouteNoteBean
import cn.solmeza.tanxian.app.data.model.getFirstString
import cn.solmeza.tanxian.baselib.network.NetworkCallExecutor
import cn.solmeza.tanxian.baselib.network.NetworkResult
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RoadBookRemoteDataSource @Inject constructor(
    private val apiService: AppApiService,
    private val networkCallExecutor: NetworkCallExecutor
) {
    /**
     * Only the page varies. The three values before it are fixed for every call.
     */
    suspend fun getFeaturedRoutes(page: Int) = networkCallExecutor.execute {
        apiService.getRoadBookRouteList(0.0, 0.0, 1, page)
    }

    suspend fun getRouteQuickInputs() = networkCallExecutor.execute {
        apiService.getRoadBookRouteQuickInputs()
    }

    /**
     * The API takes the keyword first and the page second, the reverse of this signature.
     */
    suspend fun searchRoutes(page: Int, keyword: String) = networkCallExecutor.execute {
        apiService.searchRoadBookRoutes(keyword, page)
    }

    /**
     * On success the payload is rebuilt with copy(); a null payload stays null through the safe
     * call. On failure the original result is returned as it is.
     */
    suspend fun getRouteDetail(id: String) = when (val result = networkCallExecutor.execute {
        apiService.getRoadBookRouteDetail(id)
    }) {
        is NetworkResult.Success -> result.withData(result.data?.let { detail ->
            val notes = detail.notes.orEmpty().map { note ->
                note.copy(
                    id = note.id.orEmpty(),
                    summary = note.summary.orEmpty(),
                    cover = note.cover.orEmpty(),
                    createTime = note.createTime.orEmpty(),
                    nickname = note.nickname.orEmpty(),
                    avatar = note.avatar.orEmpty(),
                    cityName = note.cityName.orEmpty(),
                    updateTime = note.updateTime.orEmpty(),
                    video = note.video.orEmpty(),
                    audio = note.audio.orEmpty(),
                    note = note.note.orEmpty()
                )
            }
            // Points are cleaned before notes are built from them, so built notes only ever use
            // kept points. For example, lat 0.0 with lng 0.0 is dropped, lat 91.0 is dropped, NaN
            // is dropped, and lat 0.0 with lng 12.5 is kept.
            val points = detail.points.orEmpty()
                .map { point -> point.copy(cityName = point.cityName.orEmpty()) }
                .filter { point ->
                    point.lat.isFinite() && point.lng.isFinite() &&
                        point.lat in -90.0..90.0 && point.lng in -180.0..180.0 && (point.lat != 0.0 || point.lng != 0.0)
                }
            // Without notes from the server, build them from each point's note content, or else from its images
            val routeNotes = if (notes.isEmpty()) {
                // pointIndex counts positions in the filtered list, so a dropped point shifts the
                // ids of every later point.
                buildList<RoadBookRouteNoteBean> {
                    points.forEachIndexed { pointIndex, point ->
                        val rawNotes = point.note
                        // A point's note may come as a JSON value or as a string holding JSON. The
                        // string "[{\"img\":\"a.jpg\"}]" is parsed into an array. A blank string,
                        // an unparsable string, a non-string primitive or JSON null gives no
                        // element.
                        val noteElement: JsonElement? = when {
                            rawNotes == null || rawNotes.isJsonNull -> null
                            rawNotes.isJsonPrimitive -> {
                                val text = runCatching { rawNotes.asString }.getOrNull().orEmpty()
                                if (text.isBlank()) null else runCatching { JsonParser.parseString(text) }.getOrNull()
                            }
                            else -> rawNotes
                        }
                        // An array gives its items, and a lone object becomes a one-item list. Any
                        // other shape yields no notes for this point.
                        val noteElements = when {
                            noteElement == null -> emptyList()
                            noteElement.isJsonArray -> noteElement.asJsonArray.toList()
                            noteElement.isJsonObject -> listOf(noteElement)
                            else -> emptyList()
                        }
                        var hasNote = false
                        // noteIndex counts every element, including skipped ones. If element 0 is
                        // empty and element 1 has text, the id is "point_N_note_1".
                        noteElements.forEachIndexed { noteIndex, element ->
                            val noteObject = if (element.isJsonObject) element.asJsonObject else null
                            if (noteObject != null) {
                                // Each field reads its keys in the order given, e.g. "cover"
                                // before "img" and "summary" before "text". A missing key becomes
                                // an empty string.
                                val cover = noteObject.getFirstString("cover", "img").orEmpty()
                                val summary = noteObject.getFirstString("summary", "text").orEmpty()
                                val audio = noteObject.getFirstString("audio").orEmpty()
                                val video = noteObject.getFirstString("video").orEmpty()
                                // An entry with no cover, summary, audio or video is skipped, so
                                // an object holding only unrelated keys adds nothing.
                                if (cover.isNotBlank() || summary.isNotBlank() || audio.isNotBlank() || video.isNotBlank()) {
                                    add(
                                        RoadBookRouteNoteBean(
                                            id = "point_${pointIndex}_note_$noteIndex",
                                            summary = summary,
                                            cover = cover,
                                            lat = point.lat,
                                            lng = point.lng,
                                            markTime = point.markTime,
                                            altitude = point.altitude.toFloat(),
                                            video = video,
                                            audio = audio
                                        )
                                    )
                                    // This is set only when a note is actually added. It decides
                                    // whether the cover fallback below runs for this point.
                                    hasNote = true
                                }
                            }
                        }
                        // Cover images are used only when the point's note content produced
                        // nothing, so a point never yields both kinds of note.
                        if (!hasNote) {
                            // Null and blank images are removed before indexing, so imageIndex
                            // counts only the kept images. With covers [null, "a.jpg"], "a.jpg"
                            // gets index 0.
                            point.covers.orEmpty()
                                .map { image -> image.orEmpty() }
                                .filter { image -> image.isNotBlank() }
                                .forEachIndexed { imageIndex, image ->
                                    val noteId = if (point.noteId > 0) {
                                        "note_${point.noteId}_cover_$imageIndex"
                                    } else if (point.pointId > 0) {
                                        "point_${point.pointId}_cover_$imageIndex"
                                    } else {
                                        "point_${pointIndex}_cover_$imageIndex"
                                    }
                                    // Cover-based notes set no summary, video or audio, so those
                                    // fields keep the bean's defaults.
                                    add(
                                        RoadBookRouteNoteBean(
                                            id = noteId,
                                            cover = image,
                                            lat = point.lat,
                                            lng = point.lng,
                                            markTime = point.markTime,
                                            altitude = point.altitude.toFloat()
                                        )
                                    )
                                }
                        }
                    }
                }
            } else {
                // Server notes are used only after their string fields were defaulted above, and
                // the points are not consulted in this case.
                notes
            }
            // The returned detail carries the filtered points, not the raw ones, alongside the
            // chosen notes.
            detail.copy(
                summary = detail.summary.orEmpty(),
                title = detail.title.orEmpty(),
                createTime = detail.createTime.orEmpty(),
                startArea = detail.startArea.orEmpty(),
                avatar = detail.avatar.orEmpty(),
                cover = detail.cover.orEmpty(),
                nickname = detail.nickname.orEmpty(),
                mileage = detail.mileage.orEmpty(),
                notes = routeNotes,
                points = points
            )
        })
        is NetworkResult.Failure -> result
    }

    suspend fun saveRouteVisit(id: String) = networkCallExecutor.execute {
        apiService.saveRoadBookRouteVisit(id)
    }

    /**
     * The API takes lat before lng, the reverse of this signature. Swapping them here would send
     * the wrong coordinates without any error.
     */
    suspend fun getRouteNoteDetail(id: String, lng: Double, lat: Double) = networkCallExecutor.execute {
        apiService.getRoadBookRouteNoteDetail(id, lat, lng)
    }

    /**
     * The ids are Int here, while getRouteDetail and deleteRouteNote take String ids.
     */
    suspend fun editRouteNoteData(id: Int, routeId: Int, note: String) = networkCallExecutor.execute {
        apiService.editRoadBookRouteNoteData(id, routeId, note)
    }

    suspend fun deleteRouteNote(id: String) = networkCallExecutor.execute {
        apiService.deleteRoadBookRouteNote(id)
    }

    /**
     * The API takes both tokens first, then the page and the route type. The list's cateText stays
     * null when absent; only its inner strings are defaulted.
     */
    suspend fun getMineRoutes(page: Int, status: Int, loginToken: String, headerToken: String) = when (val result = networkCallExecutor.execute {
        apiService.getRoadBookMineRoutes(loginToken, headerToken, page, status)
    }) {
        is NetworkResult.Success -> result.withData(result.data?.let { list ->
            RoadBookMineRouteListBean(
                list.text.orEmpty(),
                list.routes.orEmpty().map { route ->
                    route.copy(
                        title = route.title.orEmpty(),
                        cover = route.cover.orEmpty(),
                        startLong = route.startLong.orEmpty(),
                        startLat = route.startLat.orEmpty(),
                        endLong = route.endLong.orEmpty(),
                        endLat = route.endLat.orEmpty(),
                        startAddress = route.startAddress.orEmpty(),
                        cateText = route.cateText?.let { cateText ->
                            RoadBookMineRouteCateTextBean(
                                cateText.value.orEmpty(),
                                cateText.text.orEmpty(),
                                cateText.icon.orEmpty(),
                                cateText.bgColor.orEmpty()
                            )
                        },
                        mileage = route.mileage.orEmpty(),
                        startArea = route.startArea.orEmpty(),
                        endArea = route.endArea.orEmpty(),
                        altitude = route.altitude.orEmpty(),
                    )
                }
            )
        })
        is NetworkResult.Failure -> result
    }

    suspend fun applyMineRouteArchive(id: Int) = networkCallExecutor.execute {
        apiService.applyRoadBookArchive(id)
    }

    /**
     * The API order is the two tokens, then id, unlike this signature.
     */
    suspend fun deleteMineRoute(routeId: Int, loginToken: String, headerToken: String) = networkCallExecutor.execute {
        apiService.deleteRoadBookMineRoute(loginToken, headerToken, routeId)
    }

    /**
     * The argument order matches deleteMineRoute: both tokens first, then the route id.
     */
    suspend fun publishMineRoute(routeId: Int, loginToken: String, headerToken: String) = networkCallExecutor.execute {
        apiService.publishRoadBookMineRoute(loginToken, headerToken, routeId)
    }

    /**
     * Fields are passed by position in the API's order. Moving one, for example swapping startLong
     * and startLat, would still compile if the types match but would send the wrong values.
     */
    suspend fun uploadImportedRoute(request: RoadBookImportUploadRequest) = networkCallExecutor.execute {
        apiService.uploadRoadBookRoute(
            request.title,
            request.cate,
            request.cover,
            request.difficulty,
            request.startLong,
            request.startLat,
            request.startTime,
            request.endLong,
            request.endLat,
            request.endTime,
            request.mileage,
            request.rise,
            request.altitude,
            request.summary,
            request.duration,
            request.points,
            request.type
        )
    }

    /**
     * Only the two tokens are sent, in the same order as this signature.
     */
    suspend fun getRouteSettings(loginToken: String, headerToken: String) = networkCallExecutor.execute {
        apiService.getRoadBookRouteSettings(loginToken, headerToken)
    }

    /**
     * The API order is id, title, cate, summary. Keep the named arguments aligned when editing.
     */
    suspend fun editRouteData(id: Int, cate: Int, title: String, summary: String) = networkCallExecutor.execute {
        apiService.editRoadBookRouteData(id, title, cate, summary)
    }

    /**
     * Unlike editRouteData, this call takes the tokens and then the id and summary, matching this
     * signature's order.
     */
    suspend fun editRouteSummary(loginToken: String, headerToken: String, id: Int, summary: String) = networkCallExecutor.execute {
        apiService.editRoadBookRouteSummary(loginToken, headerToken, id, summary)
    }

    companion object
}
