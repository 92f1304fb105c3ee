/*
 * Checks the AMap provider's fallback helpers: a straight-line route estimate for when planning
 * fails, the merging of route segment polylines, and the mapping of offline map status codes to
 * download states.
 */
package cn.solmeza.tanxian.maplib.provider.amap

import cn.solmeza.tanxian.maplib.core.GeoPoint
import cn.solmeza.tanxian.maplib.offline.OfflineDownloadState
import cn.solmeza.tanxian.maplib.route.RouteMode
import cn.solmeza.tanxian.maplib.route.RoutePlanRequest
import cn.solmeza.tanxian.maplib.route.RoutePlanSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class AmapRouteFallbackTest {

    @Test
    fun fallbackIsAStraightLineTimedByModeSpeed() {
        // 0.01 degree of latitude is about 1113 m.
        val request = RoutePlanRequest(GeoPoint(30.0, 120.0), GeoPoint(30.01, 120.0), RouteMode.WALK)
        val result = fallbackResult(request, 1802, "步行路线规划失败:1802")
        assertEquals(RoutePlanSource.FALLBACK_ESTIMATE, result.source)
        assertTrue(result.degraded)
        assertEquals(listOf(request.start, request.destination), result.path)
        assertEquals(1113, result.distanceMeter)
        assertEquals(795, result.durationSecond) // 1113 m at 1.4 m/s
        assertEquals("fallback", result.alternatives.single().routeId)
        // The same 1113 m in drive mode takes 101 s, about 11 m/s, and the error code and message
        // may be null.
        assertEquals(101, fallbackResult(request.copy(mode = RouteMode.DRIVE), null, null).durationSecond)
    }

    @Test
    fun mergedPolylinesKeepSharedJointsOnce() {
        val a = GeoPoint(1.0, 1.0)
        val b = GeoPoint(2.0, 2.0)
        val c = GeoPoint(3.0, 3.0)
        // The shared joint b ends one segment and starts the next, yet appears once.
        assertEquals(listOf(a, b, c), mergePolylines(listOf(listOf(a, b), listOf(b, c)), emptyList()))
        // When the segments hold no points, the result is the points of the second argument.
        assertEquals(listOf(a), mergePolylines(listOf(emptyList()), listOf(a)))
    }

    @Test
    fun offlineStatusCodesMapToDownloadStates() {
        assertEquals(OfflineDownloadState.DOWNLOADING, AmapOfflineMapStatusMapper.toDownloadState(0))
        assertEquals(OfflineDownloadState.DOWNLOADED, AmapOfflineMapStatusMapper.toDownloadState(4))
        assertEquals(OfflineDownloadState.FAILED, AmapOfflineMapStatusMapper.toDownloadState(101))
        assertEquals(OfflineDownloadState.NOT_DOWNLOADED, AmapOfflineMapStatusMapper.toDownloadState(6))
        // 42 gives NOT_DOWNLOADED too, the same as 6.
        assertEquals(OfflineDownloadState.NOT_DOWNLOADED, AmapOfflineMapStatusMapper.toDownloadState(42))
    }
}
