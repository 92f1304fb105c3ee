/*
 * Finds the server id of a listed route that corresponds to a local route. matchRouteId takes the
 * local title and times, preferring the recorded values and falling back to the submitted ones. It
 * then scans the list for an eligible item with the same trimmed title and a start or end time
 * within five seconds. isCloseTimestamp converts both values to seconds before comparing, and an
 * empty string means no match.
 */
package cn.solmeza.tanxian.app.feature.roadbook

import cn.solmeza.tanxian.app.data.model.RoadBookLocalRouteBean
import cn.solmeza.tanxian.app.data.model.RoadBookMineRouteBean
import kotlin.math.abs

internal object RoadBookRouteMatchPolicy {
    fun matchRouteId(
        list: List<RoadBookMineRouteBean>,
        bean: RoadBookLocalRouteBean
    ): String {
        // A blank title falls back to the submitted title, and the later comparison is exact and
        // case-sensitive after trimming.
        val normalizedTitle = bean.title
            .ifBlank { bean.submittedTitle }
            .trim()
        // A positive recorded start time is compared as the start timestamp.
        val targetStart = bean.startTime.takeIf { it > 0L } ?: bean.submittedStartTime
        // The end time follows the same rule: a non-positive recorded value falls back to the
        // submitted end time.
        val targetEnd = bean.endTime.takeIf { it > 0L } ?: bean.submittedEndTime
        // Only items with a positive id and a blank localMainId can match, and the first match in
        // list order wins.
        return list.asSequence()
            .filter { it.id > 0 && it.localMainId.isBlank() }
            .filter { item -> item.title.orEmpty().trim() == normalizedTitle }
            .firstOrNull { item ->
                isCloseTimestamp(item.startTime, targetStart) ||
                    isCloseTimestamp(item.endTime, targetEnd)
            }
            ?.id
            ?.takeIf { it > 0 }
            ?.toString()
            .orEmpty()
    }

    /**
     * A value of at least 10_000_000_000 is treated as milliseconds and divided by 1000. For
     * example, 1_700_000_003_000 becomes 1_700_000_003, which is 3 s from 1_700_000_000, so the
     * two match.
     */
    private fun isCloseTimestamp(first: Long, second: Long): Boolean {
        val firstSeconds = when {
            first <= 0L -> 0L
            first >= 10_000_000_000L -> first / 1000L
            else -> first
        }
        val secondSeconds = when {
            second <= 0L -> 0L
            second >= 10_000_000_000L -> second / 1000L
            else -> second
        }
        // A non-positive value on either side never matches, and a difference of exactly 5 s still
        // counts as close.
        return firstSeconds > 0L && secondSeconds > 0L && abs(firstSeconds - secondSeconds) <= 5L
    }
}
