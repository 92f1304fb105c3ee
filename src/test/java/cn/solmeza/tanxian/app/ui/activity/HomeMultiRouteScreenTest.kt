/*
 * Runs the multi-route screen end to end under Robolectric, with the map runtime started for real.
 * The splash agreement starts that runtime, and GPS fixes are simulated through the shadow
 * LocationManager. The route screen is opened with a park as destination and switched to riding.
 * Its start point is then changed by opening the address search by hand, because Robolectric only
 * records a start for result; the search's result is fed back by the test. Finally the navigate
 * popup's in-app entry must start the provider's navigation activity with both ends and the route
 * type.
 */
package cn.solmeza.tanxian.app.ui.activity

import android.Manifest
import android.app.Activity
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.StubBackend
import cn.solmeza.tanxian.app.data.model.HomeSearchPoiSelection
import cn.solmeza.tanxian.app.data.model.HomeSearchPoiSource
import cn.solmeza.tanxian.maplib.core.MapFacade
import cn.solmeza.tanxian.maplib.core.MapRuntime
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The route screen against the backend stand-in: a mode tab, a start picked in the address search, the in-app entry. */
@RunWith(RobolectricTestRunner::class)
class HomeMultiRouteScreenTest {
    @Before
    fun backend() = StubBackend.ensureStarted()

    @Test
    fun aRideFromAPickedStartOpensTheInAppNavigationWithBothEndsAndTheMode() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get() // the agreement starts the map runtime
        // The box must be ticked before agreeing; the wait below then ends once the runtime holds
        // this application's context.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.check_box)!!.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_agree)!!.performClick()
        StubBackend.waitFor { MapRuntime.applicationContext === splash.application }
        // The location service is started and permissions granted before the first fix, so the
        // simulated location reaches it.
        MapFacade.getLocationService(MapRuntime.activeProvider).start()
        shadowOf(splash.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        fix(splash, 39.95, 116.25)
        val park = HomeSearchPoiSelection("百望山森林公园", "", "", 40.03, 116.25, HomeSearchPoiSource.PARK)
        val route = Robolectric.buildActivity(HomeMultiRouteActivity::class.java, HomeMultiRouteActivity.createIntent(splash, park)).setup().get()
        // The first route must be computed before the mode tab is tapped.
        StubBackend.waitFor { route.routeResult != null }
        route.findViewById<View>(R.id.tv_ride)!!.performClick()

        fix(splash, 39.99, 116.19) // the preview's place search answers at the fix
        route.findViewById<View>(R.id.tv_start)!!.performClick()
        // Robolectric only records a start for result, so the test builds the search screen itself
        // from the recorded intent.
        val asked = shadowOf(route).nextStartedActivityForResult!!
        val search = Robolectric.buildActivity(HomeAddressSearchActivity::class.java, asked.intent).setup().get()
        shadowOf(search).setCallingActivity(route.componentName) // Android names the caller of a start for a result
        search.findViewById<EditText>(R.id.et_keyword)!!.apply { setText("香山公园") }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val rows = search.findViewById<RecyclerView>(R.id.rv_search)!!
        StubBackend.waitFor { findText(rows, "香山公园·主入口") != null }
        ScreenActions.tapText(rows, "香山公园·主入口")
        // The search's result code and intent are handed back to the route screen by hand, under
        // the original request intent.
        shadowOf(route).receiveResult(asked.intent, shadowOf(search).resultCode, shadowOf(search).resultIntent)
        StubBackend.waitFor { route.routeResult != null }
        assertEquals("起点：香山公园·主入口", route.findViewById<TextView>(R.id.tv_start)!!.text.toString())

        route.findViewById<View>(R.id.tv_navigate)!!.performClick()
        // Drains intents started so far, so the next pop is the navigation activity started by the
        // popup entry.
        while (shadowOf(splash.application).nextStartedActivity != null) Unit
        ScreenActions.tapText(route.mapPopupWindow!!.contentView, "应用内导航")
        val nav = shadowOf(splash.application).nextStartedActivity!!
        assertEquals("cn.solmeza.tanxian.maplib.provider.amap.AmapInternalNavigationActivity", nav.component!!.className)
        // The extras come back as start then end: start is the picked entrance, end is the park at
        // 40.03, 116.25.
        assertEquals(listOf(39.99, 116.19, 40.03, 116.25), listOf("start_lat", "start_lng", "end_lat", "end_lng")
            .map { nav.getDoubleExtra("internal_navigation_$it", 0.0) })
        // The ride tab maps to the route type "biking".
        assertEquals("biking", nav.getStringExtra("internal_navigation_route_type"))
    }

    /**
     * Moves the clock one second so the service is due a fix, simulates a GPS location at the
     * given point, and waits until the service's snapshot has the new latitude. Only latitude is
     * compared, so consecutive fixes need different latitudes (39.95, then 39.99) or the wait ends
     * at once.
     */
    private fun fix(activity: Activity, lat: Double, lng: Double) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the location service hears a fix a second
        shadowOf(activity.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat; longitude = lng; accuracy = 5f; time = System.currentTimeMillis(); elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        })
        StubBackend.waitFor { MapFacade.getLocationService(MapRuntime.activeProvider).snapshot.point.latitude == lat }
    }

    /**
     * Depth-first search for the first TextView whose whole text equals the given text; a partial
     * match does not count.
     */
    private fun findText(view: View, text: String): View? = when (view) {
        is TextView -> view.takeIf { it.text.toString() == text }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }
}
