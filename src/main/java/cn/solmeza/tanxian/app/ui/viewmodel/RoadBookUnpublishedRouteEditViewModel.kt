/*
 * Backs an edit screen for a road-book route that comes either from the local route store or from
 * a remote route bean, and keeps everything the screen shows in one state flow. loadLocalRoute
 * reads the stored route on the IO dispatcher and passes it to bootstrapLocal. loadRemoteRoute
 * maps the bean straight into state, publishes it, then replaces it with the fetched detail when
 * that request succeeds. Each edit action branches on the state's source, validates its input,
 * then launches a local or remote save or delete, and reports rejections through sendEvent. Notes
 * come from a JSON array of track objects whose note field may be an array, a JSON string or
 * absent, with the track summary as a fallback.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

import androidx.lifecycle.viewModelScope

import cn.solmeza.tanxian.app.data.datasource.local.RoadBookLocalRouteStore
import cn.solmeza.tanxian.app.data.datasource.local.RoadBookUploadedRouteFallbackStore
import cn.solmeza.tanxian.app.data.model.RoadBookLocalRouteBean
import cn.solmeza.tanxian.app.data.model.RoadBookLocalRouteNoteBean
import cn.solmeza.tanxian.app.data.model.RoadBookLocalRoutePayloadMapper
import cn.solmeza.tanxian.app.data.model.RoadBookLocalRoutePointBean
import cn.solmeza.tanxian.app.data.model.RoadBookMineRouteBean
import cn.solmeza.tanxian.app.data.model.RoadBookMotionTypeBean
import cn.solmeza.tanxian.app.data.repository.OssUploadRepository
import cn.solmeza.tanxian.app.data.repository.RoadBookRepository
import cn.solmeza.tanxian.baselib.network.NetworkResult
import cn.solmeza.tanxian.baselib.vm.BaseViewModel
import cn.solmeza.tanxian.baselib.vm.event.SingleEventChannel

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser

import dagger.hilt.android.lifecycle.HiltViewModel

import java.text.SimpleDateFormat
import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Hilt injects this view model; localStore, repository and gson are internal rather than private,
 * so other code in the same module can reach them.
 */
