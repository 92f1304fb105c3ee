/*
 * Walks PreviewOfflineMapService through the start, pause and cancel of one region code, recording
 * each update sent to the listener.
 */
package cn.solmeza.tanxian.maplib.provider.preview

import cn.solmeza.tanxian.maplib.offline.MapOfflineRegion
import cn.solmeza.tanxian.maplib.offline.OfflineDownloadState
import cn.solmeza.tanxian.maplib.offline.OfflineMapService
import org.junit.Assert.assertEquals
import org.junit.Test

class PreviewOfflineMapServiceTest {

    @Test
    fun downloadPauseAndCancelMoveTheRegionThroughItsStates() {
        val service = PreviewOfflineMapService()
        val updates = mutableListOf<MapOfflineRegion>()
        service.addListener(object : OfflineMapService.Listener {
            override fun onRegionUpdated(region: MapOfflineRegion) {
                updates += region
            }
        })
        service.startDownload("330100")
        service.pauseDownload("330100")
        assertEquals(listOf("330100"), service.getActiveRegions().map { it.code })
        // A paused region stays active and keeps its progress, 35 here.
        assertEquals(35, service.getActiveRegions().single().progress)
        service.cancelDownload("330100")
        // An unknown code produces no update and no active region, so only three states are
        // recorded.
        service.startDownload("999999")

        // Cancel moves the region back to NOT_DOWNLOADED and removes it from the active list.
        assertEquals(
            listOf(OfflineDownloadState.DOWNLOADING, OfflineDownloadState.PAUSED, OfflineDownloadState.NOT_DOWNLOADED),
            updates.map { it.state },
        )
        assertEquals(emptyList<MapOfflineRegion>(), service.getActiveRegions())
        // Provinces come grouped in this fixed order.
        assertEquals(listOf("直辖市", "广东省", "浙江省"), service.groupRegionsByProvince().map { it.provinceName })
    }
}
