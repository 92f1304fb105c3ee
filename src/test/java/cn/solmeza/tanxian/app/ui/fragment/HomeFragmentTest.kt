/*
 * Robolectric tests of the home map tab that MainActivity shows, run against StubBackend. Each
 * test opens home through openHome, which waits for the tab's layout and drains the activities
 * started while opening, so later reads of nextStartedActivity see only what a tap started. Guest
 * and signed-in users are compared on the message board, report and SOS controls. Other tests
 * drive the map through HomeFragment's uiState and its map host, the location flow through the
 * splash agreement, granted permissions and a simulated GPS fix, and the floating AI button.
 */
package cn.solmeza.tanxian.app.ui.fragment

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.location.Location
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.location.LocationManager
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.StartGeocoder
import cn.solmeza.tanxian.app.StubBackend
import androidx.fragment.app.FragmentActivity
import cn.solmeza.tanxian.maplib.core.GeoPoint
import cn.solmeza.tanxian.maplib.core.MapFacade
import cn.solmeza.tanxian.maplib.core.MapRuntime
import cn.solmeza.tanxian.maplib.core.MapEventListener
import cn.solmeza.tanxian.maplib.core.MapMarkerSelection
import cn.solmeza.tanxian.maplib.ui.MapHostFragment
import cn.solmeza.tanxian.maplib.provider.preview.PreviewMapController
import cn.solmeza.tanxian.app.ui.activity.CommonWebViewActivity
import cn.solmeza.tanxian.app.ui.activity.HomeMultiRouteActivity
import cn.solmeza.tanxian.app.ui.activity.HomeAdventureDetailActivity
import cn.solmeza.tanxian.app.ui.activity.AdventureRecordMenuActivity
import cn.solmeza.tanxian.app.ui.activity.HomeArticleDetailActivity
import cn.solmeza.tanxian.app.ui.activity.HomeSearchPoiActivity
import cn.solmeza.tanxian.app.ui.activity.RoadBookMainActivity
import cn.solmeza.tanxian.app.ui.activity.SafetyClassActivity
import cn.solmeza.tanxian.app.ui.activity.SplashActivity
import cn.solmeza.tanxian.app.ui.activity.LoginActivity
import cn.solmeza.tanxian.app.ui.activity.MainActivity
import cn.solmeza.tanxian.app.ui.activity.RoadBookRouteDetailActivity
import cn.solmeza.tanxian.app.ui.activity.rescue.RescueRequestActivity
import cn.solmeza.tanxian.app.service.HealthMonitoringService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast

