/*
 * Runs MapHostFragment in a Robolectric activity after the AMAP factory has failed to attach. It
 * checks that the host ends up on the preview controller and still handles markers, polylines,
 * layer changes, camera moves and recentering.
 */
package cn.solmeza.tanxian.maplib.ui

import android.app.Application
import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import cn.solmeza.tanxian.maplib.core.GeoPoint
import cn.solmeza.tanxian.maplib.core.MapLayerMode
import cn.solmeza.tanxian.maplib.core.MapMarkerSpec
import cn.solmeza.tanxian.maplib.core.MapPolylineSpec
import cn.solmeza.tanxian.maplib.core.MapProviderHealthStatus
import cn.solmeza.tanxian.maplib.core.MapProviderType
import cn.solmeza.tanxian.maplib.core.MapRecenterStatus
import cn.solmeza.tanxian.maplib.core.MapRuntime
import cn.solmeza.tanxian.maplib.core.MapViewState
import cn.solmeza.tanxian.maplib.provider.preview.PreviewMapController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MapHostFragmentTest {

    @Test
    fun mapHostFallsBackToPreviewAndServesMapJobs() {
        // As the app's runtime gateway does: hand the context to every factory, recording failures.
        val context = ApplicationProvider.getApplicationContext<Context>()
        MapRuntime.applicationContext = context
        for (factory in MapRuntime.factories.values) {
            // runCatching catches Throwable, so an Error such as UnsatisfiedLinkError is recorded
            // instead of ending the test.
            runCatching { factory.attachContext(context) }
                .onFailure { MapRuntime.initFailures[factory.providerType] = it }
        }
        // The rest of the test relies on the AMAP factory failing to attach here.
        assertTrue(MapRuntime.initFailures[MapProviderType.AMAP] is UnsatisfiedLinkError)

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = MapHostFragment.newInstance()
        // Collects every state the fragment reports through its runtime callback.
        val states = mutableListOf<MapViewState>()
        fragment.setRuntimeCallback(object : MapRuntimeCallbackAdapter() {
            override fun onMapStateChanged(state: MapViewState) {
                states += state
            }
        })
        // commitNow attaches the fragment synchronously, so its controller exists for the next
        // line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment, "map").commitNow()

        val controller = fragment.mapController as PreviewMapController
        // With AMAP failed, the controller is a preview one that reports DEGRADED health.
        assertEquals(MapProviderHealthStatus.DEGRADED, controller.viewState.providerHealth.status)

        val point = GeoPoint(30.25, 120.16)
        fragment.setMarkers(listOf(MapMarkerSpec(id = "a", position = point)))
        fragment.setPolylines(listOf(MapPolylineSpec(id = "route", points = listOf(point, GeoPoint(30.3, 120.2)), widthDp = 4f)))
        // Markers and polylines set on the fragment land in the controller's markers and overlays.
        assertEquals(listOf("a"), controller.markers!!.map { it.id })
        assertEquals("route", controller.overlays!!.single().id)

        fragment.setLayerMode(MapLayerMode.SATELLITE)
        // moveTo returns the resulting view state, whose camera targets the given point.
        val moved = fragment.moveTo(point, 15)
        assertEquals(point, moved.camera.target)
        assertEquals(MapLayerMode.SATELLITE, fragment.viewState!!.layer)
        // zoomIn returns the new zoom level, one above the 15 set by moveTo.
        assertEquals(16, fragment.zoomIn())
        // The latest state the callback received is still centred on point.
        assertEquals(point, states.last().camera.target)

        // The preview has no real fix, so recentering reports UNAVAILABLE at once.
        var recenterStatus: MapRecenterStatus? = null
        fragment.recenterToMyLocation { recenterStatus = it.status }
        assertEquals(MapRecenterStatus.UNAVAILABLE, recenterStatus)
    }
}
