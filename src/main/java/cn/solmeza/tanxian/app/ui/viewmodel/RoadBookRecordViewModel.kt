/*
 * Drives one track-recording session. Location fixes enter through onLocationUpdate, where
 * RoadBookTrackPointPolicy and the time and distance spacing settings filter them; accepted fixes
 * are appended to a private points list, and the distance between them adds up. While recording is
 * on, a one-second timer loop recomputes elapsed time and pace and checks the goal and speech
 * reminders. Session bookkeeping lives in private fields beside an immutable UI state in a
 * StateFlow, and one-off screen actions go out as RoadBookRecordEvent values through a
 * single-event channel. The expected order is requestStartRecord, selectMotionType, startRecord,
 * then pause and resume, stopRecord, and then either continueRecord or saveRoute, which writes the
 * route locally on the IO dispatcher and asks the upload manager to queue it.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

import androidx.lifecycle.viewModelScope
import cn.solmeza.tanxian.app.data.datasource.local.RoadBookLocalRouteStore
import cn.solmeza.tanxian.app.data.datasource.local.RoadBookLocalSettingsStore
import cn.solmeza.tanxian.app.data.model.RoadBookLocalRouteBean
import cn.solmeza.tanxian.app.data.model.RoadBookLocalRouteNoteBean
import cn.solmeza.tanxian.app.data.model.RoadBookMotionTypeBean
import cn.solmeza.tanxian.app.data.model.RoadBookLocalRoutePointBean
import cn.solmeza.tanxian.app.data.repository.RoadBookRepository
import cn.solmeza.tanxian.app.feature.roadbook.RoadBookAutoUploadEnqueueResult
import cn.solmeza.tanxian.app.feature.roadbook.RoadBookAutoUploadManager
import cn.solmeza.tanxian.app.feature.roadbook.RoadBookTrackPointDecision
import cn.solmeza.tanxian.app.feature.roadbook.RoadBookTrackPointPolicy
import cn.solmeza.tanxian.app.feature.roadbook.RoadBookTrackPointRejectionReason
import cn.solmeza.tanxian.baselib.network.NetworkResult
import cn.solmeza.tanxian.baselib.vm.BaseViewModel
import cn.solmeza.tanxian.baselib.vm.event.SingleEventChannel
import cn.solmeza.tanxian.maplib.core.GeoPoint
import cn.solmeza.tanxian.maplib.location.LocationSnapshotFreshness
import cn.solmeza.tanxian.maplib.location.LocationSnapshotSource
import cn.solmeza.tanxian.maplib.location.MapLocationSnapshot
import cn.solmeza.tanxian.maplib.location.hasValidPoint
import cn.solmeza.tanxian.maplib.tool.MapMeasureCalculator
import com.google.gson.Gson
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import java.util.Locale
import java.util.UUID
import javax.inject.Inject
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.round
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * These built-in quick-input labels form the initial state; loadQuickInputs replaces them only
 * when the server list still has entries after trimming and dropping blanks.
 */
internal val defaultQuickInputLabels = listOf(
    "向左转",
    "向右转",
    "靠左走",
    "靠右走",
    "直行",
    "卫生间",
    "商店",
    "景点",
    "休息区",
    "露营区",
    "肉食动物",
    "有水源",
    "可垂钓",
    "渡口",
    "公交站",
)

/**
 * localRouteStore is public while the other dependencies are private, so holders of this view
 * model can reach the same store that saveRoute writes into.
 */
