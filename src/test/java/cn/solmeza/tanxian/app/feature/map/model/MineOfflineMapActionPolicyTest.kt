/*
 * Pins MineOfflineMapActionPolicy.resolveAction, which maps an offline download state plus the
 * screen surface it is shown on to a single action. The surface changes the answer for
 * NOT_DOWNLOADED and FAILED: in the city list both start a download. In the download manager a
 * not-downloaded entry offers nothing and a failed one retries. The running, paused and downloaded
 * states are checked only in the download manager.
 */
package cn.solmeza.tanxian.app.feature.map.model

import cn.solmeza.tanxian.maplib.offline.OfflineDownloadState
import org.junit.Assert.assertEquals
import org.junit.Test

class MineOfflineMapActionPolicyTest {

    @Test
    fun notDownloadedStartsOnlyFromCityList() {
        assertEquals(
            MineOfflineMapAction.START_DOWNLOAD,
            MineOfflineMapActionPolicy.resolveAction(OfflineDownloadState.NOT_DOWNLOADED, MineOfflineMapSurface.CITY_LIST),
        )
        // In the download manager an entry that was never downloaded offers no action at all.
        assertEquals(
            MineOfflineMapAction.NONE,
            MineOfflineMapActionPolicy.resolveAction(OfflineDownloadState.NOT_DOWNLOADED, MineOfflineMapSurface.DOWNLOAD_MANAGER),
        )
    }

    @Test
    fun failedRetriesInDownloadManagerAndRestartsElsewhere() {
        assertEquals(
            MineOfflineMapAction.RETRY,
            MineOfflineMapActionPolicy.resolveAction(OfflineDownloadState.FAILED, MineOfflineMapSurface.DOWNLOAD_MANAGER),
        )
        // In the city list a failed download starts over instead of retrying.
        assertEquals(
            MineOfflineMapAction.START_DOWNLOAD,
            MineOfflineMapActionPolicy.resolveAction(OfflineDownloadState.FAILED, MineOfflineMapSurface.CITY_LIST),
        )
    }

    @Test
    fun runningPausesPausedResumesDownloadedDeletes() {
        // All four checks below use the download manager; these states are not pinned for the city
        // list.
        val surface = MineOfflineMapSurface.DOWNLOAD_MANAGER
        assertEquals(MineOfflineMapAction.PAUSE, MineOfflineMapActionPolicy.resolveAction(OfflineDownloadState.DOWNLOADING, surface))
        // WAITING is handled like DOWNLOADING: both offer pause.
        assertEquals(MineOfflineMapAction.PAUSE, MineOfflineMapActionPolicy.resolveAction(OfflineDownloadState.WAITING, surface))
        assertEquals(MineOfflineMapAction.RESUME, MineOfflineMapActionPolicy.resolveAction(OfflineDownloadState.PAUSED, surface))
        assertEquals(MineOfflineMapAction.DELETE, MineOfflineMapActionPolicy.resolveAction(OfflineDownloadState.DOWNLOADED, surface))
    }
}