@HiltViewModel
class RoadBookUnpublishedRouteEditViewModel @Inject constructor(
    internal val localStore: RoadBookLocalRouteStore,
    internal val repository: RoadBookRepository,
    uploadedRouteFallbackStore: RoadBookUploadedRouteFallbackStore,
    ossUploadRepository: OssUploadRepository,
    internal val gson: Gson
) : BaseViewModel() {

    private companion object {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
    }

    /**
     * Each loader replaces this state as a whole, so any field a loader doesn't set takes the
     * state class's default value.
     */
    internal val _uiState = MutableStateFlow(RoadBookUnpublishedRouteEditUiState())
    val uiState: StateFlow<RoadBookUnpublishedRouteEditUiState> = _uiState.asStateFlow()
    internal val notesState = MutableStateFlow<List<String>>(emptyList())
    val notesFlow: StateFlow<List<String>> = notesState.asStateFlow()
    /**
     * One-shot page events; bootstrapLocal sends Close here when no stored route exists.
     */
    internal val _events = SingleEventChannel<RoadBookUnpublishedRouteEditEvent>()
    val pageEvents: Flow<RoadBookUnpublishedRouteEditEvent> = _events.flow
    /**
     * Set before the launch and never reset in this class, so a second loadQuickInputs call does
     * nothing even if the first load failed.
     */
    private var quickInputsRequested = false

    /**
     * The outer runCatching wraps the whole builder, so a failure that escapes the inner guards
     * drops every note for the input, not just the bad track. For example,
     * [{"note":"[{},{}]"},{"summary":"x"}] yields two notes with routeIndex 0 and noteIndex 0 and
     * 1, then a summary note with routeIndex 1 and noteIndex 0.
     */
    internal fun parseNotes(json: String?): List<RoadBookLocalRouteNoteBean> {
        if (json.isNullOrBlank()) return emptyList()
        return runCatching {
            val root = JsonParser.parseString(json)
            // A root that is not an array, such as a single object, yields no notes at all.
            val trackArray = (root as? com.google.gson.JsonArray) ?: return@runCatching emptyList()
            buildList {
                // index counts every element, including skipped non-objects, so routeIndex stays
                // equal to the track's position in the array.
                trackArray.forEachIndexed { index, element ->
                    val trackObj = element as? JsonObject ?: return@forEachIndexed
                    var imprintCountForTrack = 0
                    val noteElement = trackObj.get("note")
                    val parsedFromNote = when {
                        noteElement == null || noteElement.isJsonNull -> emptyList()
                        noteElement.isJsonArray -> parseNotesArray(noteElement.asJsonArray, index)
                        noteElement.isJsonPrimitive -> {
                            val noteText = noteElement.asString
                            if (noteText.isBlank()) {
                                emptyList()
                            } else {
                                // the note may itself hold JSON encoded as a string
                                runCatching {
                                    val nested = com.google.gson.JsonParser.parseString(noteElement.asString)
                                    when {
                                        nested.isJsonArray -> parseNotesArray(nested.asJsonArray, index)
                                        // A lone note object is treated as a one-item array, so it
                                        // gets noteIndex 0.
                                        nested.isJsonObject -> listOfNotNull(parseNote(nested, index, 0))
                                        else -> emptyList()
                                    }
                                }.getOrDefault(emptyList())
                            }
                        }
                        else -> emptyList()
                    }
                    addAll(parsedFromNote)
                    imprintCountForTrack = parsedFromNote.size
                    // The summary becomes a note only when the note field gave nothing, so a track
                    // never contributes both.
                    if (imprintCountForTrack == 0) {
                        val summaryText = trackObj.get("summary")?.let { summary ->
                            if (summary.isJsonPrimitive) summary.asString else null
                        }.orEmpty()
                        if (summaryText.isNotBlank()) {
                            add(
                                RoadBookLocalRouteNoteBean(
                                    routeIndex = index,
                                    noteIndex = 0,
                                    text = summaryText
                                )
                            )
                        }
                    }
                }
            }
        }.getOrDefault(emptyList())
    }

    fun loadLocalRoute(routeId: String?) {
        viewModelScope.launch {
            val route = withContext(Dispatchers.IO) { localStore.getRoute(routeId.orEmpty()) }
            bootstrapLocal(routeId, route)
        }
    }

    fun loadRemoteRoute(route: RoadBookMineRouteBean) {
        // When the id is zero or negative, the error is reported and the state is reset to an
        // empty REMOTE state, so later edits fail their id checks instead of acting on stale data.
        if (route.id <= 0) {
            sendEvent("路书数据异常")
            viewModelScope.launch { bootstrapRemote() }
            return
        }
        // Track points and notes are both read from the same points payload; the notes are then
        // tied to those route points through toLocalNotes.
        val routePoints = RoadBookLocalRoutePayloadMapper.toRoutePoints(gson, route.points)
        val trackPoints = routePoints.map {
            RoadBookLocalRoutePointBean(
                lat = it.lat,
                lng = it.lng,
                altitude = it.altitude.toFloat(),
                markTime = it.markTime
            )
        }
        val rawNotes = RoadBookLocalRoutePayloadMapper.toRouteNotes(gson, route.points)
        // Blank fields fall back: cateName to sportTypeName(cate), highest altitude to the maximum
        // over the track points, and each address to its area. Coordinates that don't parse become
        // 0.0.
        val mapped = RoadBookUnpublishedRouteEditUiState(
            source = RoadBookUnpublishedRouteEditSource.REMOTE,
            routeId = route.id,
            remoteRouteId = route.id,
            levelIcon = route.levelIcon.orEmpty().trim(),
            title = route.title.orEmpty(),
            cate = route.cate,
            cateName = route.cateText?.text.orEmpty().ifBlank { sportTypeName(route.cate) },
            summary = route.summary.orEmpty(),
            startTimeText = formatTimestamp(route.startTime),
            durationText = formatDuration(route.duration.toString()),
            mileageText = route.mileage.orEmpty(),
            highestAltitudeText = route.altitude.orEmpty().ifBlank { maxValueText(trackPoints) },
            riseText = normalizeNumber(route.rise.orEmpty()),
            startLat = route.startLat.orEmpty().toDoubleOrNull() ?: 0.0,
            startLng = route.startLong.orEmpty().toDoubleOrNull() ?: 0.0,
            endLat = route.endLat.orEmpty().toDoubleOrNull() ?: 0.0,
            endLng = route.endLong.orEmpty().toDoubleOrNull() ?: 0.0,
            localCity = route.startArea.orEmpty(),
            startAddress = route.startAddress.orEmpty().ifBlank { route.startArea.orEmpty() },
            endAddress = route.endAddress.orEmpty().ifBlank { route.endArea.orEmpty() },
            imprints = rawNotes.toLocalNotes(routePoints, false),
            trackPoints = trackPoints
        )
        // The mapped state is published before the detail request, so the screen has content while
        // it waits. A failed request leaves this state as it is.
        _uiState.value = mapped
        viewModelScope.launch { bootstrapRemoteDetail(route, mapped) }
    }

    /**
     * Local deletes need a localMainId. Remote deletes key on the trimmed remoteNoteId string,
     * which is a different field from the numeric remoteNoteBusinessId used when saving text.
     */
    fun deleteImprint(item: RoadBookLocalRouteNoteBean) {
        val state = _uiState.value
        when (state.source) {
            RoadBookUnpublishedRouteEditSource.LOCAL -> {
                if (state.localMainId.isBlank()) { sendEvent("印记删除失败"); return }
                viewModelScope.launch { deleteLocalImprint(state, item) }
            }

            RoadBookUnpublishedRouteEditSource.REMOTE -> {
                val currentNoteId = item.remoteNoteId.trim()
                if (_uiState.value.source != RoadBookUnpublishedRouteEditSource.REMOTE || currentNoteId.isBlank()) {
                    sendEvent("印记删除失败")
                    return
                }
                viewModelScope.launch {
                    deleteRemoteImprint(currentNoteId)
                }
            }
        }
    }

    /**
     * Repeated calls, for example on every screen resume, trigger only one load.
     */
    fun loadQuickInputs() {
        if (quickInputsRequested) return
        quickInputsRequested = true
        viewModelScope.launch { loadRouteQuickInputs() }
    }

    /**
     * noteIndex is the position in the JSON array, and entries that fail to parse are skipped. So
     * [{}, 5, {}] gives notes with indices 0 and 2, leaving a gap.
     */
    fun parseNotesArray(array: JsonArray, trackIndex: Int): ArrayList<RoadBookLocalRouteNoteBean> {
        val notes = ArrayList<RoadBookLocalRouteNoteBean>()
        array.forEachIndexed { noteIndex, element ->
            val note = parseNote(element, trackIndex, noteIndex)
            if (note != null) {
                notes.add(note)
            }
        }
        return notes
    }

    /**
     * Non-object elements and objects Gson can't map return null. On success the indices from the
     * JSON are replaced by the caller's positions.
     */
    fun parseNote(element: JsonElement, trackIndex: Int, noteIndex: Int): RoadBookLocalRouteNoteBean? {
        if (element.isJsonObject) {
            val note = runCatching {
                gson.fromJson(element, RoadBookLocalRouteNoteBean::class.java)
            }.getOrNull()
            if (note != null) {
                return note.copy(routeIndex = trackIndex, noteIndex = noteIndex)
            }
        }
        return null
    }

    /**
     * Types already held in state are shown directly; only an empty list leads to the prompt path.
     */
    fun requestMotionTypeSelection() {
        val motionTypes = _uiState.value.motionTypes
        if (motionTypes.isNotEmpty()) {
            viewModelScope.launch { showMotionTypes(motionTypes) }
            return
        }
        viewModelScope.launch { promptMotionTypeSelection() }
    }

    /**
     * Text is trimmed before every check, and the 100-character limit is tested first. Blank text
     * passes only if the item already has an image, video or audio; for example, blank text with
     * an img value is saved as empty text.
     */
    fun saveImprintText(item: RoadBookLocalRouteNoteBean, text: String) {
        val trimmedText = text.trim()
        // an imprint that already carries other content may be saved with empty text
        val hasContent = trimmedText.isNotBlank() ||
            item.img.orEmpty().isNotBlank() ||
            item.video.orEmpty().isNotBlank() || item.audio.orEmpty().isNotBlank()
        when {
            trimmedText.length > 100 -> sendEvent("印记内容最多100字")
            !hasContent && trimmedText.isBlank() -> sendEvent("请输入印记内容")
            else -> {
                val state = _uiState.value
                if (state.source == RoadBookUnpublishedRouteEditSource.REMOTE) {
                    val remoteRouteId = state.remoteRouteId
                    val remoteNoteId = item.remoteNoteBusinessId
                    // Both the route id and the note's business id must be positive before a
                    // remote save is launched.
                    if (remoteRouteId <= 0 || remoteNoteId <= 0) {
                        sendEvent("印记数据异常")
                        return
                    }
                    viewModelScope.launch { saveRemoteImprintText(remoteRouteId, remoteNoteId, trimmedText) }
                    return
                }

                if (state.localMainId.isBlank()) {
                    sendEvent("印记保存失败")
                    return
                }
                viewModelScope.launch { saveLocalImprintText(state, item, trimmedText) }
            }
        }
    }

    /**
     * Remote routes only need a cate in 1..11 and a description of at most 500 characters, which
     * may be blank. Local routes also need a non-blank type text and a non-blank description. A
     * motion type value such as "abc" becomes cate 0 and is rejected on both paths.
     */
    fun saveMetadata(title: String, motionType: RoadBookMotionTypeBean, description: String) {
        val state = _uiState.value
        val normalizedTitle = title.trim()
        val normalizedDescription = description.trim()
        val cate = motionType.value?.toIntOrNull() ?: 0
        val cateText = motionType.text.orEmpty().trim()
        val validationError = when {
            normalizedTitle.isBlank() -> "请输入标题"
            normalizedTitle.length > 50 -> "标题最多50字"
            state.source == RoadBookUnpublishedRouteEditSource.REMOTE -> when (cate) {
                in 1..11 -> if (normalizedDescription.length > 500) "路线说明最多500字" else null
                else -> "请选择运动类型"
            }

            cate <= 0 -> "请选择运动类型"
            cateText.isBlank() -> "请选择运动类型"
            normalizedDescription.isBlank() -> "请输入路线说明"
            normalizedDescription.length > 500 -> "路线说明最多500字"
            else -> null
        }
        if (validationError != null) {
            sendEvent(validationError)
            return
        }
        if (state.source == RoadBookUnpublishedRouteEditSource.REMOTE) {
            // Uses remoteRouteId when it is positive and otherwise falls back to routeId. If both
            // are zero or less, nothing is sent.
            val routeId = state.remoteRouteId.takeIf { it > 0 } ?: state.routeId
            if (routeId <= 0) {
                sendEvent("路书数据异常")
                return
            }
            viewModelScope.launch {
                saveRemoteMetadata(routeId, normalizedTitle, cate, normalizedDescription, cateText)
            }
            return
        }
        viewModelScope.launch {
            saveLocalMetadata(state, normalizedTitle, cate, cateText, normalizedDescription)
        }
    }

    /**
     * A null route reports an error and then sends Close, so the page leaves instead of showing an
     * empty form. A blank routeId falls back to the stored route's mainId. Unlike the remote path,
     * highest altitude is always computed from the track points, and imprints are parsed from the
     * same points string.
     */
    internal fun bootstrapLocal(routeId: String?, route: RoadBookLocalRouteBean?) {
        if (route == null) {
            sendEvent("路书数据异常")
            _events.send(RoadBookUnpublishedRouteEditEvent.Close)
            return
        }
        val trackPoints = RoadBookLocalRoutePayloadMapper.parsePoints(gson, route.points)
        _uiState.value = RoadBookUnpublishedRouteEditUiState(
            source = RoadBookUnpublishedRouteEditSource.LOCAL,
            localMainId = routeId.orEmpty().ifBlank { route.mainId },
            title = route.displayTitle(),
            cate = route.cate,
            cateName = route.cateName.ifBlank { sportTypeName(route.cate) },
            summary = route.summary,
            startTimeText = formatTimestamp(route.startTime),
            durationText = formatDuration(route.duration),
            mileageText = normalizeNumber(route.mileage.toString()),
            highestAltitudeText = maxValueText(trackPoints),
            riseText = normalizeNumber(route.rise),
            startLat = route.startLat,
            startLng = route.startLong,
            endLat = route.endLat,
            endLng = route.endLong,
            localCity = route.localCity,
            imprints = parseNotes(route.points),
            trackPoints = trackPoints
        )
    }

    /**
     * Gives a REMOTE state with every other field at its default; loadRemoteRoute uses this for a
     * route bean with an invalid id.
     */
    internal fun bootstrapRemote() {
        _uiState.value = RoadBookUnpublishedRouteEditUiState(source = RoadBookUnpublishedRouteEditSource.REMOTE)
    }

    /**
     * Runs after loadRemoteRoute has published the mapped state; toEditUiState receives that state
     * so the detail can build on the values already mapped from the bean.
     */
    internal suspend fun bootstrapRemoteDetail(route: RoadBookMineRouteBean, mapped: RoadBookUnpublishedRouteEditUiState) {
        val result = repository.fetchRouteDetail(route.id.toString())
        // Only a Success with non-null data changes the state. Any other result, or null data,
        // leaves the mapped state in place and reports nothing.
        if (result is NetworkResult.Success) result.data?.let { _uiState.value = it.toEditUiState(mapped) }
    }

}