@HiltViewModel
class RoadBookRecordViewModel @Inject constructor(
    private val repository: RoadBookRepository,
    private val localSettingsStore: RoadBookLocalSettingsStore,
    val localRouteStore: RoadBookLocalRouteStore,
    private val autoUploadManager: RoadBookAutoUploadManager,
    private val gson: Gson
) : BaseViewModel() {
    companion object {
        /**
         * Matches the first unsigned integer or decimal in a text. No sign is matched, so parsed
         * values are never negative, and in a text with two numbers only the first is used.
         */
        private val NUMBER_PATTERN = Regex("\\d+(\\.\\d+)?")

        /**
         * Splits a millisecond count into zero-padded hours, minutes and seconds and drops
         * leftover milliseconds; hours do not wrap at 24. Example: 3725000 ms is 3725 s, giving
         * "01:02:05".
         */
        fun formatDuration(millis: Long): String {
            val seconds = millis / 1000
            return String.format(
                Locale.US,
                "%02d:%02d:%02d",
                seconds / 3600,
                seconds % 3600 / 60,
                seconds % 60
            )
        }

        /**
         * Gives pace as minutes and seconds per kilometre from distance and active time. Under one
         * metre the zero pace is returned, which also avoids dividing by zero. Example: 2500 m in
         * 900000 ms is 15 min / 2.5 km = 6.0, giving "6'00''"; 1000 m in 330000 ms gives 5.5, so
         * "5'30''".
         */
        fun formatPace(distanceMeters: Double, elapsedMillis: Long): String {
            val km = distanceMeters / 1000.0
            if (km < 0.001) return "0'00''"
            val pace = elapsedMillis / 60000.0 / km
            val minute = abs(pace).toInt()
            val second = ((abs(pace) - minute) * 60).toInt()
            return String.format(Locale.US, "%d'%02d''", minute, second)
        }

        /**
         * Returns seconds, not milliseconds: callers multiply by 1000 or compare against
         * elapsed/1000. The unit comes from the first matching keyword in the order hours,
         * minutes, seconds; a bare number counts as seconds, and text without a number gives 0.
         * Example: "1.5小时" gives 1.5 × 3600 = 5400, and "30分钟" gives 1800.
         */
        fun parseDurationMillis(text: String?): Long {
            val number = NUMBER_PATTERN.find(text.orEmpty())
                ?.value
                ?.toDoubleOrNull()
                ?: return 0L
            val value = text.orEmpty()
            return when {
                value.contains("小时") -> (number * 3600).toLong()
                value.contains("分钟") -> (number * 60).toLong()
                value.contains("秒") -> number.toLong()
                else -> number.toLong()
            }
        }

        /**
         * Returns metres. A kilometre keyword (either Chinese form, or "km" in any case)
         * multiplies by 1000, any other text is taken as metres, and text without a number returns
         * the caller's fallback. Example: "2.5KM" gives 2500.0, and "50" gives 50.0.
         */
        fun parseDistanceMeters(text: String?, fallback: Double): Double {
            val number = NUMBER_PATTERN.find(text.orEmpty())
                ?.value
                ?.toDoubleOrNull()
                ?: return fallback
            val value = text.orEmpty()
            return when {
                value.contains("千米") || value.contains("KM", ignoreCase = true) -> number * 1000
                value.contains("公里") -> number * 1000
                else -> number
            }
        }

        // Remote URLs are left alone; only local files are removed.
        private fun deleteLocalFile(path: String) {
            // Blank paths are skipped as well. runCatching swallows any error from exists or
            // delete, and the delete result is not checked.
            if (path.isBlank() || path.startsWith("http://") || path.startsWith("https://")) return
            runCatching {
                File(path).takeIf { it.exists() }?.delete()
            }
        }
    }

    // This is the single source of screen state; every change goes through update with copy, so
    // collectors always see a whole snapshot.
    private val _uiState = MutableStateFlow(RoadBookRecordUiState())
    val uiState: StateFlow<RoadBookRecordUiState> = _uiState.asStateFlow()

    // Carries one-off actions (sheets, dialogs, reminders, page finish, save failure) to the
    // screen, separate from the persistent state.
    private val recordEventChannel = SingleEventChannel<RoadBookRecordEvent>()
    val recordEvents: Flow<RoadBookRecordEvent> = recordEventChannel.flow

    // Holds accepted track points and note points in arrival order, told apart by trackPoint. Only
    // this list is mutated; the screen gets copies through refreshUiState.
    private val points = mutableListOf<RoadBookRecordPoint>()
    // The last accepted fix: onLocationUpdate measures time and distance from it, and addNotePoint
    // uses its position.
    private var lastSnapshot: MapLocationSnapshot? = null
    // Position of the last accepted track point, used only to add each new segment to the total
    // distance.
    private var lastPoint: GeoPoint? = null
    private var timerJob: Job? = null
    // The running save coroutine, cleared in its finally block; saveRoute refuses to start another
    // while this one is active.
    private var saveJob: Job? = null
    private var firstFixMillis = 0L
    // Session start from the device clock. Fixes stamped before it are rejected, and
    // continueRecord checks it to see whether a session exists.
    private var startTimeMillis = 0L
    // Set when the session stops. While it is non-zero and no session is running, location updates
    // are ignored.
    private var endTimeMillis = 0L
    // Start of the current running span. getElapsedMillis adds the time since this to
    // elapsedMillis while recording.
    private var resumeTimeMillis = 0L
    // Active time up to the last pause or stop. It is set only at those moments, so paused time is
    // never counted.
    private var elapsedMillis = 0L
    // markTime of the newest appended track point; note points are stamped no earlier than this.
    private var lastPointMillis = 0L
    // Newest fix time seen while recording, accepted or not. A later fix at or before it is
    // rejected as a duplicate or as out of order.
    private var latestFixMillis = 0L
    // Makes the goal reminder fire once per session; only resetRecord clears it.
    private var targetReached = false
    // Elapsed time and distance at which the last speech reminder fired; the next reminder is
    // measured from these.
    private var lastTimeReminderMillis = 0L
    private var lastDistanceReminderMeters = 0.0
    // Set before the request starts, so quick inputs are fetched at most once per view model, even
    // when that request fails.
    private var quickInputsLoaded = false

    override fun onCleared() {
        timerJob?.cancel()
    }

    fun loadQuickInputs() {
        if (quickInputsLoaded) return
        quickInputsLoaded = true
        viewModelScope.launch {
            when (val result = repository.remoteDataSource.getRouteQuickInputs()) {
                is NetworkResult.Success -> {
                    // Labels are trimmed and blanks dropped; if nothing is left, the labels
                    // already in the state are kept. A failed request changes nothing and sends no
                    // message.
                    val labels = result.data
                        .orEmpty()
                        .map { it.trim() }
                        .filter { it.isNotEmpty() }
                        .ifEmpty { _uiState.value.quickInputLabels }
                    _uiState.update { it.copy(quickInputLabels = labels) }
                }
                is NetworkResult.Failure -> Unit
            }
        }
    }

    fun loadRouteSettings() {
        // Returns early once settings are in the state. Calls made before the first request
        // finishes each start their own fetch.
        if (_uiState.value.routeSettings != null) return
        viewModelScope.launch {
            when (val result = repository.fetchRouteSettings()) {
                is NetworkResult.Success -> {
                    val remote = result.data
                    // Local settings come from the store with the just-fetched remote settings,
                    // which may be null, passed in.
                    val local = localSettingsStore.getSettings(remote)
                    val motionTypes = remote?.motionTypes.orEmpty()
                    _uiState.update {
                        it.copy(
                            routeSettings = remote,
                            localSettings = local,
                            motionTypes = motionTypes
                        )
                    }
                }
                is NetworkResult.Failure -> {
                    // A blank server message falls back to the default load-failure text.
                    val message = result.message.ifBlank { "路书配置加载失败" }
                    sendEvent(message)
                }
            }
        }
    }

    // First step of starting a session: it shows the motion-type sheet, whose choice comes back
    // through selectMotionType.
    fun requestStartRecord() {
        viewModelScope.launch {
            val loadedSettings = _uiState.value.routeSettings
            val cachedMotionTypes = loadedSettings?.motionTypes.orEmpty()
            // Cached settings are used only when they list motion types. Otherwise settings are
            // fetched again and stored, which also refreshes the local settings.
            if (loadedSettings != null && cachedMotionTypes.isNotEmpty()) {
                recordEventChannel.send(RoadBookRecordEvent.ShowMotionTypeSheet(cachedMotionTypes))
                return@launch
            }

            when (val result = repository.fetchRouteSettings()) {
                is NetworkResult.Success -> {
                    val remoteSettings = result.data
                    val motionTypes = remoteSettings?.motionTypes.orEmpty()
                    val localSettings = localSettingsStore.getSettings(remoteSettings)
                    _uiState.update {
                        it.copy(
                            routeSettings = remoteSettings,
                            localSettings = localSettings,
                            motionTypes = motionTypes
                        )
                    }
                    // With no motion types there is nothing to choose, so only a message is sent
                    // and recording does not start.
                    if (motionTypes.isEmpty()) {
                        sendEvent("暂无运动方式")
                    } else {
                        recordEventChannel.send(RoadBookRecordEvent.ShowMotionTypeSheet(motionTypes))
                    }
                }
                is NetworkResult.Failure -> {
                    val message = result.message.ifBlank { "路书配置加载失败" }
                    sendEvent(message)
                }
            }
        }
    }

    fun pauseRecord() {
        // Only a running session can pause; calls while paused or stopped do nothing.
        if (!_uiState.value.sessionStarted || !_uiState.value.recording) return
        // Banks the running span before the flag flips. getElapsedMillis adds the time since
        // resumeTimeMillis only while recording is true, so reading it after the update would lose
        // that span. Example: 120000 ms banked, resumed at R and paused at R + 30000 gives 150000.
        elapsedMillis = getElapsedMillis()
        timerJob?.cancel()
        _uiState.update {
            it.copy(
                recording = false,
                paused = true,
                elapsedMillis = elapsedMillis,
                timerText = formatDuration(elapsedMillis),
                livePreviewPoint = null
            )
        }
    }

    // Handles each location fix in two stages: first it updates the shown snapshot, altitude and
    // start and preview markers, then, while recording, it decides whether the fix becomes a track
    // point.
    fun onLocationUpdate(snapshot: MapLocationSnapshot) {
        val point = snapshot.point
        val isMock = snapshot.isMock
        val updateTimeMillis = snapshot.updatedAtMillis
        val currentState = _uiState.value
        // Invalid coordinates and mock fixes are dropped before anything else, so they never reach
        // the screen state either.
        if (!RoadBookTrackPointPolicy.isValidGeoPoint(point) || isMock) return
        // After stopRecord the map stays frozen: fixes are ignored until continueRecord clears
        // endTimeMillis or startRecord resets it.
        if (endTimeMillis > 0L && !currentState.sessionStarted) return
        val locationTimeMillis = snapshot.updatedAtMillis
        // A fix becomes the marker candidate only while recording, and only when it is a live
        // realtime fix with a positive time not before the session start; otherwise the candidate
        // is null.
        val displayStartPoint = if (
            currentState.recording &&
            RoadBookTrackPointPolicy.isValidGeoPoint(point) &&
            snapshot.source == LocationSnapshotSource.REALTIME &&
            snapshot.freshness == LocationSnapshotFreshness.LIVE &&
            !isMock &&
            locationTimeMillis > 0L &&
            locationTimeMillis >= startTimeMillis
        ) {
            point
        } else {
            null
        }
        // displayStartPoint keeps the first qualifying point it ever receives, while
        // livePreviewPoint moves to each newer one. The altitude text changes only while
        // recording; it is rounded to a whole number, and a non-finite value is shown as 0.
        _uiState.update {
            it.copy(
                currentSnapshot = snapshot,
                altitudeText = if (currentState.recording) {
                    val altitude = snapshot.altitude
                    if (altitude.isFinite()) round(altitude).toLong().toString() else "0"
                } else {
                    it.altitudeText
                },
                displayStartPoint = it.displayStartPoint ?: displayStartPoint,
                livePreviewPoint = displayStartPoint ?: it.livePreviewPoint
            )
        }
        // Uses the state read on entry, so this check matches the flags used for the markers
        // above.
        if (!currentState.recording) return
        val last = lastSnapshot
        // First fix of the session, where no spacing rules apply because there is no previous
        // point. The policy decides first; when it returns null, the fix is accepted if its time
        // is positive and not before startTimeMillis, and otherwise it is rejected as stale with
        // its offset from the start.
        if (last == null) {
            val decision = RoadBookTrackPointPolicy.decide(snapshot) ?: if (updateTimeMillis > 0L && updateTimeMillis >= startTimeMillis) {
                RoadBookTrackPointDecision(accepted = true, accuracyMeters = snapshot.horizontalAccuracyMeters)
            } else {
                RoadBookTrackPointPolicy.reject(snapshot, RoadBookTrackPointRejectionReason.STALE).copy(
                    elapsedMillis = updateTimeMillis - startTimeMillis
                )
            }
            if (decision.accepted) {
                appendPoint(snapshot)
            }
            // A rejected first fix does not advance latestFixMillis, unlike rejected later fixes.
            return
        }
        // The spacing rules come from local settings first, then from the server defaults.
        val minTimeText = currentState.localSettings?.minTimeText ?: currentState.routeSettings?.defaultSettings?.minTime?.text
        val minDistanceText = currentState.localSettings?.minDistanceText ?: currentState.routeSettings?.defaultSettings?.minDistance?.text
        // The parsed seconds become milliseconds, and a missing or zero value means 3000 ms.
        val minRecordIntervalMillis = parseDurationMillis(minTimeText).let { if (it > 0L) it * 1000L else 3000L }
        // The minimum distance is 10 m when the text has no number.
        val minRecordDistanceMeters = parseDistanceMeters(minDistanceText, 10.0)
        // The policy gets the first say again; only when it returns null do these checks run, in
        // order: before the session start, non-positive time, or not newer than the last accepted
        // fix (all three stale), then not newer than the newest fix seen (duplicate or out of
        // order).
        val decision = RoadBookTrackPointPolicy.decide(snapshot) ?: when {
            updateTimeMillis < startTimeMillis -> RoadBookTrackPointPolicy
                .reject(snapshot, RoadBookTrackPointRejectionReason.STALE)
                .copy(elapsedMillis = updateTimeMillis - startTimeMillis)
            updateTimeMillis <= 0L -> RoadBookTrackPointPolicy.reject(snapshot, RoadBookTrackPointRejectionReason.STALE)
            updateTimeMillis <= last.updatedAtMillis -> RoadBookTrackPointPolicy.reject(
                snapshot,
                RoadBookTrackPointRejectionReason.STALE
            )
            updateTimeMillis <= latestFixMillis -> RoadBookTrackPointPolicy.reject(
                snapshot,
                RoadBookTrackPointRejectionReason.DUPLICATE_OR_OUT_OF_ORDER
            )
            else -> {
                // Time and path length are measured from the last accepted fix, not from the last
                // fix received.
                val elapsedSinceLastMillis = updateTimeMillis - last.updatedAtMillis
                val distanceMeters = MapMeasureCalculator.pathLength(listOf(last.point, point))
                val accuracyMeters = snapshot.horizontalAccuracyMeters
                // A fix without horizontal accuracy is rejected.
                if (accuracyMeters == null) {
                    RoadBookTrackPointPolicy.reject(snapshot, RoadBookTrackPointRejectionReason.MISSING_ACCURACY)
                } else {
                    val effectiveMinIntervalMillis = minRecordIntervalMillis.coerceAtLeast(0L)
                    val effectiveMinDistanceMeters = minRecordDistanceMeters.coerceAtLeast(0.0)
                    RoadBookTrackPointDecision(
                        accepted = false,
                        accuracyMeters = accuracyMeters,
                        elapsedMillis = elapsedSinceLastMillis,
                        distanceMeters = distanceMeters,
                        effectiveMinDistanceMeters = effectiveMinDistanceMeters
                    ).let { candidate ->
                        when {
                            // A move of 2 m or less counts as standing still or jitter, whatever
                            // the time gap.
                            distanceMeters <= 2.0 -> candidate.copy(
                                rejectionReason = RoadBookTrackPointRejectionReason.STATIONARY_OR_JITTER
                            )
                            // A fix is too soon only when it is under both the minimum interval
                            // and the minimum distance; meeting either one is enough. Example with
                            // 3000 ms and 10 m: 1500 ms and 6 m is rejected, while 1500 ms and 12
                            // m, or 4000 ms and 5 m, is accepted.
                            elapsedSinceLastMillis < effectiveMinIntervalMillis &&
                                distanceMeters < effectiveMinDistanceMeters -> candidate.copy(
                                rejectionReason = RoadBookTrackPointRejectionReason.TOO_SOON
                            )
                            else -> candidate.copy(accepted = true)
                        }
                    }
                }
            }
        }
        // Advances for rejected fixes too, so a later fix must be newer than every fix seen, not
        // just the accepted ones.
        if (updateTimeMillis > latestFixMillis) {
            latestFixMillis = updateTimeMillis
        }
        if (decision.accepted) {
            appendPoint(snapshot)
        }
    }

    // Records an accepted fix as a track point, moves the reference fix, time and distance
    // forward, and then republishes the state.
    private fun appendPoint(snapshot: MapLocationSnapshot) {
        // Note points do not count here, so the first track point still sets the start marker
        // after notes were added, replacing any live marker chosen earlier.
        val isFirstPoint = points.none { it.trackPoint }
        lastSnapshot = snapshot
        latestFixMillis = max(latestFixMillis, snapshot.updatedAtMillis)
        if (isFirstPoint) {
            _uiState.update { it.copy(displayStartPoint = snapshot.point) }
        }
        val geoPoint = snapshot.point
        val markTimeMillis = snapshot.updatedAtMillis
        val altitude = snapshot.altitude
        // The first track point adds no distance; each later one adds the path length from the
        // previous track point to the running total in the state.
        lastPoint?.let { previous ->
            val segmentMeters = MapMeasureCalculator.pathLength(listOf(previous, geoPoint))
            _uiState.update { it.copy(totalDistanceMeters = it.totalDistanceMeters + segmentMeters) }
        }
        lastPoint = geoPoint
        points += RoadBookRecordPoint(
            point = geoPoint,
            markTimeMillis = markTimeMillis,
            altitude = altitude,
            summary = "",
            notes = emptyList(),
            trackPoint = true
        )
        lastPointMillis = markTimeMillis
        // Republishes the texts and a copy of the points list so the screen sees the new point.
        refreshUiState()
    }

    // Validates in this order: title length, the save condition from stopRecord, a save already
    // running, then a chosen motion type. Only the second and fourth failures also send
    // SaveFailed.
    fun saveRoute(title: String, coverPath: String?) {
        val trimmedTitle = title.trim()
        // Length is counted after trimming, in Kotlin string chars, and must be between 3 and 50
        // inclusive.
        if (trimmedTitle.length !in 3..50) {
            sendEvent("路线名称应为3～50个字之间")
            return
        }
        if (!_uiState.value.canSave) {
            sendEvent("轨迹未达到保存条件")
            recordEventChannel.send(RoadBookRecordEvent.SaveFailed)
            return
        }
        if (saveJob?.isActive == true) {
            sendEvent("正在保存，请稍候")
            return
        }
        val selectedMotionType = _uiState.value.selectedMotionType
        if (selectedMotionType == null) {
            sendEvent("请选择运动方式")
            recordEventChannel.send(RoadBookRecordEvent.SaveFailed)
            return
        }
        // Captures points, distance, active time and stop time before switching to IO.
        // points.toList() makes a copy, so notes added later do not change what is saved.
        val payload = RoadBookRecordSavePayload(
            title = trimmedTitle,
            coverPath = coverPath,
            points = points.toList(),
            motionType = selectedMotionType,
            totalDistanceMeters = _uiState.value.totalDistanceMeters,
            accumulatedActiveMillis = elapsedMillis,
            endTimeMillis = endTimeMillis
        )
        saveJob = viewModelScope.launch {
            // Loading stays shown until the finally block, whatever the outcome.
            showLoading()
            try {
                val savedRouteId = withContext(Dispatchers.IO) {
                    // Only track points give the start and end. With none, error throws and the
                    // catch below shows its message; last() cannot fail once firstOrNull has found
                    // a point.
                    val trackPoints = payload.points.filter { it.trackPoint }
                    val startPoint = trackPoints.firstOrNull() ?: error("轨迹数据异常")
                    val endPoint = trackPoints.last()
                    // A fresh id names the route and its media folder.
                    val newRouteId = UUID.randomUUID().toString()
                    val savedCoverPath = localRouteStore.copyRouteMedia(
                        sourcePath = payload.coverPath,
                        routeId = newRouteId,
                        mediaDir = "cover",
                        fileName = "cover_${System.currentTimeMillis()}.png"
                    )
                    // A blank copied cover path aborts the save before any route is written.
                    if (savedCoverPath.isNullOrBlank()) {
                        error("封面保存失败")
                    }
                    val saveStartMillis = startPoint.markTimeMillis
                    // The end time is the latest of the stop time, the last track point and the
                    // start, so it is never before the start. Example: stopped at T+600000 with
                    // the last fix at T+590000 gives T+600000.
                    val saveEndMillis = maxOf(
                        payload.endTimeMillis,
                        endPoint.markTimeMillis,
                        startPoint.markTimeMillis
                    )
                    // Distance is stored in kilometres as a Float. Start and end times stay in
                    // milliseconds, while point markTime below is in seconds.
                    val saveDistanceKm = (payload.totalDistanceMeters / 1000.0).toFloat()
                    // Copies a note's media file into the route's own folder.
                    val saveResource: (String, String, Int, Int, String) -> String =
                        { sourcePath, folderName, pointIndex, noteIndex, extension ->
                            if (sourcePath.isBlank()) {
                                // A blank source stays blank, and a failed copy also comes back
                                // blank through orEmpty, so a note keeps an empty path instead of
                                // failing the save.
                                sourcePath
                            } else {
                                localRouteStore.copyRouteMedia(
                                    sourcePath = sourcePath,
                                    routeId = newRouteId,
                                    mediaDir = folderName,
                                    fileName = "${folderName}_${pointIndex}_$noteIndex.$extension"
                                ).orEmpty()
                            }
                        }
                    // index counts every point, notes included, so media file names and routeIndex
                    // follow the position in the full list; for example, the first note at
                    // position 4 gets images_4_0.jpg.
                    val routePoints = payload.points.mapIndexed { index, point ->
                        val savedNotes = point.notes.mapIndexed { noteIndex, note ->
                            RoadBookLocalRouteNoteBean(
                                img = saveResource(note.img, "images", index, noteIndex, "jpg"),
                                text = note.text,
                                audio = saveResource(note.audio, "audio", index, noteIndex, "m4a"),
                                video = saveResource(note.video, "video", index, noteIndex, "mp4"),
                                routeIndex = index,
                                noteIndex = noteIndex
                            )
                        }
                        // Each point stores its notes as a JSON string, or an empty string when it
                        // has none, and markTime is cut to whole seconds.
                        RoadBookLocalRoutePointBean(
                            lat = point.point.latitude,
                            lng = point.point.longitude,
                            altitude = point.altitude.toFloat(),
                            markTime = point.markTimeMillis / 1000L,
                            summary = point.summary,
                            note = if (savedNotes.isEmpty()) "" else gson.toJson(savedNotes)
                        )
                    }
                    // Duration is the active time in whole seconds, so paused spans are excluded.
                    val saveDurationSec = (payload.accumulatedActiveMillis / 1000L).toString()
                    // Writes the whole route in one call, with type 1 and literal difficulty and
                    // rise values.
                    localRouteStore.updateRoute(
                        RoadBookLocalRouteBean(
                            mainId = newRouteId,
                            title = payload.title,
                            cateName = payload.motionType.text.orEmpty(),
                            cate = payload.motionType.value?.toIntOrNull() ?: 0,
                            cover = savedCoverPath,
                            difficulty = "111",
                            startLong = startPoint.point.longitude,
                            startLat = startPoint.point.latitude,
                            startTime = saveStartMillis,
                            endLong = endPoint.point.longitude,
                            endLat = endPoint.point.latitude,
                            endTime = saveEndMillis,
                            mileage = saveDistanceKm,
                            rise = "0",
                            points = gson.toJson(routePoints),
                            duration = saveDurationSec,
                            type = 1
                        )
                    )
                    // After the route is written, the source cover file is deleted. A null or
                    // empty path gives a File that does not exist, so nothing happens.
                    val savedFile = File(payload.coverPath.orEmpty())
                    if (savedFile.exists()) savedFile.delete()
                    newRouteId
                }
                // Any exception from queuing becomes the scheduler-failed result, so the route
                // stays saved and the message points to manual sync.
                val enqueueResult = runCatching {
                    autoUploadManager.tryEnqueue(savedRouteId)
                }.getOrElse {
                    RoadBookAutoUploadEnqueueResult.LOCAL_SCHEDULER_FAILED
                }
                // Every outcome is reported as a successful save; only the follow-up hint differs.
                val message = when (enqueueResult) {
                    RoadBookAutoUploadEnqueueResult.ENQUEUED -> "保存成功，正在后台上传"
                    RoadBookAutoUploadEnqueueResult.LOCAL_NO_NETWORK -> "保存成功，当前无网络，请到待公开手动同步"
                    RoadBookAutoUploadEnqueueResult.LOCAL_AUTO_BUSY -> "保存成功，已有路书正在上传，请到待公开手动同步"
                    RoadBookAutoUploadEnqueueResult.LOCAL_SCHEDULER_FAILED -> "保存成功，请到待公开手动同步"
                }
                sendEvent(message)
                // FinishPage is sent only after the success message.
                recordEventChannel.send(RoadBookRecordEvent.FinishPage)
            } catch (error: Exception) {
                // Errors raised by error(...) above carry their own text; any exception without a
                // message shows the generic failure text.
                sendEvent(error.message ?: "保存失败")
                recordEventChannel.send(RoadBookRecordEvent.SaveFailed)
            } finally {
                hideLoading()
                // Clearing the job lets the next saveRoute pass its busy check.
                saveJob = null
            }
        }
    }

    // Clears the session bookkeeping fields but not the screen state. startRecord pairs it with a
    // state update, and resetUiState handles the screen side.
    fun resetRecord() {
        timerJob?.cancel()
        points.clear()
        lastPoint = null
        startTimeMillis = 0L
        endTimeMillis = 0L
        resumeTimeMillis = 0L
        elapsedMillis = 0L
        targetReached = false
        lastTimeReminderMillis = 0L
        lastDistanceReminderMeters = 0.0
        lastSnapshot = null
        firstFixMillis = 0L
        lastPointMillis = 0L
        latestFixMillis = 0L
    }

    // Keeps a single ticking loop by cancelling any previous one. The loop checks recording on
    // each pass, so it ends within a second after recording turns off.
    fun startTimer() {
        timerJob?.cancel()
        timerJob = viewModelScope.launch {
            while (_uiState.value.recording) {
                val currentElapsed = getElapsedMillis()
                val currentDistance = _uiState.value.totalDistanceMeters
                // Each tick refreshes the elapsed time, pace and timer text. Mileage is not
                // touched here; it changes only through refreshUiState when a point is added.
                _uiState.update {
                    it.copy(
                        elapsedMillis = currentElapsed,
                        paceText = formatPace(currentDistance, currentElapsed),
                        timerText = formatDuration(currentElapsed)
                    )
                }
                // The goal and speech checks run after the update, using this tick's values.
                checkRouteTarget(currentElapsed, currentDistance)
                checkSpeechReminder(currentElapsed, currentDistance)
                delay(1000L)
            }
        }
    }

    // Total active time is the banked elapsedMillis plus, while recording, the time since
    // resumeTimeMillis. The result is never below zero, for example if the clock moves back.
    private fun getElapsedMillis(): Long {
        val accumulatedElapsed = elapsedMillis
        val runningElapsed = if (_uiState.value.recording) {
            System.currentTimeMillis() - resumeTimeMillis
        } else {
            0L
        }
        return (accumulatedElapsed + runningElapsed).coerceAtLeast(0L)
    }

    /** The motion type picked in the sheet; the goal sheet follows once settings are loaded. */
    fun selectMotionType(item: RoadBookMotionTypeBean) {
        _uiState.update { it.copy(selectedMotionType = item) }
        val settings = _uiState.value.routeSettings
        // The target sheet needs settings; without them the motion type stays selected and only a
        // message is sent.
        if (settings != null) {
            recordEventChannel.send(RoadBookRecordEvent.ShowTargetSheet(settings))
        } else {
            sendEvent("路书配置加载失败")
        }
    }

    /** Starts a new session with the chosen goal; null records without a goal. */
    fun startRecord(target: RoadBookRecordTarget?) {
        // Clears counters, fixes and targetReached left from any earlier session before the new
        // start time is set.
        resetRecord()
        val now = System.currentTimeMillis()
        // Start and resume share one instant, so the first running span counts from the start.
        startTimeMillis = now
        resumeTimeMillis = now
        _uiState.update {
            it.copy(
                selectedTarget = target,
                sessionStarted = true,
                recording = true,
                paused = false,
                elapsedMillis = 0L,
                totalDistanceMeters = 0.0,
                trackPoints = emptyList(),
                displayStartPoint = null,
                livePreviewPoint = null,
                canSave = false
            )
        }
        // Publishes zeroed texts from the cleared points before the timer's first tick.
        refreshUiState()
        startTimer()
    }

    /** A paused session goes on: a new running span starts now. */
    fun resumeRecord() {
        val state = _uiState.value
        if (!state.sessionStarted || !state.paused) return
        // elapsedMillis already holds the time before the pause, so only the new span is added
        // from here.
        resumeTimeMillis = System.currentTimeMillis()
        _uiState.update { it.copy(recording = true, paused = false) }
        startTimer()
    }

    /**
     * Ends the session and asks whether to save. Saving needs two track points, 100 m and one
     * minute; the dialog is shown either way.
     */
    fun stopRecord() {
        if (!_uiState.value.sessionStarted) return
        // Banked before recording turns false, as in pauseRecord; a stop while paused adds nothing
        // more.
        elapsedMillis = getElapsedMillis()
        // A non-zero end time makes onLocationUpdate ignore fixes, and saveRoute uses it in the
        // saved end time.
        endTimeMillis = System.currentTimeMillis()
        timerJob?.cancel()
        // Example: two track points over 150 m in 59000 ms fails on time. Note points never count
        // toward the two.
        val canSave = points.count { it.trackPoint } >= 2 &&
            _uiState.value.totalDistanceMeters >= 100.0 &&
            elapsedMillis >= 60000L
        _uiState.update {
            it.copy(
                sessionStarted = false,
                recording = false,
                paused = false,
                elapsedMillis = elapsedMillis,
                timerText = formatDuration(elapsedMillis),
                livePreviewPoint = null,
                canSave = canSave
            )
        }
        // canSave goes along with the event so the dialog can tell whether saving is allowed.
        recordEventChannel.send(RoadBookRecordEvent.ShowSaveDialog(canSave))
    }

    /** Back from the stop dialog: the stopped session returns as a paused one. */
    fun continueRecord() {
        // Does nothing if no session has started since the last resetRecord.
        if (startTimeMillis <= 0L) return
        // Clearing the end time lets fixes through again. Recording stays off until resumeRecord,
        // and canSave keeps its value from the stop.
        endTimeMillis = 0L
        _uiState.update {
            it.copy(
                sessionStarted = true,
                recording = false,
                paused = true,
                elapsedMillis = elapsedMillis,
                timerText = formatDuration(elapsedMillis)
            )
        }
    }

    /** Clears the shown record; settings, motion type, goal and the last fix stay. */
    fun resetUiState() {
        // Only screen fields change; the private counters and points are left for resetRecord.
        _uiState.update {
            it.copy(
                sessionStarted = false,
                recording = false,
                paused = false,
                elapsedMillis = 0L,
                totalDistanceMeters = 0.0,
                paceText = "0'00''",
                mileageText = "0.00",
                altitudeText = "0",
                timerText = "00:00:00",
                trackPoints = emptyList(),
                displayStartPoint = null,
                livePreviewPoint = null,
                canSave = false
            )
        }
    }

    /** Local settings are read again after the settings screen saved them. */
    fun refreshLocalSettings() {
        val settings = _uiState.value.routeSettings
        // The stored route settings, possibly null, are passed to the store as they were at first
        // load.
        _uiState.update { it.copy(localSettings = localSettingsStore.getSettings(settings)) }
    }

    /**
     * Adds a note as a non-track point at the last fix, else at the newest track point. Its time
     * is never before the first fix or the last point, so points stay in order. Without any
     * position only a toast is sent.
     */
    fun addNotePoint(description: String, image: String, audio: String, video: String) {
        val snapshot = lastSnapshot
        val lastTrack = points.lastOrNull { it.trackPoint }
        val position = snapshot?.point ?: lastTrack?.point
        // Altitude comes from the same source as the position, and falls back to 0 when there is
        // no track point either.
        val altitude = if (snapshot != null) snapshot.altitude else lastTrack?.altitude ?: 0.0
        if (position == null) {
            sendEvent("定位失败")
            return
        }
        // Example: with the clock at 1000 and the last track point at 1200, the note gets 1200.
        val markTime = max(System.currentTimeMillis(), max(firstFixMillis, lastPointMillis))
        // Note points leave lastPoint, lastSnapshot and the distance untouched.
        points += RoadBookRecordPoint(
            point = position,
            markTimeMillis = markTime,
            altitude = altitude,
            summary = description,
            notes = listOf(RoadBookRecordNote(description, image, audio, video)),
            trackPoint = false
        )
        refreshUiState()
    }

    // Deletes the local media files of every note. deleteLocalFile skips remote URLs and blank
    // paths, and the points themselves stay in memory.
    fun deleteRecordMedia() {
        points.flatMap { it.notes }.forEach { note ->
            deleteLocalFile(note.img)
            deleteLocalFile(note.audio)
            deleteLocalFile(note.video)
        }
    }

    // Fires the goal reminder once per session. "dis" compares kilometres strictly, so a "5公里"
    // target fires once the distance is over 5 km. "time" compares whole elapsed seconds with the
    // parsed seconds, so "30分钟" fires at 1801 s. Any other type never fires, and a distance target
    // without a number parses to 0 and fires as soon as the distance is above zero.
    private fun checkRouteTarget(elapsed: Long, distanceMeters: Double) {
        if (targetReached) return
        val target = _uiState.value.selectedTarget ?: return
        val reached = when (target.type) {
            "dis" -> distanceMeters / 1000.0 > parseDistanceMeters(target.item.text, 0.0) / 1000.0
            "time" -> elapsed / 1000L > parseDurationMillis(target.item.text)
            else -> false
        }
        if (reached) {
            targetReached = true
            // Blank tip text falls back to the default goal message, and a blank audio URL becomes
            // null.
            recordEventChannel.send(
                RoadBookRecordEvent.PlayReminder(
                    message = target.item.tipText?.takeIf { it.isNotBlank() } ?: "已完成运动目标",
                    audioUrl = target.item.tipAudio?.takeIf { it.isNotBlank() }
                )
            )
        }
    }

    // Runs on each timer tick, only when the speech switch in local settings is 1; missing local
    // settings mean no reminders.
    private fun checkSpeechReminder(elapsed: Long, distanceMeters: Double) {
        val state = _uiState.value
        val localSettings = state.localSettings
        if (localSettings?.speechAlam != 1) return
        val remoteDefaultSpeech = state.routeSettings?.defaultSettings
        // Type, interval and tip each take a non-blank local value first, then the server default.
        // The type falls back to distance, and any type other than time is handled as distance.
        val speechType = localSettings.speechType?.takeIf { it.isNotBlank() } ?: remoteDefaultSpeech?.speechType ?: "distance"
        val intervalText = localSettings.speechIntervalText?.takeIf { it.isNotBlank() }
            ?: remoteDefaultSpeech?.speechInterval?.text
        val tipText = localSettings.speechIntervalTipText?.takeIf { it.isNotBlank() }
            ?: remoteDefaultSpeech?.speechInterval?.tipText
        val tipAudio = localSettings.speechIntervalTipAudio?.takeIf { it.isNotBlank() }
            ?: remoteDefaultSpeech?.speechInterval?.tipAudio
        val shouldRemind = when (speechType) {
            "time" -> {
                // Parsed seconds become milliseconds. Example: "5分钟" gives 300000 ms, so the first
                // reminder comes on the first tick at or after 300000 ms, and the next is measured
                // from that tick.
                val interval = parseDurationMillis(intervalText) * 1000L
                if (interval > 0L && elapsed - lastTimeReminderMillis >= interval) {
                    lastTimeReminderMillis = elapsed
                    true
                } else {
                    false
                }
            }
            else -> {
                val interval = parseDistanceMeters(intervalText, 0.0)
                // The distance must exceed the interval strictly, and the next reminder is
                // measured from the distance at which this one fired. A zero interval disables
                // distance reminders.
                if (interval > 0.0 && distanceMeters - lastDistanceReminderMeters > interval) {
                    lastDistanceReminderMeters = distanceMeters
                    true
                } else {
                    false
                }
            }
        }
        // Without a tip text the default interval message is used, and blank audio becomes null.
        if (shouldRemind) {
            recordEventChannel.send(
                RoadBookRecordEvent.PlayReminder(
                    message = tipText ?: "已到达播报间隔",
                    audioUrl = tipAudio?.takeIf { it.isNotBlank() }
                )
            )
        }
    }

    // Rebuilds the derived texts from the current distance and elapsed time and publishes a copy
    // of the points list, notes included. Mileage is kilometres with two decimals: 1234.5 m gives
    // "1.23".
    private fun refreshUiState() {
        val totalDistanceMeters = _uiState.value.totalDistanceMeters
        // When the running clock reads 0, for example while paused with nothing banked, the
        // elapsed value already in the state is kept.
        val currentElapsed = getElapsedMillis().takeIf { it > 0L } ?: _uiState.value.elapsedMillis
        _uiState.update {
            it.copy(
                elapsedMillis = currentElapsed,
                paceText = formatPace(totalDistanceMeters, currentElapsed),
                mileageText = String.format(Locale.US, "%.2f", totalDistanceMeters / 1000.0),
                timerText = formatDuration(currentElapsed),
                trackPoints = points.toList()
            )
        }
    }
}
