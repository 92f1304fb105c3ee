/*
 * Feeds AMapLocation fixes straight into AmapLocationCallback and watches what AmapLocationService
 * passes to its listeners and keeps as its last location. It checks the fix source derived from
 * the AMap location type, and that mock and failed fixes leave no stored location.
 */
package cn.solmeza.tanxian.maplib.provider.amap

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import cn.solmeza.tanxian.maplib.location.LocationService
import cn.solmeza.tanxian.maplib.location.LocationSnapshotFreshness
import cn.solmeza.tanxian.maplib.location.MapLocationFixSource
import cn.solmeza.tanxian.maplib.location.MapLocationSnapshot
import com.amap.api.location.AMapLocation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.AmapLocationCallback

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AmapLocationCallbackTest {

    /**
     * Every fix sits at the same point; only the location type, the mock flag and the error code
     * vary.
     */
    private fun fix(type: Int, mock: Boolean = false, error: Int = 0) = AMapLocation("gps").apply {
        latitude = 30.25
        longitude = 120.16
        locationType = type
        isMock = mock
        errorCode = error
    }

    @Test
    fun fixesAreClassifiedAndMockOrFailedFixesAreNotStored() {
        val service = AmapLocationService(ApplicationProvider.getApplicationContext())
        val received = mutableListOf<MapLocationSnapshot>()
        service.addListener(LocationService.Listener { received += it })
        val callback = AmapLocationCallback(service)

        callback.onLocationChanged(fix(type = 4))
        callback.onLocationChanged(fix(type = 1))
        // Location type 4 is classed as CACHE and type 1 as GPS.
        assertEquals(listOf(MapLocationFixSource.CACHE, MapLocationFixSource.GPS), received.map { it.fixSource })
        assertEquals(LocationSnapshotFreshness.LIVE, service.snapshot.freshness)

        // Mock fixes are dropped while mocking is off; a failure is reported on the empty snapshot.
        service.clearLastLocation()
        callback.onLocationChanged(fix(type = 1, mock = true))
        callback.onLocationChanged(fix(type = 0, error = 12))
        callback.onLocationChanged(fix(type = 0, error = 7))
        // Of the three fixes after clearing, only the error-7 one reached the listener; the mock
        // fix and the error-12 fix were dropped.
        assertEquals(3, received.size)
        assertEquals(7, received.last().errorCode)
        assertEquals(LocationSnapshotFreshness.EMPTY, received.last().freshness)
        // None of the three became the stored location.
        assertNull(service.getLastLocation())
    }
}
