package cn.solmeza.tanxian.app.data.repository

import cn.solmeza.tanxian.app.data.datasource.remote.MineRemoteDataSource
import cn.solmeza.tanxian.app.data.model.HomeRescuerEntryDecision
import cn.solmeza.tanxian.app.data.model.HomeRescuerEntryDestination
import cn.solmeza.tanxian.app.data.model.MineExplorationArchiveItem
import cn.solmeza.tanxian.app.data.model.MineExplorationArchivePage
import cn.solmeza.tanxian.app.data.model.MineExplorationArchivePageBean
import cn.solmeza.tanxian.app.data.model.MineExplorationArchiveStats
import cn.solmeza.tanxian.app.data.model.MineExplorationArchiveYearGroup
import cn.solmeza.tanxian.app.data.model.MineExplorationDetail
import cn.solmeza.tanxian.app.data.model.MineExplorationDetailMetric
import cn.solmeza.tanxian.app.data.model.toEntryDecision
import cn.solmeza.tanxian.baselib.network.NetworkResult
import cn.solmeza.tanxian.baselib.ui.list.PagePayload
import javax.inject.Inject

/**
 * Turns remote beans into display models: nulls become defaults, strings are trimmed, negative
 * numbers become zero. Failures pass through unchanged.
 */
class MineRepository @Inject constructor(
    private val remoteDataSource: MineRemoteDataSource
) {

    suspend fun fetchMineExplorationArchivePage(
        page: Int,
        size: Int,
        time: String,
        keyWord: String
    ): NetworkResult<MineExplorationArchivePage> {
        return when (val remote = remoteDataSource.getMineExplorationArchivePage(
            page = page,
            limit = size,
            time = time,
            keyword = keyWord
        )) {
            is NetworkResult.Success -> {
                // A success with a null body becomes an empty bean, so callers get an empty page
                // rather than a failure.
                val data = remote.data ?: MineExplorationArchivePageBean()
                val yearGroups = data.yearGroups.orEmpty().mapNotNull { yearGroup ->
                    val items = yearGroup.items.orEmpty().map { item ->
                        MineExplorationArchiveItem(
                            id = item.id ?: 0L,
                            type = item.type ?: 0,
                            archiveId = item.archiveId ?: 0L,
                            title = item.title.orEmpty().trim(),
                            cover = item.cover.orEmpty().trim(),
                            cateIcon = item.cateIcon.orEmpty().trim(),
                            levelIcon = item.levelIcon.orEmpty().trim(),
                            levelTitle = item.levelTitle.orEmpty().trim(),
                            address = item.address.orEmpty().trim(),
                            mileage = item.mileage?.takeUnless { it < 0.0 } ?: 0.0,
                            durationText = item.durationText.orEmpty().trim(),
                            applyTime = item.applyTime ?: 0L,
                            applyTimeText = item.applyTimeText.orEmpty().trim(),
                            year = item.year.orEmpty().trim(),
                            month = item.month.orEmpty().trim(),
                            day = item.day.orEmpty().trim()
                        )
                    }
                    // Year groups whose items list is null or empty are dropped, so the screen
                    // never shows an empty year header.
                    if (items.isEmpty()) {
                        null
                    } else {
                        // A blank group year falls back to the first item's year, which is safe
                        // because items is known to be non-empty here.
                        MineExplorationArchiveYearGroup(
                            year = yearGroup.year.orEmpty().trim().ifBlank { items.first().year },
                            items = items
                        )
                    }
                }
                val stats = data.stats
                // Counts and mileage are clamped to zero or more, and a blank total-days text gets
                // a fixed zero-days label.
                NetworkResult.Success(
                    code = remote.code,
                    message = remote.message,
                    data = MineExplorationArchivePage(
                        stats = MineExplorationArchiveStats(
                            routeCount = (stats?.routeCount ?: 0).coerceAtLeast(0),
                            totalMileage = stats?.totalMileage?.takeUnless { it < 0.0 } ?: 0.0,
                            totalDays = stats?.totalDays.orEmpty().trim().ifBlank { "0天" },
                            cityCount = (stats?.cityCount ?: 0).coerceAtLeast(0)
                        ),
                        yearGroups = yearGroups,
                        total = (data.total ?: 0).coerceAtLeast(0),
                        page = data.page?.takeIf { it > 0 } ?: page,
                        limit = data.limit?.takeIf { it > 0 } ?: size,
                        hasMore = data.hasMore == true
                    )
                )
            }

            is NetworkResult.Failure -> remote
        }
    }

    suspend fun fetchMineExplorationDetail(
        id: Long
    ): NetworkResult<MineExplorationDetail?> {
        // A success with no detail body stays a success carrying null data.
        return when (val remote = remoteDataSource.getMineExplorationDetail(id)) {
            is NetworkResult.Success -> NetworkResult.Success(
                code = remote.code,
                message = remote.message,
                data = remote.data?.let { detail ->
                    val startDate = detail.startDate.orEmpty().trim()
                    val endDate = detail.endDate.orEmpty().trim()
                    // Both dates join with the separator; with one date only that date shows; with
                    // neither the text is empty.
                    val dateRangeText = when {
                        startDate.isNotBlank() && endDate.isNotBlank() -> "$startDate${"至"}$endDate"
                        startDate.isNotBlank() -> startDate
                        else -> endDate
                    }
                    // Only non-blank parts are joined, so a missing province gives country-city
                    // with no doubled dash.
                    val areaText = listOf(
                        detail.area?.countryName,
                        detail.area?.provinceName,
                        detail.area?.cityName
                    ).mapNotNull { value -> value?.trim()?.takeIf(String::isNotBlank) }
                        .joinToString("-")
                    MineExplorationDetail(
                        id = detail.id ?: 0L,
                        userId = detail.userId ?: 0L,
                        category = detail.category.orEmpty().trim(),
                        startDate = startDate,
                        endDate = endDate,
                        dateRange = dateRangeText,
                        areaName = areaText,
                        content = detail.content.orEmpty().trim(),
                        title = detail.title.orEmpty().trim(),
                        levelIcon = detail.levelIcon.orEmpty().trim(),
                        metrics = detail.metrics.orEmpty().mapNotNull { (label, value) ->
                            val normalizedLabel = label.trim()
                            val normalizedValue = value.trim()
                            // A metric is kept only when both label and value are non-blank after
                            // trimming.
                            if (normalizedLabel.isBlank() || normalizedValue.isBlank()) {
                                null
                            } else {
                                MineExplorationDetailMetric(
                                    label = normalizedLabel,
                                    value = normalizedValue
                                )
                            }
                        },
                        images = listOf(
                            detail.image1,
                            detail.image2,
                            detail.image3,
                            detail.image4,
                            detail.image5,
                            detail.image6
                        ).mapNotNull { value -> value?.trim()?.takeIf(String::isNotBlank) }
                    )
                }
            )

            is NetworkResult.Failure -> remote
        }
    }

    suspend fun fetchMineIntegralPage(
        token: String,
        page: Int,
        pageSize: Int,
        action: Int
    ) = when (val remote = remoteDataSource.getMineIntegralList(
        token = token,
        page = page,
        limit = pageSize,
        pm = action
    )) {
        is NetworkResult.Success -> {
            // hasMore is guessed from page fullness: with limit 20, exactly 20 rows reports more
            // pages even if none follow, so the next request comes back empty. With limit 0 or
            // less it is always true.
            val dataList = remote.data.orEmpty()
            NetworkResult.Success(
                code = remote.code,
                message = remote.message,
                data = PagePayload(
                    page = page,
                    hasMore = dataList.size >= pageSize,
                    items = dataList
                )
            )
        }

        is NetworkResult.Failure -> remote
    }

    suspend fun fetchMineRescuePage(
        page: Int,
        pageSize: Int,
        isRescuer: Boolean
    ) = when (val remote = remoteDataSource.getMineRescueList(
        page = page,
        limit = pageSize,
        isRescuer = isRescuer
    )) {
        is NetworkResult.Success -> {
            // Same fullness rule as the integral list: a page holding at least limit rows is taken
            // to mean another page exists.
            val dataList = remote.data.orEmpty()
            NetworkResult.Success(
                code = remote.code,
                message = remote.message,
                data = PagePayload(
                    page = page,
                    hasMore = dataList.size >= pageSize,
                    items = dataList
                )
            )
        }

        is NetworkResult.Failure -> remote
    }

    /**
     * A success with no body is not a failure; it maps to status -1 routed to the review-status
     * screen.
     */
    suspend fun fetchMineRescuerEntryDecision(): NetworkResult<HomeRescuerEntryDecision> {
        return when (val remote = remoteDataSource.getMineRescuerInfo()) {
            is NetworkResult.Success -> NetworkResult.Success(
                code = remote.code,
                message = remote.message,
                data = remote.data?.toEntryDecision()
                    ?: HomeRescuerEntryDecision(
                        auditStatus = -1,
                        destination = HomeRescuerEntryDestination.REVIEW_STATUS
                    )
            )

            is NetworkResult.Failure -> remote
        }
    }

    companion object
}
