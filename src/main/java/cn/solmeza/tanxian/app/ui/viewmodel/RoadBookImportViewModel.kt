/*
 * Turns a parsed GPX route into a saved local road book entry. applyRouteData replaces the whole
 * UI state with the track points and the display labels it derives, then reverse-geocodes the
 * first and last points in the background. Motion types come from the repository; they are stored
 * in the state and, on request, shown through a sheet event. importRoute reads the current state,
 * so applyRouteData must run first, and the user must pick a motion type after that. importRoute
 * then validates the input, builds the local route, copies the cover into route media, saves the
 * route and signals success through the event channel.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

import android.net.Uri
import androidx.lifecycle.viewModelScope
import cn.solmeza.tanxian.app.data.datasource.local.RoadBookLocalRouteStore
import cn.solmeza.tanxian.app.data.model.RoadBookGpxData
import cn.solmeza.tanxian.app.data.model.RoadBookGpxLocalRouteMapper
import cn.solmeza.tanxian.app.data.model.RoadBookGpxWaypoint
import cn.solmeza.tanxian.app.data.model.collectTrackPoints
import cn.solmeza.tanxian.app.data.repository.RoadBookRepository
import cn.solmeza.tanxian.app.feature.roadbook.RoadBookRouteTitlePolicy
import cn.solmeza.tanxian.app.manager.MapGeoSearchGateway
import cn.solmeza.tanxian.baselib.network.NetworkResult
import cn.solmeza.tanxian.baselib.vm.BaseViewModel
import cn.solmeza.tanxian.baselib.vm.event.SingleEventChannel
import cn.solmeza.tanxian.maplib.core.GeoPoint
import cn.solmeza.tanxian.maplib.tool.MapMeasureCalculator
import com.google.gson.Gson
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class RoadBookImportViewModel @Inject constructor(
    private val repository: RoadBookRepository,
    private val localRouteStore: RoadBookLocalRouteStore,
    private val geoSearchGateway: MapGeoSearchGateway,
    private val gson: Gson
) : BaseViewModel() {

    /**
     * Every method here reads or writes this single state; the background geocode merges into it
     * with update so that concurrent changes are kept.
     */
    private val uiState = MutableStateFlow(RoadBookImportUiState())
    val uiStateFlow: StateFlow<RoadBookImportUiState> = uiState.asStateFlow()

    /**
     * One-off page events, such as opening the motion type sheet or reporting a finished import,
     * go through this channel rather than through state.
     */
    private val eventChannel = SingleEventChannel<RoadBookImportEvent>()
    val pageEvents: Flow<RoadBookImportEvent> = eventChannel.flow

    /**
     * A successful fetch with null data stores an empty list. The sheet event is sent only when
     * the caller asked for it and the list is non-empty. A failure with a blank message falls back
     * to a fixed text.
     */
    fun loadMotionTypes(showSheet: Boolean) {
        viewModelScope.launch {
            when (val result = repository.fetchRouteSettings()) {
                is NetworkResult.Success -> {
                    val motionTypes = result.data?.motionTypes.orEmpty()
                    uiState.update { it.copy(motionTypes = motionTypes) }
                    if (showSheet && motionTypes.isNotEmpty()) {
                        eventChannel.send(RoadBookImportEvent.ShowMotionTypeSheet(motionTypes))
                    }
                }

                is NetworkResult.Failure -> {
                    sendEvent(result.message.ifBlank { "运动类型加载失败" })
                }
            }
        }
    }

    fun selectMotionType(item: cn.solmeza.tanxian.app.data.model.RoadBookMotionTypeBean) {
        uiState.update { it.copy(selectedMotionType = item) }
    }

    /**
     * Uses the cached list when it has entries; otherwise it fetches with showSheet set, so the
     * sheet opens after loading. If the fetch returns nothing, no sheet is shown.
     */
    fun requestMotionTypeDialog() {
        viewModelScope.launch {
            val motionTypes = uiState.value.motionTypes
            if (motionTypes.isNotEmpty()) {
                eventChannel.send(RoadBookImportEvent.ShowMotionTypeSheet(motionTypes))
            } else {
                loadMotionTypes(showSheet = true)
            }
        }
    }

    /**
     * The checks run in this order, and each failure sends one message and stops: trimmed title,
     * motion type, then track points. A motion type whose value is not an integer, such as "abc",
     * counts as unselected.
     */
    fun importRoute(title: String, note: String, coverUri: Uri?) {
        viewModelScope.launch {
            val current = uiState.value
            val selectedMotionType = current.selectedMotionType
            val normalizedTitle = title.trim()
            val titleError = RoadBookRouteTitlePolicy.validateRouteTitle(normalizedTitle)
            if (titleError != null) {
                sendEvent(titleError)
                return@launch
            }
            val motionTypeValue = selectedMotionType
                ?.value
                ?.toIntOrNull()
            if (selectedMotionType == null || motionTypeValue == null) {
                sendEvent("请选择运动类型")
                return@launch
            }
            if (current.trackPoints.isEmpty()) {
                sendEvent("轨迹数据为空")
                return@launch
            }

            // Loading is shown only after validation passes; the finally block hides it on every
            // exit, including the early returns inside try.
            showLoading()
            try {
                // The same random id names the route and the folder its cover media is copied
                // into.
                val routeId = UUID.randomUUID().toString()
                // Passes the start label only when it holds real geocoded text, so the
                // placeholders "获取中..." and "--" become empty. A missing gpxData or a null mapper
                // result throws, and the catch below reports the exception message.
                val localRoute = RoadBookGpxLocalRouteMapper.buildLocalRoute(
                    gson = gson,
                    routeId = routeId,
                    title = normalizedTitle,
                    note = note,
                    motionType = selectedMotionType,
                    gpxData = current.gpxData ?: throw IllegalArgumentException("Required value was null."),
                    startLabel = current.startLabel.takeIf { it.isNotBlank() && it != "获取中..." && it != "--" }.orEmpty(),
                    createdAtMillis = System.currentTimeMillis()
                ) ?: throw IllegalArgumentException("Required value was null.")
                // A cover is required: a null Uri or a blank path aborts before anything is
                // written.
                val pickedCoverPath = coverUri?.path.orEmpty()
                if (pickedCoverPath.isBlank()) {
                    sendEvent("封面保存失败")
                    return@launch
                }
                // The copy runs off the main thread. A null or blank segment means the copy
                // failed, and the route is not saved.
                val coverSegment = withContext(Dispatchers.IO) {
                    localRouteStore.copyRouteMedia(
                        sourcePath = pickedCoverPath,
                        routeId = routeId,
                        mediaDir = "cover",
                        fileName = "import_cover_${System.currentTimeMillis()}.jpg"
                    )
                }
                if (coverSegment.isNullOrBlank()) {
                    sendEvent("封面保存失败")
                    return@launch
                }
                // The route is saved with the copied cover segment, and only then is the picked
                // source file deleted, so the copy must succeed first.
                withContext(Dispatchers.IO) {
                    localRouteStore.updateRoute(localRoute.copy(cover = coverSegment))
                    File(pickedCoverPath).takeIf { it.exists() }?.delete()
                }
                eventChannel.send(RoadBookImportEvent.ImportSucceeded())
            } catch (throwable: Exception) {
                sendEvent(throwable.message ?: "保存失败")
            } finally {
                hideLoading()
            }
        }
    }

    /**
     * The title suggestion comes from the first track with a non-blank name, and is left empty
     * when that name is the default "导入路线".
     */
    fun applyRouteData(parsed: RoadBookGpxData) {
        val points = parsed.collectTrackPoints()
        val routeName = parsed.tracks.firstOrNull { !it.name.isNullOrBlank() }?.name
            ?.takeIf { it.isNotBlank() && it != "导入路线" }
            .orEmpty()
        val startText = if (points.isEmpty()) "--" else "获取中..."
        val endText = if (points.isEmpty()) "--" else "获取中..."
        // Uses the first and last point times; a missing or unparsable time gives 0, which turns
        // the dependent labels into "--".
        val startTimeMillis = points.firstOrNull()?.time.toTimeMillisOrZero()
        val endTimeMillis = points.lastOrNull()?.time.toTimeMillisOrZero()
        val timeText = if (startTimeMillis > 0L) {
            dateFormat.format(Date(startTimeMillis))
        } else {
            "--"
        }
        // Seconds are truncated. For example, 5130 s gives 1 hour and 25 minutes, shown as
        // "1小时25分", while 2700 s gives "45分钟". An end time that is not after the start gives "--".
        val durationText = if (startTimeMillis > 0L && endTimeMillis > startTimeMillis) {
            val duration = (endTimeMillis - startTimeMillis) / 1000L
            val hours = duration / 3600L
            val minutes = (duration % 3600L) / 60L
            if (hours > 0L) "${hours}小时${minutes}分" else "${minutes}分钟"
        } else {
            "--"
        }
        // Path length is taken over the points in order and treated as meters. For example,
        // 12345.6 gives "12.35公里", while zero length or no points gives "--".
        val distanceText = points
            .map { GeoPoint(it.latitude, it.longitude) }
            .let(MapMeasureCalculator::pathLength)
            .let { meters ->
                val km = meters / 1000.0
                if (km > 0.0) String.format(Locale.US, "%.2f公里", km) else "--"
            }
        // Rise is the maximum minus the minimum elevation, not the total climb; elevations of 120,
        // 150 and 130 give "30.00". Points without elevation are skipped.
        val elevationValues = points.mapNotNull { it.elevation }
        val riseText = if (elevationValues.isEmpty()) {
            "--"
        } else {
            val delta = elevationValues.maxOrNull()?.let { max -> elevationValues.minOrNull()?.let { max - it } }
            if (delta != null) String.format(Locale.US, "%.2f", delta) else "--"
        }
        // A fresh state object replaces the old one, so motion types and the selection loaded
        // earlier go back to the state defaults.
        uiState.value = RoadBookImportUiState(
            gpxData = parsed,
            trackPoints = points,
            waypoints = parsed.waypoints,
            titleSuggestion = routeName,
            startLabel = startText,
            endLabel = endText,
            timeLabel = timeText,
            durationLabel = durationText,
            mileageLabel = distanceText,
            riseLabel = riseText
        )
        if (points.isNotEmpty()) {
            viewModelScope.launch {
                // The labels are applied only while this data is still the current one.
                val startCity = reverseCityLabel(points.first())
                // The start and end points are geocoded one after the other; each result falls
                // back to "--" on its own.
                val endCity = reverseCityLabel(points.last())
                uiState.update {
                    // The identity check drops results when another applyRouteData call has
                    // replaced the data in the meantime.
                    if (it.gpxData !== parsed) it else it.copy(
                        startLabel = startCity,
                        endLabel = endCity
                    )
                }
            }
        }
    }

    /**
     * No geocode data gives "--". Otherwise the city (or province) and the district are joined
     * with a space, blank parts are dropped, and an all-blank result gives "--".
     */
    private suspend fun reverseCityLabel(point: RoadBookGpxWaypoint): String {
        val geo = geoSearchGateway.reverseGeocode(
            GeoPoint(point.latitude, point.longitude)
        ).data ?: return "--"
        // Falls back to the province when the city is blank.
        val cityText = geo.city.ifBlank { geo.province }
        return listOf(cityText, geo.district)
            .filter { it.isNotBlank() }
            .joinToString(" ")
            .ifBlank { "--" }
    }

    // Tries each supported GPX time pattern; 0 when none matches.
    private fun String?.toTimeMillisOrZero(): Long {
        val value = this.orEmpty()
        if (value.isBlank()) {
            return 0L
        }
        // The first pattern that parses wins, and runCatching turns parse exceptions into a miss.
        // Times with milliseconds match the first pattern, and plain whole-second Z times fall
        // through to the second.
        for (format in dateFormats) {
            val millis = runCatching { format.parse(value)?.time }.getOrNull()
            if (millis != null) {
                return millis
            }
        }
        return 0L
    }

    private companion object {
        /**
         * Display times use the device locale and default time zone, while parsing uses the UTC
         * formats below.
         */
        private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
        private val dateFormats = listOf(
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            "yyyy-MM-dd'T'HH:mm:ss'Z'",
            "yyyy-MM-dd'T'HH:mm:ssZ",
            "yyyy-MM-dd'T'HH:mm:ssXXX"
        ).map { pattern ->
            SimpleDateFormat(pattern, Locale.US).apply {
                // The quoted 'Z' patterns carry no offset, so UTC is set to read those times as
                // UTC; the Z and XXX patterns take the offset from the text.
                timeZone = TimeZone.getTimeZone("UTC")
            }
        }
    }
}
