/*
 * Pins RoadBookRouteMatchPolicy.matchRouteId, which picks the id of the server route that matches
 * a local one. The titles must match despite spaces around the local title. A start or end time
 * must also lie within five seconds, where local times may be in milliseconds and remote ones in
 * seconds. Remote copies of local routes are skipped, and "" is returned when nothing matches.
 */
package cn.solmeza.tanxian.app.feature.roadbook

import cn.solmeza.tanxian.app.data.model.RoadBookLocalRouteBean
import cn.solmeza.tanxian.app.data.model.RoadBookMineRouteBean
import org.junit.Assert.assertEquals
import org.junit.Test

class RoadBookRouteMatchPolicyTest {
    /**
     * startTime is in milliseconds and submittedEndTime in seconds. endTime is 0, which forces the
     * fallback to submittedEndTime.
     */
    private val local = RoadBookLocalRouteBean(
        mainId = "local-1", title = " 徒步 ", cateName = "", cate = 1, difficulty = "1",
        startLong = 0.0, startLat = 0.0, startTime = 1_700_000_000_000L,
        endLong = 0.0, endLat = 0.0, endTime = 0L,
        mileage = 0f, rise = "", points = "", duration = "", type = 1,
        submittedEndTime = 1_700_003_600L,
    )

    @Test
    fun matchesTitleAndAStartOrEndWithinFiveSecondsInMillisOrSeconds() {
        // The local start is 1_700_000_000 s. Route 7 is 10 s off and route 8 is 4 s off, so only
        // 8 matches.
        val remote = listOf(
            RoadBookMineRouteBean(id = 7, title = "徒步", startTime = 1_700_000_010L),
            RoadBookMineRouteBean(id = 8, title = "徒步", startTime = 1_700_000_004L),
        )
        assertEquals("8", RoadBookRouteMatchPolicy.matchRouteId(remote, local))
    }

    @Test
    fun endFallsBackToSubmittedEndAndRemoteCopiesOfLocalRoutesAreSkipped() {
        // The local end comes from submittedEndTime, 1_700_003_600. Route 5 matches it exactly but
        // carries localMainId "local-1" and is skipped. Route 6 is 2 s off and matches.
        val remote = listOf(
            RoadBookMineRouteBean(id = 5, title = "徒步", endTime = 1_700_003_600L, localMainId = "local-1"),
            RoadBookMineRouteBean(id = 6, title = "徒步", endTime = 1_700_003_602L),
        )
        assertEquals("6", RoadBookRouteMatchPolicy.matchRouteId(remote, local))
        // With only the copy left, the result is an empty string, not null.
        assertEquals("", RoadBookRouteMatchPolicy.matchRouteId(remote.take(1), local))
    }
}