/** The home map tab (HomeFragment in MainActivity) against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    @Before
    fun backend() = StubBackend.ensureStarted()

    @Test
    fun aGuestIsSentToLoginByTheMessageBoardTheReportButtonAndTheSosSheet() {
        val main = openHome()
        // Each control is tapped in turn and its started activity is taken off the queue, so three
        // login entries mean each control sent the guest to login on its own.
        val opened = listOf(R.id.ll_message_board, R.id.btn_map_report, R.id.layout_sos_sheet).map { tapAndTakeStarted(main, it) }
        assertEquals(List(3) { LoginActivity::class.java.name }, opened)
    }

    @Test
    fun aSignedInUserPostsToTheMessageBoardAndAnEmptyMessageIsRefused() {
        StubBackend.logIn()
        val main = openHome()
        main.findViewById<View>(R.id.ll_message_board)!!.performClick()
        // The board is reached as the latest dialog that Robolectric tracked being shown.
        val board = ShadowDialog.getLatestDialog()!!

        board.findViewById<View>(R.id.btn_publish)!!.performClick()
        assertEquals("请输入留言内容", ShadowToast.getTextOfLatestToast())

        // The nanoTime suffix keeps every run's message unique within the same backend; the
        // padding spaces surround the real text.
        board.findViewById<EditText>(R.id.message_input)!!.setText("  北坡有落石，请绕行 ${System.nanoTime()} ")
        board.findViewById<View>(R.id.btn_publish)!!.performClick()
        StubBackend.waitFor { board.findViewById<View>(R.id.result_layout)!!.visibility == View.VISIBLE }

        assertEquals(View.VISIBLE, board.findViewById<View>(R.id.result_layout)!!.visibility)
        assertEquals(View.GONE, board.findViewById<View>(R.id.draft_layout)!!.visibility)
        // A successful post clears the input and swaps the draft layout for the result layout.
        assertEquals("", board.findViewById<EditText>(R.id.message_input)!!.text.toString())
    }

    @Test
    fun aSignedInUserStartsFilingFromTheReportButtonAndARescueRequestFromTheSosSheet() {
        StubBackend.logIn()
        val main = openHome()
        assertEquals(AdventureRecordMenuActivity::class.java.name, tapAndTakeStarted(main, R.id.btn_map_report))
        assertEquals(RescueRequestActivity::class.java.name, tapAndTakeStarted(main, R.id.layout_sos_sheet))
    }

    @Test
    fun tappingTheRecommendedArticleOpensItsDetail() {
        val main = openHome()
        // Recommendations load after the tab opens, so the title is awaited before the tap.
        StubBackend.waitFor { "野外迷路了怎么办" in StubBackend.texts(main) }
        tapText(main.window.decorView, "野外迷路了怎么办")

        val next = waitForStarted(main)!!
        assertEquals(HomeArticleDetailActivity::class.java.name, next.component!!.className)
        // The article's id travels as an int extra, with 0 as the fallback for a missing one.
        assertEquals(1, next.getIntExtra("home_article_detail_id", 0))
    }

    @Test
    fun tappingTheRecommendedRouteOpensItsDetail() {
        val main = openHome()
        StubBackend.waitFor { "香山经典环线" in StubBackend.texts(main) }
        tapText(main.window.decorView, "香山经典环线")

        val next = waitForStarted(main)!!
        assertEquals(RoadBookRouteDetailActivity::class.java.name, next.component!!.className)
        // The route's id travels as a string extra, unlike the article's int id.
        assertEquals("1", next.getStringExtra("route_id"))
    }

    @Test
    fun turningOnOfficialRoutesPutsTheRouteNearTheMapCentreOnTheMap() {
        val main = openHome() as FragmentActivity
        // The tab is looked up by its fragment tag, HOME, so the test can read its uiState and
        // reach its map host.
        val home = main.supportFragmentManager.findFragmentByTag("HOME") as HomeFragment
        home.findMapHostFragment()!!.moveTo(GeoPoint(39.98, 116.2), 11) // the user pans the map to Xiangshan

        main.findViewById<View>(R.id.ckb_official)!!.performClick()
        // Official routes are fetched for the area around the camera after the toggle, so their
        // marker is awaited.
        StubBackend.waitFor { home.uiState.mapScene.markers.any { it.id == "official_route_1" } }

        assertTrue(home.uiState.mapScene.markers.any { it.id == "official_route_1" })
        // isSelected shows that the toggle's own look follows the tap.
        assertTrue(main.findViewById<View>(R.id.ckb_official)!!.isSelected)
    }

    @Test
    fun withLocationAllowedTheSearchBarOpensPlaceSearchAndTheMoreLinksOpenTheirLists() {
        val main = openHome()
        shadowOf(main.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Location is granted before the taps, since the search bar is expected to open place
        // search only with location allowed.
        val opened = listOf(R.id.cl_search_bar, R.id.ll_safety_more, R.id.ll_road_more).map { tapAndTakeStarted(main, it) }
        assertEquals(
            listOf(HomeSearchPoiActivity::class.java.name, SafetyClassActivity::class.java.name, RoadBookMainActivity::class.java.name),
            opened,
        )
    }

    @Test
    fun tappingARescueTeamOnTheMapShowsWhatTheTeamOffers() {
        val main = openHome() as FragmentActivity
        val home = main.supportFragmentManager.findFragmentByTag("HOME") as HomeFragment
        val map = home.findMapHostFragment()!!
        map.moveTo(GeoPoint(40.06, 116.2), 11)
        main.findViewById<View>(R.id.ckb_rescue)!!.performClick()
        // Until the backend answers, the map holds the demo scene, whose 救援队 1 has the same marker id.
        StubBackend.waitFor { home.uiState.mapScene.markers.any { it.title == "海淀山地救援队" } }
        val team = home.uiState.mapScene.markers.first { it.title == "海淀山地救援队" }

        // The map reports the tap on the marker to the home map's listener.
        val listener = MapHostFragment::class.java.getDeclaredField("eventListener").apply { isAccessible = true }.get(map)
        (listener as MapEventListener).onMarkerSelected(MapMarkerSelection(team.id, team.payloadKey, team.position))

        // The team's name, two area texts and two skills, all of which must appear in the sheet.
        val words = listOf("海淀山地救援队", "北京西北山区", "北京及周边山区", "绳索救援", "野外急救")
        // The fragment keeps the sheet it shows (other dialogs, as a permission prompt, may come later).
        StubBackend.waitFor { home.sosDialog?.window?.decorView?.let { sheet -> words.all { findText(sheet, it) != null } } == true }
        val sheet = home.sosDialog!!.window!!.decorView
        assertTrue(words.all { findText(sheet, it) != null })
    }

    @Test
    fun aPlacePickedInTheSearchPlansTheRouteToItFromTheGpsFix() {
        Robolectric.buildActivity(SplashActivity::class.java).setup() // the agreement starts the map runtime
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.check_box)!!.performClick() // consent needs its tick
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_agree)!!.performClick()
        val main = openHome()
        // The process's location service may hold an earlier test's phone and fix: it moves to this one.
        StubBackend.waitFor { MapRuntime.applicationContext === main.application }
        MapFacade.getLocationService(MapRuntime.activeProvider).start()
        shadowOf(main.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        main.findViewById<View>(R.id.cl_search_bar)!!.performClick()
        // The search bar opens place search for a result; the recorded request gives the intent
        // that receiveResult answers below.
        val asked = shadowOf(main).nextStartedActivityForResult!!
        // Robolectric does not launch started activities, so the search screen is built by hand
        // from the recorded intent.
        val search = Robolectric.buildActivity(HomeSearchPoiActivity::class.java, asked.intent).setup().get()
        search.findViewById<EditText>(R.id.et_search)!!.setText("香山")
        search.findViewById<View>(R.id.tv_search)!!.performClick()
        val rows = search.findViewById<RecyclerView>(R.id.rv_poi)!!
        StubBackend.waitFor { findText(rows, "香山公园") != null }
        tapText(rows, "香山公园")
        // Draining the activities started so far keeps waitForStarted below on the route screen.
        drain(main.application)

        // Hands the search screen's result code and intent back to home as an activity result,
        // which makes home start the route screen.
        shadowOf(main).receiveResult(asked.intent, shadowOf(search).resultCode, shadowOf(search).resultIntent)
        val route = waitForStarted(main)!!
        assertEquals(HomeMultiRouteActivity::class.java.name, route.component!!.className)
        assertEquals("香山公园", route.getStringExtra("home_search_poi_name"))
        val screen = Robolectric.buildActivity(HomeMultiRouteActivity::class.java, route).setup().get()
        val subtitle = screen.findViewById<TextView>(R.id.subtitle_view)!!
        // The route screen has no fix yet, so it shows its locating text until the simulated GPS
        // fix below.
        assertEquals("正在定位…", subtitle.text.toString())
        shadowOf(main.getSystemService(LocationManager::class.java)).simulateLocation(
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 39.95; longitude = 116.25; time = System.currentTimeMillis() })
        // The preview subtitle appears once the fix lets a route be planned from it to the picked
        // place.
        StubBackend.waitFor { subtitle.text.startsWith("预览路线") }
        assertTrue(subtitle.text.toString(), subtitle.text.startsWith("预览路线"))
    }

    @Test
    fun aRoutePlannedAsTheRouteScreenOpensIsDrawnOnItsMap() {
        // This fix becomes the route's start point, which the overlay check below compares
        // against.
        val main = openHomeWithAFix(39.95, 116.25)
        val detail = Robolectric.buildActivity(HomeAdventureDetailActivity::class.java, Intent().putExtra("home_adventure_detail_id", 1)).setup().get()
        StubBackend.waitFor { detail.findViewById<TextView>(R.id.tv_title)!!.text.isNotEmpty() }
        // Navigating from the detail screen starts the route screen on the shared application,
        // where waitForStarted finds it.
        detail.findViewById<View>(R.id.tv_navigate1)!!.performClick()
        val intent = waitForStarted(main)!!
        val route = Robolectric.buildActivity(HomeMultiRouteActivity::class.java, intent).setup().get()
        // Idling lets the route planned during setup reach the map controller before its overlays
        // are read.
        shadowOf(Looper.getMainLooper()).idle()

        val end = GeoPoint(intent.getDoubleExtra("home_search_poi_latitude", 0.0), intent.getDoubleExtra("home_search_poi_longitude", 0.0))
        // Exactly one MapHostFragment is expected; its controller is cast to PreviewMapController
        // so its overlays, markers and camera can be read back.
        val map = route.supportFragmentManager.fragments.filterIsInstance<MapHostFragment>().single().mapController as PreviewMapController
        // The single overlay is a straight two-point line from the fix to the destination, with
        // two markers expected.
        assertEquals(listOf(GeoPoint(39.95, 116.25), end), map.overlays!!.single().points)
        assertEquals(2, map.markers!!.size)
        // The camera targets the midpoint of the two points: with an end at 40.00, 116.30, for
        // example, the target would be 39.975, 116.275.
        assertEquals(GeoPoint((39.95 + end.latitude) / 2, (116.25 + end.longitude) / 2), map.viewState.camera.target)
    }

    @Test
    fun theCompassOpenedFromTheLocationCardIsLeftByTheLocateButton() {
        val main = openHomeWithAFix(39.99, 116.19)
        val card = main.findViewById<View>(R.id.cl_location_card)!!
        card.performClick() // the camera comes onto the fix
        shadowOf(Looper.getMainLooper()).idle()
        card.performClick() // the camera is on the user: the compass shows in place of the top bar and the map actions
        val compass = main.findViewById<View>(R.id.locate_compass_view)!!
        assertTrue(compass.isShown && !card.isShown && !main.findViewById<View>(R.id.ll_map_actions)!!.isShown)

        // The locate button must be visible while the compass is up, and tapping it restores the
        // card and the map actions.
        main.findViewById<View>(R.id.btn_map_locate)!!.apply { assertTrue(isShown) }.performClick()
        assertTrue(!compass.isShown && card.isShown && main.findViewById<View>(R.id.ll_map_actions)!!.isShown)
    }

    /** Home after the agreement, with location allowed and a GPS fix that its map has heard. */
    private fun openHomeWithAFix(lat: Double, lng: Double): Activity {
        Robolectric.buildActivity(SplashActivity::class.java).setup() // the agreement starts the map runtime
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.check_box)!!.performClick() // consent needs its tick
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_agree)!!.performClick()
        val main = openHome()
        // The process's location service may hold an earlier test's phone and fix: it moves to this one.
        StubBackend.waitFor { MapRuntime.applicationContext === main.application }
        MapFacade.getLocationService(MapRuntime.activeProvider).start()
        shadowOf(main.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm)!!.performClick() // 继续授权, then the system's "allow"
        shadowOf(Looper.getMainLooper()).idle()
        // The fix is simulated only after location was allowed and the looper idled, so home's
        // location listener is already registered.
        shadowOf(main.getSystemService(LocationManager::class.java)).simulateLocation(
            Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = lng; accuracy = 5f; time = System.currentTimeMillis() })
        // Idling delivers the simulated fix to listeners on the main looper before callers read
        // the map.
        shadowOf(Looper.getMainLooper()).idle()
        return main
    }

    @Test
    fun theAiButtonOpensTheCustomerServicePageThatTheBackendNames() {
        StubBackend.logIn()
        val main = openHome() as FragmentActivity
        val home = main.supportFragmentManager.findFragmentByTag("HOME") as HomeFragment
        // The AI customer-service flag arrives from the backend after sign-in, and activities
        // started meanwhile are drained so the button's own start is the next one seen.
        StubBackend.waitFor { home.uiState.aiCustomerService.visible }
        drain(main.application)

        // The flag can be set before the avatar view is shown, hence a second wait on the view
        // itself.
        StubBackend.waitFor { main.findViewById<View>(R.id.ai_avatar_view)!!.isShown }
        assertTrue(main.findViewById<View>(R.id.ai_avatar_view)!!.isShown)
        main.findViewById<View>(R.id.btn_quick_message)!!.performClick()
        val web = waitForStarted(main)!!
        assertEquals(CommonWebViewActivity::class.java.name, web.component!!.className)
        // Only the path suffix is compared, so the page name comes from the backend regardless of
        // the host.
        assertTrue(web.getStringExtra("url")!!.endsWith("/ai/service.html"))
    }

    @Test
    fun theAiButtonIsDraggedNoHigherThanBelowTheTopBar() {
        val main = openHome()
        val button = main.findViewById<View>(R.id.btn_quick_message)!!
        // Builds events at x 100 with a caller-chosen y and dispatches them straight to the
        // button.
        fun touch(action: Int, y: Float) = button.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 100f, y, 0))
        touch(MotionEvent.ACTION_DOWN, 300f)
        // A move to y -500 tries to drag the button far above the top bar.
        touch(MotionEvent.ACTION_MOVE, -500f)
        // The drag is clamped, so the button's top stays at or below the top bar's bottom edge.
        assertTrue(button.y >= main.findViewById<View>(R.id.rl_top_bar)!!.bottom)
        touch(MotionEvent.ACTION_UP, -500f)
    }

    private fun openHome(): Activity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The message board view being found shows that the home tab's layout is attached.
        StubBackend.waitFor { main.findViewById<View>(R.id.ll_message_board) != null }
        // Clears the activities started while opening, so each test sees only what its own taps
        // start.
        drain(main.application)
        return main
    }

    @Test
    @Config(shadows = [StartGeocoder::class]) // the phone's geocoder answers start.address
    fun allowingLocationShowsTheAddressOfThePhonesGpsFixAndReportsTheFixToTheBackend() {
        System.setProperty("start.address", "北京市海淀区香山路")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.check_box)!!.performClick() // consent needs its tick
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_agree)!!.performClick() // the agreement starts the map runtime
        // Agreeing makes the splash screen start its next activity; waiting for that start shows
        // the agreement has run.
        StubBackend.waitFor { shadowOf(splash.application).nextStartedActivity != null }
        // The uid of the session is the one searched for later in the backend's marker list.
        val uid = StubBackend.logIn().sessionManager.currentUserId()
        val main = openHome()
        // The active network is given the internet capability before the fix, so the app sees a
        // connected network when it reports it.
        val network = main.application.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(network).setNetworkCapabilities(network.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        shadowOf(main.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm)!!.performClick() // 继续授权, then the system's "allow"
        shadowOf(Looper.getMainLooper()).idle()
        var service: Intent? = null
        // Allowing location starts a service; the loop keeps the first started-service intent it
        // sees.
        StubBackend.waitFor { shadowOf(main.application).nextStartedService?.also { service = it } != null }
        // Robolectric does not run started services, so HealthMonitoringService is created and
        // started by hand from the captured intent, with flags 0 and startId 1.
        Robolectric.buildService(HealthMonitoringService::class.java, service!!).create().startCommand(0, 1)

        shadowOf(main.application.getSystemService(LocationManager::class.java)).simulateLocation(
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 39.99; longitude = 116.19; accuracy = 5f; time = System.currentTimeMillis() }
        )

        // The address line appears once the fix has been looked up through the shadowed geocoder.
        StubBackend.waitFor { "当前位置：北京市海淀区香山路" in StubBackend.texts(main) }
        assertTrue(StubBackend.texts(main).toString(), "当前位置：北京市海淀区香山路" in StubBackend.texts(main))
        // The stand-in shows the member on the map at the fix that location_push gave it.
        val near = { StubBackend.post("api/v4/map_marker", "lat" to "39.99", "lng" to "116.19", "zoom" to "15").getAsJsonArray("user") }
        // The fix reaches the backend asynchronously, so the test polls until this uid appears in
        // the array.
        StubBackend.waitFor { near().any { it.asJsonObject.get("uid").asInt == uid } }
        val me = near().map { it.asJsonObject }.single { it.get("uid").asInt == uid }
        // A tolerance of 1e-6 degrees allows for rounding of the coordinates on the way through
        // the backend.
        assertEquals(39.99, me.get("lat").asDouble, 1e-6)
        assertEquals(116.19, me.get("lng").asDouble, 1e-6)
    }

    private fun drain(app: Application) {
        // nextStartedActivity removes the intent it returns, so looping until null empties the
        // queue of started activities.
        while (shadowOf(app).nextStartedActivity != null) Unit
    }

    private fun waitForStarted(activity: Activity): Intent? {
        var next: Intent? = null
        // Polls until some activity has been started and keeps the intent that was taken off the
        // queue.
        StubBackend.waitFor { shadowOf(activity.application).nextStartedActivity?.also { next = it } != null }
        return next
    }

    private fun tapAndTakeStarted(activity: Activity, id: Int): String? {
        activity.findViewById<View>(id)!!.performClick()
        // Gives the class name of the started activity, or null when none was caught or the intent
        // has no component.
        return waitForStarted(activity)?.component?.className
    }

    private fun tapText(root: View, text: String) {
        var view: View? = findText(root, text)
        // Text often sits in a child of the clickable row, so the search climbs parents until one
        // has a click listener; if none has one, the !! below fails the test.
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        view!!.performClick()
    }

    /**
     * A depth-first search for a shown TextView whose whole text equals the label; unlike
     * findViewsWithText, it needs an exact match and skips views that are not shown.
     */
    private fun findText(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text && view.isShown -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }
}
