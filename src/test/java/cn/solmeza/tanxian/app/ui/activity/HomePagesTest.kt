/*
 * Drives the pages that the home map tab opens, under Robolectric against StubBackend. These are
 * the adventure list with its search and area filter, the adventure detail, the park search that
 * returns a pick, and the official route page with its map zoom. Tests read rows through texts,
 * which walks every TextView whether shown or not. They tap through tapText, which climbs from the
 * matched text to the nearest clickable ancestor. started waits for the next intent the
 * application records and removes it from the queue, so each call sees a new start.
 */
package cn.solmeza.tanxian.app.ui.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.StubBackend
import cn.solmeza.tanxian.app.data.model.HomeSearchPoiSource
import cn.solmeza.tanxian.maplib.ui.MapHostFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The pages the home map tab opens (adventure places, park search, official routes) against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class HomePagesTest {
    @Before
    fun backend() = StubBackend.ensureStarted()

    @Test
    fun searchingAdventurePlacesNarrowsTheListAndARowOpensItsDetail() {
        val list = Robolectric.buildActivity(HomeAdventureListActivity::class.java).setup().get()
        val rows = list.findViewById<RecyclerView>(R.id.rv_list)!!
        // Both seeded places must be listed before the search, or the narrowing check would prove
        // nothing.
        StubBackend.waitFor { texts(rows).containsAll(listOf("灵山自然风景区", "草原天路营地")) }

        // The search runs on the keyboard's search action, not on each keystroke.
        list.findViewById<EditText>(R.id.et_search)!!.apply { setText("星空") }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        StubBackend.waitFor { "灵山自然风景区" !in texts(rows) }
        assertTrue("草原天路营地" in texts(rows) && "灵山自然风景区" !in texts(rows))

        tapText(rows, "草原天路营地")
        val next = started(list)!!
        assertEquals(HomeAdventureDetailActivity::class.java.name, next.component!!.className)
        // The camp is id 2 in the seed, sent under home_adventure_detail_id.
        assertEquals(2, next.getIntExtra("home_adventure_detail_id", 0))
    }

    @Test
    fun choosingAProvinceInTheAreaFilterListsOnlyItsPlaces() {
        val list = Robolectric.buildActivity(HomeAdventureListActivity::class.java).setup().get()
        val rows = list.findViewById<RecyclerView>(R.id.rv_list)!!
        StubBackend.waitFor { "灵山自然风景区" in texts(rows) }

        list.findViewById<View>(R.id.ll_secondary)!!.performClick()
        // filterPopup is read right after the click; its rows come from the backend, hence the
        // wait for the province.
        val popup = list.filterPopup!!.contentView
        StubBackend.waitFor { "河北" in texts(popup) }
        tapText(popup, "河北")
        StubBackend.waitFor { "灵山自然风景区" !in texts(rows) }

        // Only the two known places are compared, so other rows in the list do not affect the
        // check.
        assertEquals(listOf("草原天路营地"), texts(rows).filter { it == "草原天路营地" || it == "灵山自然风景区" })
        assertTrue("河北" in list.findViewById<TextView>(R.id.tv_secondary)!!.text.toString())
    }

    @Test
    fun anAdventureDetailShowsThePlaceAndNavigatesToItsSecondPoint() {
        // An Intent with no component is enough; buildActivity sets the target class itself.
        val intent = Intent().putExtra("home_adventure_detail_id", 1)
        val detail = Robolectric.buildActivity(HomeAdventureDetailActivity::class.java, intent).setup().get()
        StubBackend.waitFor { detail.findViewById<TextView>(R.id.tv_title)!!.text.isNotEmpty() }
        assertEquals("灵山自然风景区", detail.findViewById<TextView>(R.id.tv_title)!!.text.toString())
        assertEquals("北京市门头沟区江水河村", detail.findViewById<TextView>(R.id.tv_author)!!.text.toString())

        // The second navigate button hands the place to the multi-route screen with its second
        // point's latitude, 40.04.
        detail.findViewById<View>(R.id.tv_navigate1)!!.performClick()
        val next = started(detail)!!
        assertEquals(HomeMultiRouteActivity::class.java.name, next.component!!.className)
        assertEquals("灵山自然风景区", next.getStringExtra("home_search_poi_name"))
        assertEquals(40.04, next.getDoubleExtra("home_search_poi_latitude", 0.0), 1e-9)
    }

    @Test
    fun anAdventureDetailDatesAnAfternoonUpdateOnTheTwentyFourHourClock() {
        // Calendar months start at 0, so 11 is the twelfth month; hour 15 must print as 15, not
        // 03.
        val afternoon = java.util.GregorianCalendar(2025, 11, 6, 15, 30).time
        assertEquals("2025年12月06日 15:30", HomeAdventureDetailActivity.DATE_FORMAT.format(afternoon))
    }

    @Test
    fun anAdventureDetailWithoutAnIdCloses() {
        // Without home_adventure_detail_id the detail shows its data error toast and finishes
        // during setup.
        val detail = Robolectric.buildActivity(HomeAdventureDetailActivity::class.java).setup().get()
        assertTrue(detail.isFinishing)
        assertEquals(detail.getString(R.string.home_adventure_detail_data_error), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun searchingAParkReturnsThePickedParkToTheCallerAndABlankQuerySearchesNothing() {
        val search = Robolectric.buildActivity(HomeSearchPoiActivity::class.java).setup().get()
        val rows = search.findViewById<RecyclerView>(R.id.rv_poi)!!
        // A blank query sends nothing: the list and progress bar both stay GONE.
        search.findViewById<EditText>(R.id.et_search)!!.setText("   ")
        search.findViewById<View>(R.id.tv_search)!!.performClick()
        assertEquals(View.GONE, rows.visibility)
        assertEquals(View.GONE, search.findViewById<View>(R.id.progress_bar)!!.visibility)

        search.findViewById<EditText>(R.id.et_search)!!.setText("香山")
        search.findViewById<View>(R.id.tv_search)!!.performClick()
        StubBackend.waitFor { rows.visibility == View.VISIBLE && "香山公园" in texts(rows) }
        // Tapping a result finishes the screen with RESULT_OK and an intent that
        // HomeSearchPoiIntentExtras can read back.
        tapText(rows, "香山公园")

        assertTrue(search.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(search).resultCode)
        val picked = HomeSearchPoiIntentExtras.loadFromIntent(shadowOf(search).resultIntent)!!
        assertEquals("香山公园", picked.name)
        assertEquals(HomeSearchPoiSource.PARK, picked.source)
        assertEquals(39.99, picked.latitude, 1e-9)
    }

    @Test
    fun theOfficialRoutePageListsTheRouteAndOpensItsDetail() {
        val intent = Intent().putExtra("extra_route_id", 1).putExtra("extra_lat", 39.99).putExtra("extra_lng", 116.19)
            .putExtra("extra_location_label", "香山附近")
        val page = Robolectric.buildActivity(HomeOfficialRouteRecommendActivity::class.java, intent).setup().get()
        val rows = page.findViewById<RecyclerView>(R.id.rv_routes)!!
        StubBackend.waitFor { "香山经典环线" in texts(rows) }
        assertTrue("香山经典环线" in texts(rows))
        assertEquals("香山附近", page.findViewById<TextView>(R.id.tv_title)!!.text.toString())

        // Picks the row whose own subtree holds the route name, so its action button is the one
        // tapped.
        val row = (0 until rows.childCount).map { rows.getChildAt(it) }.first { "香山经典环线" in texts(it) }
        row.findViewById<View>(R.id.tv_action)!!.performClick()
        val next = started(page)!!
        assertEquals(RoadBookRouteDetailActivity::class.java.name, next.component!!.className)
        // The route id goes in as the int 1 but reaches the detail screen as the string "1".
        assertEquals("1", next.getStringExtra("route_id"))
    }

    @Test
    fun theOfficialRouteMapZoomsInAndOut() {
        val intent = Intent().putExtra("extra_route_id", 1).putExtra("extra_lat", 39.99).putExtra("extra_lng", 116.19)
        val page = Robolectric.buildActivity(HomeOfficialRouteRecommendActivity::class.java, intent).setup().get()
        // The map fragment is found by its tag. Each zoom button moves the camera by exactly one
        // level, so in then out returns to the start value.
        val map = page.supportFragmentManager.findFragmentByTag("home_official_route_recommend_map") as MapHostFragment
        val zoom = map.viewState!!.camera.zoom
        page.findViewById<View>(R.id.tv_zoom_in)!!.performClick()
        assertEquals(zoom + 1, map.viewState!!.camera.zoom)
        page.findViewById<View>(R.id.tv_zoom_out)!!.performClick()
        assertEquals(zoom, map.viewState!!.camera.zoom)
    }

    @Test
    fun thePlaceSearchLeadsToAdventurePlacesAndBack() {
        val search = Robolectric.buildActivity(HomeSearchPoiActivity::class.java).setup().get()
        search.findViewById<View>(R.id.tv_adventure)!!.performClick()
        assertEquals(HomeAdventureListActivity::class.java.name, started(search)!!.component!!.className)
        search.findViewById<View>(R.id.tv_back)!!.performClick()
        assertTrue(search.isFinishing)
    }

    @Test
    fun theOfficialRoutePageClosesWithoutAValidPoint() {
        // A latitude of 0.0 counts as no point, so the page finishes during setup.
        val intent = Intent().putExtra("extra_route_id", 1).putExtra("extra_lat", 0.0).putExtra("extra_lng", 116.19)
        val page = Robolectric.buildActivity(HomeOfficialRouteRecommendActivity::class.java, intent).setup().get()
        assertTrue(page.isFinishing)
    }

    /**
     * The intent is captured inside the condition because nextStartedActivity removes it. Reading
     * it again after the wait would return the next intent or null.
     */
    private fun started(activity: Activity): Intent? {
        var next: Intent? = null
        StubBackend.waitFor { shadowOf(activity.application).nextStartedActivity?.also { next = it } != null }
        return next
    }

    /** Texts of a list's rows, shown or not (a bottom sheet may still be hidden while it settles). */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Rows often put the click listener on an ancestor rather than on the text view, so the search
     * climbs parents until one has a listener. The final non-null assertion fails the test when no
     * such ancestor exists.
     */
    private fun tapText(root: View, text: String) {
        var view: View? = findText(root, text)
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        view!!.performClick()
    }

    private fun findText(view: View, text: String): View? = when (view) {
        is TextView -> view.takeIf { it.text.toString() == text }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }
}
