/*
 * Drives a route detail screen in stages. load first merges the caller's fallback with a locally
 * stored upload, parses that upload's point JSON and publishes the result as the first state. It
 * then fetches the server detail and replaces the state with it, and finally resolves one address
 * per note in a separate job. Each stage captures loadVersion and compares it with the current
 * value, so work from a superseded call is dropped. Resolved addresses build up in addressCache
 * across loads, and the loading indicator and error events go through the BaseViewModel helpers.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

import androidx.lifecycle.viewModelScope
import cn.solmeza.tanxian.app.data.datasource.local.RoadBookUploadedRouteFallbackStore
import cn.solmeza.tanxian.app.data.model.RoadBookLocalRoutePayloadMapper
import cn.solmeza.tanxian.app.data.model.RoadBookRouteDetailBean
import cn.solmeza.tanxian.app.data.repository.RoadBookRepository
import cn.solmeza.tanxian.app.manager.MapGeoSearchGateway
import cn.solmeza.tanxian.baselib.network.NetworkResult
import cn.solmeza.tanxian.baselib.vm.BaseViewModel
import com.google.gson.Gson
import dagger.hilt.android.lifecycle.HiltViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class RoadBookRouteDetailViewModel @Inject constructor(
    private val roadBookRepository: RoadBookRepository,
    private val fallbackStore: RoadBookUploadedRouteFallbackStore,
    private val geoSearchGateway: MapGeoSearchGateway,
    private val gson: Gson
) : BaseViewModel() {

    private val uiState = MutableStateFlow(RoadBookRouteDetailUiState())
    val uiStateFlow: StateFlow<RoadBookRouteDetailUiState> = uiState.asStateFlow()

    /**
     * Incremented by every load call; each coroutine step compares its captured requestVersion
     * with this value and stops if a newer load has started.
     */
    private var loadVersion = 0L
    /**
     * Holds only the note-address job. load cancels it first, so address lookups for a previous
     * route stop instead of running on.
     */
    private var loadJob: Job? = null
    /**
     * Kept across loads. It is passed to the resolver as a copy and written only after a version
     * check, so a stale request never adds entries.
     */
    private val addressCache = mutableMapOf<String, String>()

    fun load(routeId: String, fallback: RoadBookRouteDetailFallback) {
        loadJob?.cancel()
        loadJob = null
        val requestVersion = ++loadVersion
        // Clears addresses at once so the previous route's note addresses are not shown while the
        // new one loads.
        uiState.update { it.copy(noteAddresses = emptyList()) }
        viewModelScope.launch {
            // The fallback store is read on the IO dispatcher; the merge result comes back to the
            // launching context.
            val mergedFallback = withContext(Dispatchers.IO) {
                // Look up a locally stored upload by route id first, then by a unique title match.
                val normalizedRouteId = routeId.trim()
                val matchedById = if (normalizedRouteId.isBlank()) {
                    null
                } else {
                    fallbackStore.getAllFallbacks().firstOrNull { it.routeId == normalizedRouteId }
                }
                // A title match also needs an equal non-blank mileage or an equal non-blank start
                // area. Two qualifying uploads make singleOrNull return null. For example, two
                // uploads with the same title and the same mileage give no local fallback.
                val localFallback = matchedById ?: run {
                    val normalizedTitle = fallback.title.trim()
                    if (normalizedTitle.isBlank()) {
                        null
                    } else {
                        fallbackStore.getAllFallbacks().filter { candidate ->
                            if (candidate.title.trim() != normalizedTitle) return@filter false
                            val candidateMileage = candidate.mileage.trim()
                            val expectedMileage = fallback.mileage.trim()
                            val candidateStartArea = candidate.startArea.trim()
                            val expectedStartArea = fallback.startArea.trim()
                            (candidateMileage.isNotBlank() && expectedMileage.isNotBlank() &&
                                candidateMileage == expectedMileage) ||
                                (candidateStartArea.isNotBlank() && expectedStartArea.isNotBlank() &&
                                    candidateStartArea == expectedStartArea)
                        }.singleOrNull()
                    }
                }
                // Caller values win and local values only fill blank fields; cate takes the local
                // value when the caller's cate is 0 or negative. Fields not listed keep the
                // caller's values.
                if (localFallback == null) fallback
                else fallback.copy(
                    routeId = fallback.routeId.ifBlank { localFallback.routeId },
                    title = fallback.title.ifBlank { localFallback.title },
                    cover = fallback.cover.ifBlank { localFallback.cover },
                    cate = if (fallback.cate > 0) fallback.cate else localFallback.cate,
                    cateText = fallback.cateText.ifBlank { localFallback.cateText },
                    mileage = fallback.mileage.ifBlank { localFallback.mileage },
                    startArea = fallback.startArea.ifBlank { localFallback.startArea },
                    createTime = fallback.createTime.ifBlank { localFallback.createTime },
                    pointsJson = fallback.pointsJson.ifBlank { localFallback.pointsJson }
                )
            }
            // Blank JSON gives an empty payload without calling the mapper.
            val fallbackPayload = if (mergedFallback.pointsJson.isBlank()) {
                RoadBookRouteDetailFallbackPayload(points = emptyList(), notes = emptyList())
            } else {
                RoadBookRouteDetailFallbackPayload(
                    points = RoadBookLocalRoutePayloadMapper.toRoutePoints(gson, mergedFallback.pointsJson),
                    notes = RoadBookLocalRoutePayloadMapper.toRouteNotes(gson, mergedFallback.pointsJson)
                )
            }

            // Checked again after the IO work so that a slow stale request cannot overwrite a
            // newer screen.
            if (requestVersion != loadVersion) return@launch
            // Publishes a state built only from fallback data before the network call, so the
            // screen has content during the fetch. A blank cateText falls back to the category
            // label, and startAddress reuses startArea.
            uiState.value = RoadBookRouteDetailUiState(
                routeId = routeId,
                title = mergedFallback.title,
                cover = mergedFallback.cover,
                nickname = mergedFallback.nickname,
                avatar = mergedFallback.avatar,
                cate = mergedFallback.cate,
                cateText = mergedFallback.cateText.ifBlank { routeTypeLabel(mergedFallback.cate) },
                createTime = mergedFallback.createTime,
                startArea = mergedFallback.startArea,
                startAddress = mergedFallback.startArea,
                mileage = mergedFallback.mileage,
                createTimeRaw = mergedFallback.createTime,
                notes = fallbackPayload.notes,
                points = fallbackPayload.points
            )

            showLoading()
            // The finally block pairs hideLoading with showLoading even when the fetch throws or
            // the coroutine is cancelled.
            try {
                when (val result = roadBookRepository.fetchRouteDetail(routeId)) {
                    is NetworkResult.Success -> {
                        // Null data or a stale request leaves the fallback state in place.
                        result.data?.takeIf { requestVersion == loadVersion }?.let { data ->
                            uiState.value = data.toUiState(mergedFallback, fallbackPayload)
                            // Record the visit without reporting the outcome.
                            viewModelScope.launch {
                                if (routeId.isBlank()) {
                                    NetworkResult.Failure(message = "路线数据异常")
                                } else {
                                    roadBookRepository.saveRouteVisit(routeId)
                                }
                            }
                        }
                    }

                    is NetworkResult.Failure -> {
                        // A null or blank server message is replaced by a fixed default text.
                        sendEvent(result.message.orEmpty().ifBlank { "路线详情加载失败" })
                    }
                }
            } finally {
                hideLoading()
            }

            // Notes are read after the fetch, so server notes are used when the server supplied
            // any; otherwise the fallback notes remain.
            val notes = uiState.value.notes
            // A newer load request supersedes this one.
            if (requestVersion != loadVersion) return@launch
            // One empty placeholder per note keeps noteAddresses index-aligned with notes until
            // resolution finishes.
            uiState.update { state -> state.copy(noteAddresses = List(notes.size) { "" }) }
            if (notes.isNotEmpty()) {
                // Stored in loadJob so the next load call can cancel it.
                loadJob = viewModelScope.launch {
                    val resolvedAddresses = resolveNoteAddresses(
                        notes = notes,
                        addressCache = addressCache.toMap(),
                        reverseGeocode = geoSearchGateway::reverseGeocode
                    )
                    if (requestVersion != loadVersion) return@launch
                    addressCache.putAll(resolvedAddresses.resolvedAddresses)
                    uiState.update { state ->
                        if (requestVersion != loadVersion || state.notes != notes) {
                            state
                        } else {
                            state.copy(noteAddresses = resolvedAddresses.addresses)
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the screen state from the server bean. Blank or null server strings fall back to the
     * merged fallback, and points and notes fall back to the local payload.
     */
    internal fun RoadBookRouteDetailBean.toUiState(
        fallback: RoadBookRouteDetailFallback,
        fallbackPayload: RoadBookRouteDetailFallbackPayload
    ): RoadBookRouteDetailUiState {
        // Server points are kept unless the fallback has at least 2 points and the server has
        // fewer than 2. For example, 1 server point and 5 local points give the 5 local points,
        // while 1 server point and 0 local points keep the 1 server point.
        val resolvedPoints = points.orEmpty().takeIf {
            !(fallbackPayload.points.size >= 2 && it.size < 2)
        }.orEmpty().ifEmpty { fallbackPayload.points }
        val resolvedNotes = notes.orEmpty().ifEmpty { fallbackPayload.notes }
        // Prefer the start timestamp, else a numeric create time; values below 10^12 are seconds.
        val rawCreateTime = createTime.orEmpty().ifBlank { fallback.createTime }.trim()
        // Example: startTime 0 and createTime "1700000000" give epoch 1700000000, which is below
        // 10^12 and so is multiplied by 1000. A non-numeric createTime is shown unchanged.
        val epoch = startTime.takeIf { it > 0L } ?: rawCreateTime.toLongOrNull()
        val formattedCreateTime = if (epoch == null) {
            rawCreateTime
        } else {
            val epochMillis = if (epoch < 1000000000000L) epoch * 1000L else epoch
            val format = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)
            // The fixed GMT+8 zone makes the shown time independent of the device's zone setting.
            format.timeZone = TimeZone.getTimeZone("GMT+8")
            format.format(Date(epochMillis))
        }
        // Duration is in seconds. For example, 3725 gives 1 h, 2 min, 5 s, shown as "01:02:05".
        // Zero or a negative value shows "00:00:00", and hours are padded to two digits only up to
        // 99.
        val formattedDuration = if (duration <= 0L) {
            "00:00:00"
        } else {
            val hours = duration / 3600L
            val minutes = duration % 3600L / 60L
            val seconds = duration % 60L
            (if (hours > 99L) hours.toString() else hours.toString().padStart(2, '0')) + ":" +
                minutes.toString().padStart(2, '0') + ":" + seconds.toString().padStart(2, '0')
        }
        return RoadBookRouteDetailUiState(
            routeId = id.orEmpty().ifBlank { fallback.routeId },
            title = title.orEmpty().ifBlank { fallback.title },
            cover = cover.orEmpty().ifBlank { fallback.cover },
            nickname = nickname.orEmpty().ifBlank { fallback.nickname },
            avatar = avatar.orEmpty().ifBlank { fallback.avatar },
            levelIcon = levelIcon.orEmpty(),
            riderLevel = levelId,
            cate = cate,
            cateText = cateText.orEmpty().ifBlank { routeTypeLabel(cate) },
            createTime = formattedCreateTime,
            startLat = startLat,
            startLng = startLong,
            startArea = startArea.orEmpty().ifBlank { fallback.startArea },
            startAddress = firstNonBlank(startAddress, startArea, fallback.startArea),
            endLat = endLat,
            endLng = endLong,
            endArea = endArea.orEmpty(),
            endAddress = firstNonBlank(endAddress, endArea, ""),
            duration = formattedDuration,
            mileage = mileage.orEmpty().ifBlank { fallback.mileage },
            altitude = altitude.orEmpty(),
            rise = rise.orEmpty(),
            summary = summary.orEmpty(),
            likes = likes,
            collect = collect,
            reply = reply,
            createTimeRaw = createTime.orEmpty().ifBlank { fallback.createTime },
            notes = resolvedNotes,
            points = resolvedPoints
        )
    }

    private companion object {
        /**
         * Maps category codes 1 to 10 to fixed labels; any other code, including 0 or a negative
         * one, gets the catch-all label.
         */
        fun routeTypeLabel(cate: Int): String {
            return when (cate) {
                1 -> "散步"
                2 -> "徒步"
                3 -> "跑步"
                4 -> "自行车"
                5 -> "摩托车"
                6 -> "自驾"
                7 -> "轮滑"
                8 -> "滑雪"
                9 -> "游泳"
                10 -> "舟船"
                else -> "其他"
            }
        }
    }

}
