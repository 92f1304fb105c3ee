/*
 * Robolectric tests that drive the road book's screens: home and search, route detail, GPX import
 * and export, my routes, and live recording. Each test checks the outcome on screen and by posting
 * straight to StubBackend. Routes are put on the backend through the search activity's
 * roadBookRepository, or imported locally through RoadBookImportActivity, each with a nanoTime
 * suffix so that a lookup by title finds one route. Rows in my routes are found by walking the
 * view tree for a child of the route list that holds the title, and dialogs are reached through
 * ShadowDialog's latest one. Started screens are read from the application's queue and built by
 * hand with Robolectric.
 */
package cn.solmeza.tanxian.app.ui.activity

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.solmeza.tanxian.app.data.model.RoadBookGpxData
import cn.solmeza.tanxian.app.data.model.RoadBookGpxTrack
import cn.solmeza.tanxian.app.data.model.RoadBookGpxTrackSegment
import cn.solmeza.tanxian.app.data.model.RoadBookGpxWaypoint
import cn.solmeza.tanxian.app.data.model.RoadBookImportUploadRequest
import cn.solmeza.tanxian.app.manager.RoadBookAudioRecorder
import cn.solmeza.tanxian.baselib.network.NetworkResult
import cn.solmeza.tanxian.baselib.ui.dialog.ConfirmDialog
import cn.solmeza.tanxian.app.ui.fragment.RoadBookPublishedRouteFragment
import cn.solmeza.tanxian.app.ui.fragment.RoadBookUnpublishedRouteFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import kotlinx.coroutines.runBlocking
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaRecorder
import org.robolectric.shadows.ShadowToast
import androidx.test.core.app.ApplicationProvider
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.StubBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowSystem
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.media.MediaRecorder
import android.os.Looper
import androidx.work.WorkInfo
import androidx.work.WorkManager
import cn.solmeza.tanxian.maplib.core.GeoPoint
import cn.solmeza.tanxian.maplib.core.MapProviderType
import cn.solmeza.tanxian.maplib.location.LocationSnapshotFreshness
import cn.solmeza.tanxian.maplib.location.LocationSnapshotSource
import cn.solmeza.tanxian.maplib.location.MapLocationSnapshot
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** The road book's jobs (browse, search, detail, GPX import, record, publish, delete, archive) from their screens, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class RoadBookScreensTest {
    /**
     * Runs before each test so the screens and repository calls reach a running backend.
     */
    @Before
    fun backend() = StubBackend.ensureStarted()

    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    /**
     * Drains the whole queue of started screens: generateSequence stops at the first null, and
     * intents without a component are dropped. After a call the queue is empty, so the next call
     * sees only starts made since.
     */
    private fun started(): List<String> =
        generateSequence { shadowOf(app).nextStartedActivity }.mapNotNull { it.component?.className }.toList()


    /** An unpublished route of the logged-in user on the backend, uploaded through the app's repository. */
    private fun uploadRoute(title: String) {
        // create() runs only onCreate, enough to reach roadBookRepository.
        val repository = Robolectric.buildActivity(RoadBookSearchActivity::class.java).create().get().roadBookRepository
        val points = """[{"lat":39.99,"lng":116.19,"altitude":80},{"lat":40.0,"lng":116.2,"altitude":120}]"""
        val result = runBlocking {
            repository.uploadRecordedRoute(
                RoadBookImportUploadRequest(title, 1, "", "1", 116.19, 39.99, "0", 116.2, 40.0, "0", 1.2f, "40", 120f, "", "0", points, 0)
            )
        }
        // The result's text is the failure message, so a failed upload shows what came back.
        assertTrue(result.toString(), result is NetworkResult.Success)
    }

    /**
     * Depth-first search that checks a view before its children and returns the first match, or
     * null if nothing matches.
     */
    private fun find(view: View, match: (View) -> Boolean): View? = when {
        match(view) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), match) }
        else -> null
    }

    /**
     * A row is a direct child of the RecyclerView with id ROUTE_LIST that holds a TextView whose
     * text equals the title; a row not attached to the list is not found.
     */
    private fun rowOf(activity: android.app.Activity, title: String): View? =
        find(activity.window.decorView) { v ->
            (v.parent as? RecyclerView)?.id == ROUTE_LIST && find(v) { (it as? TextView)?.text?.toString() == title } != null
        }


    /**
     * One line per RecyclerView in the tree with its id, visibility, width, child count and item
     * count, used only in an assertion message.
     */
    private fun lists(v: View): List<String> = when (v) {
        is RecyclerView -> listOf("rv ${v.id} shown=${v.isShown} w=${v.width} n=${v.childCount} items=${v.adapter?.itemCount}")
        is ViewGroup -> (0 until v.childCount).flatMap { lists(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun row(activity: android.app.Activity, title: String): View {
        val row = rowOf(activity, title)
        // On failure, the message lists every text on screen and each list's state.
        assertTrue(StubBackend.texts(activity).toString() + lists(activity.window.decorView), row != null)
        return row!!
    }

    @Test
    fun browsingShowsPublishedRoutesAndTheGatedTabsAskAGuestToLogIn() {
        val main = Robolectric.buildActivity(RoadBookMainActivity::class.java).setup().get()
        // The published route's title appears once the home list has loaded from StubBackend.
        StubBackend.waitFor { "香山经典环线" in StubBackend.texts(main) }
        assertTrue("香山经典环线" in StubBackend.texts(main))
        assertFalse("灵山草甸" in StubBackend.texts(main)) // unpublished routes are not listed

        main.findViewById<View>(R.id.center_tab)!!.performClick()
        // As a guest, the center tab starts only the login screen; started() has emptied the
        // queue, so the next check sees only what the mine tab starts.
        assertEquals(listOf(LoginActivity::class.java.name), started())
        main.findViewById<View>(R.id.roadBookMineTab)!!.performClick()
        assertEquals(listOf(LoginActivity::class.java.name), started())
        // The home tab stays checked after both gated tabs sent the guest to log in.
        assertTrue(main.findViewById<android.widget.RadioButton>(R.id.roadBookHomeTab)!!.isChecked)
    }

    @Test
    fun searchingAWordListsTheMatchingRoutesAndATapOpensTheDetail() {
        val search = Robolectric.buildActivity(RoadBookSearchActivity::class.java).setup().get()
        search.findViewById<EditText>(R.id.b)!!.setText("香山")
        search.findViewById<View>(R.id.f)!!.performClick()
        StubBackend.waitFor { "香山经典环线" in StubBackend.texts(search) }
        assertTrue("香山经典环线" in StubBackend.texts(search))

        val list = search.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.j)!!
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val next = shadowOf(app).nextStartedActivity
        assertEquals(RoadBookRouteDetailActivity::class.java.name, next.component!!.className)
        // A tapped row opens the detail with its route id as a String extra.
        assertEquals("1", next.getStringExtra("route_id"))
    }

    @Test
    fun searchWithoutMatchShowsTheEmptyViewAndABlankQueryIsIgnored() {
        val search = Robolectric.buildActivity(RoadBookSearchActivity::class.java).setup().get()
        search.findViewById<View>(R.id.f)!!.performClick()
        // With an empty box the click leaves c GONE.
        assertEquals(View.GONE, search.findViewById<View>(R.id.c)!!.visibility)

        search.findViewById<EditText>(R.id.b)!!.setText("无此路线")
        search.findViewById<View>(R.id.f)!!.performClick()
        // A word matching no route makes m visible.
        StubBackend.waitFor { search.findViewById<View>(R.id.m)!!.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, search.findViewById<View>(R.id.m)!!.visibility)
    }

    @Test
    fun theSearchKeyOnAnEmptyBoxSearchesOnlyAHandedInHotWord() {
        val plain = Robolectric.buildActivity(RoadBookSearchActivity::class.java).setup().get()
        // The search key on an empty box with no hot words handed in leaves c hidden and adds
        // nothing to searchHistory.
        plain.findViewById<EditText>(R.id.b)!!.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
        assertEquals(View.GONE, plain.findViewById<View>(R.id.c)!!.visibility)
        assertTrue(plain.searchHistory.isEmpty())

        // Hot words arrive as the string-list extra searchs; with them, the search key on an empty
        // box runs a search that lists 香山经典环线.
        val intent = Intent(app, RoadBookSearchActivity::class.java).putStringArrayListExtra("searchs", arrayListOf("香山", "灵山"))
        val hot = Robolectric.buildActivity(RoadBookSearchActivity::class.java, intent).setup().get()
        hot.findViewById<EditText>(R.id.b)!!.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
        StubBackend.waitFor { "香山经典环线" in StubBackend.texts(hot) }
        assertTrue("香山经典环线" in StubBackend.texts(hot))
    }

    @Test
    fun detailLoadsTheRouteFromTheBackendAndAMissingIdClosesTheScreen() {
        val intent = Intent(app, RoadBookRouteDetailActivity::class.java).putExtra("route_id", "1")
        val detail = Robolectric.buildActivity(RoadBookRouteDetailActivity::class.java, intent).setup().get()
        val title = detail.findViewById<android.widget.TextView>(R.id.tv_title)!!
        StubBackend.waitFor { title.text.toString() == "香山经典环线" }
        assertEquals("香山经典环线", title.text.toString())

        // Without a route_id extra the detail screen finishes at once.
        val empty = Robolectric.buildActivity(RoadBookRouteDetailActivity::class.java).setup().get()
        assertTrue(empty.isFinishing)
    }

    @Test
    fun aRouteDetailWhosePointsCarryNotesIsSerializableAndReadsBackTheSame() {
        StubBackend.logIn()
        val repository = Robolectric.buildActivity(RoadBookSearchActivity::class.java).create().get().roadBookRepository
        // The nanoTime suffix keeps this title apart from earlier runs, so single() finds one
        // route.
        val title = "印记序列化" + System.nanoTime() % 1_000_000
        val points = """[{"lat":39.99,"lng":116.19,"altitude":80,"note":[{"text":"溪边"}]},{"lat":40.0,"lng":116.2,"altitude":120}]"""
        runBlocking {
            repository.uploadRecordedRoute(
                RoadBookImportUploadRequest(title, 1, "", "1", 116.19, 39.99, "0", 116.2, 40.0, "0", 1.2f, "40", 120f, "", "0", points, 0)
            )
        }
        val page = runBlocking { repository.fetchMineRoutePage(1, 1, 10) } as NetworkResult.Success
        val id = page.data!!.items.single { it.title == title }.id.toString()
        val detail = (runBlocking { repository.fetchRouteDetail(id) } as NetworkResult.Success).data!!
        // At least one point's note must be a JSON value other than JSON null, so the round trip
        // below covers a filled note; a Kotlin null or a JsonNull note fails this check.
        assertTrue(detail.points.orEmpty().any { it.note?.isJsonNull == false })

        // Java serialization writes the detail into memory and reads it back.
        val bytes = java.io.ByteArrayOutputStream().also { java.io.ObjectOutputStream(it).use { out -> out.writeObject(detail) } }
        val back = java.io.ObjectInputStream(bytes.toByteArray().inputStream()).use { it.readObject() }
        // The copy must equal the original, and Gson must print both the same, so no field is lost
        // or changed on the way.
        assertEquals(detail, back)
        val gson = com.google.gson.Gson()
        assertEquals(gson.toJson(detail), gson.toJson(back))
    }

    @Test
    fun publishingAnUploadedRouteFromMyUnpublishedRoutesMakesItSearchable() {
        StubBackend.logIn()
        val title = "发布测试" + System.nanoTime() % 1_000_000
        uploadRoute(title)
        val main = openMine()
        // rowOf finds the row only while it is attached, so this wait also covers the list's load.
        StubBackend.waitFor { rowOf(main, title)?.isShown == true }

        // The row's publish button (shown only on unpublished rows) opens the publish sheet; its confirm publishes.
        assertTrue(row(main, title).findViewById<View>(R.id.ib_publish)!!.isShown)
        row(main, title).findViewById<View>(R.id.ib_publish)!!.performClick()
        // The sheet's COUNT_TEXT view confirms and publishes the route.
        ShadowDialog.getLatestDialog().findViewById<View>(COUNT_TEXT)!!.performClick()

        // A separate search activity, created only, gives a repository that queries the backend
        // directly.
        val search = Robolectric.buildActivity(RoadBookSearchActivity::class.java).create().get()
        var found = false
        // Each poll runs a fresh search for the title; found keeps the last answer for the
        // assertion after the wait.
        StubBackend.waitFor {
            found = runBlocking { search.roadBookRepository.searchRoutePage(1, 10, title) }
                .let { it is NetworkResult.Success && it.data!!.items.any { r -> r.title == title } }
            found
        }
        assertTrue(found)
    }

    @Test
    fun aFingerPullOnMyPublishedRoutesRightAfterAPublishReloadsThemAndShowsTheRoute() {
        // The login token lets the test read my route lists at StubBackend through mine.
        val token = StubBackend.logIn().sessionManager.sessionSnapshot.authTokens.loginToken!!
        val title = "下拉刷新" + System.nanoTime() % 1_000_000
        uploadRoute(title)
        val main = openMine()
        StubBackend.waitFor { rowOf(main, title)?.isShown == true }
        row(main, title).findViewById<View>(R.id.ib_publish)!!.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(COUNT_TEXT)!!.performClick()
        // The publish is confirmed on the backend, under type 0, before the published tab is
        // opened.
        StubBackend.waitFor { mine(token, "0").any { it["title"].asString == title } }
        main.findViewById<View>(R.id.tab_cloud_routes)!!.performClick() // my published routes, loaded before the publish
        // Advancing the main looper one second lets the tab switch settle before its fragment is
        // looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The published list sits in a child fragment of one of the activity's fragments; single
        // fails unless there is exactly one.
        val published = main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .single { it is RoadBookPublishedRouteFragment }.requireView()
        val listed = { find(published) { (it as? TextView)?.text?.toString() == title } != null }
        // The tab's list was loaded before the publish, so the new route is not in it yet.
        assertFalse(listed())

        // A finger drags down from the list's top and lets go; once the page is in, the header closes again.
        val refresh = published.findViewById<SmartRefreshLayout>(R.id.refresh_layout)!!
        // A drag from y 10 to y 610 pulls the list down by 600 px from its top.
        StubBackend.drag(refresh, 10f, 610f)
        // The test passes only with the reloaded row shown and the header back at
        // RefreshState.None.
        StubBackend.waitFor { listed() && refresh.state == RefreshState.None }
        assertTrue(listed())
        assertEquals(RefreshState.None, refresh.state)
    }

    @Test
    fun pagingMyUnpublishedRoutesByFingerPastPageTwoShowsEachPageAndAPullReloadsPageOne() {
        StubBackend.logIn()
        val title = "分页" + System.nanoTime() % 1_000_000
        // 21 routes fill pages of 10 as 10, 10 and 1.
        for (i in 1..21) uploadRoute("$title-$i") // three pages of 10
        val main = openMine()
        StubBackend.waitFor { rowOf(main, "$title-21")?.isShown == true }
        val refresh = main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .single { it is RoadBookUnpublishedRouteFragment }.requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout)!!
        val list = refresh.findViewById<RecyclerView>(ROUTE_LIST)!!
        // Every drag waits for the layout to return to RefreshState.None, so the next drag starts
        // from rest.
        fun drag(from: Float, to: Float) {
            StubBackend.drag(refresh, from, to)
            StubBackend.waitFor { refresh.state == RefreshState.None }
        }

        // A finger drags the list up to its end and on past it, until page 3 is in and its last row is in view.
        repeat(30) { if (list.adapter!!.itemCount < 21 || list.canScrollVertically(1)) drag(refresh.height - 10f, 30f) }
        assertEquals(21, list.adapter!!.itemCount)
        assertEquals(RefreshState.None, refresh.state)
        // Position 20 is the 21st route, the single row of page three.
        assertTrue(list.findViewHolderForAdapterPosition(20)?.itemView?.isShown == true)

        // Back at the top, a finger pull reloads page 1 alone.
        repeat(30) { if (list.canScrollVertically(-1)) drag(30f, refresh.height - 10f) }
        // A 300 px pull down from the top starts the refresh.
        drag(10f, 310f)
        // The refresh leaves page 1 alone in the list, 10 rows, dropping the rows of pages two and
        // three.
        StubBackend.waitFor { list.adapter!!.itemCount == 10 }
        assertEquals(10, list.adapter!!.itemCount)
        assertEquals(RefreshState.None, refresh.state)
    }

    /**
     * Opens the road book home on my routes, where the unpublished routes show first.
     */
    private fun openMine() = Robolectric.buildActivity(RoadBookMainActivity::class.java,
        Intent(app, RoadBookMainActivity::class.java).putExtra(RoadBookMainActivity.EXTRA_OPEN_MINE, true)).setup().get()

    /** My routes at the stand-in: type "1" unpublished, "0" published. */
    private fun mine(token: String, type: String) =
        StubBackend.post("member_center/v1/route/mine_list", "login_token" to token, "type" to type).getAsJsonArray("lst").map { it.asJsonObject }

    @Test
    fun deletingOneOfMyRoutesDropsItsRowAndTheRouteOnTheBackend() {
        val token = StubBackend.logIn().sessionManager.sessionSnapshot.authTokens.loginToken!!
        val title = "删除测试" + System.nanoTime() % 1_000_000
        uploadRoute(title)
        val main = openMine()
        StubBackend.waitFor { rowOf(main, title)?.isShown == true }

        // The row's delete asks through a ConfirmDialog, and confirming it removes the route.
        row(main, title).findViewById<View>(R.id.ib_delete)!!.performClick()
        (ShadowDialog.getLatestDialog() as ConfirmDialog).binding.tvConfirm.performClick()
        StubBackend.waitFor { rowOf(main, title) == null }
        assertEquals(null, rowOf(main, title))
        // The route is gone from my unpublished routes on the backend as well.
        assertFalse(mine(token, "1").any { it["title"].asString == title })
    }

    @Test
    fun applyingForArchiveOnAPublishedRouteRecordsItAndShowsItUnderReview() {
        val token = StubBackend.logIn().sessionManager.sessionSnapshot.authTokens.loginToken!!
        val title = "归档测试" + System.nanoTime() % 1_000_000
        uploadRoute(title)
        // The new route is found in my unpublished list by its title to get its id.
        val id = mine(token, "1").single { it["title"].asString == title }["id"].asString
        // route_change_type is posted straight to the backend, after which the test looks for the
        // route under the published tab.
        StubBackend.post("api/v3/route_change_type", "login_token" to token, "id" to id)
        val main = openMine()
        main.findViewById<View>(R.id.tab_cloud_routes)!!.performClick() // my published routes
        StubBackend.waitFor { rowOf(main, title)?.isShown == true }

        // The lambda looks the row up anew on each call instead of keeping one view.
        val status = { row(main, title).findViewById<TextView>(R.id.tv_archive_status)!!.text.toString() }
        assertEquals(main.getString(R.string.road_book_mine_route_status_apply), status())
        // A tap on the status container opens a dialog whose confirm_text applies for the archive.
        row(main, title).findViewById<View>(R.id.ll_status_container)!!.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirm_text)!!.performClick()
        StubBackend.waitFor { status() == main.getString(R.string.road_book_mine_route_status_reviewing) }
        assertEquals(main.getString(R.string.road_book_mine_route_status_reviewing), status())
        // The backend records archive_status 1 for the route.
        assertEquals(1, mine(token, "0").single { it["title"].asString == title }["archive_status"].asInt)
    }

    @Test
    fun applyingForArchiveOnAnUnpublishedUploadedRouteIsTakenAndShowsItUnderReview() {
        StubBackend.logIn()
        val title = "未发布归档" + System.nanoTime() % 1_000_000
        uploadRoute(title)
        val main = openMine() // my unpublished routes
        StubBackend.waitFor { rowOf(main, title)?.isShown == true }

        val status = { row(main, title).findViewById<TextView>(R.id.tv_archive_status)!!.text.toString() }
        assertEquals(main.getString(R.string.road_book_mine_route_status_apply), status())
        row(main, title).findViewById<View>(R.id.ll_status_container)!!.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirm_text)!!.performClick()
        StubBackend.waitFor { status() == main.getString(R.string.road_book_mine_route_status_reviewing) }
        // The unpublished route's application is taken as well, with this toast, and its row turns
        // to the reviewing status.
        assertEquals("已提交归档申请", ShadowToast.getTextOfLatestToast())
        assertEquals(main.getString(R.string.road_book_mine_route_status_reviewing), status())
    }

    @Test
    fun editOnAnUploadedAndALocalRowOfMyRoutesOpensTheEditorWithThatRoute() {
        StubBackend.logIn()
        val uploaded = "编辑入口" + System.nanoTime() % 1_000_000
        uploadRoute(uploaded)
        val local = "本地编辑" + System.nanoTime() % 1_000_000
        // importGpx stores this route locally, so the loop covers a local row as well as an
        // uploaded one.
        importGpx(local)
        val main = openMine()
        for (title in listOf(uploaded, local)) {
            StubBackend.waitFor { rowOf(main, title)?.isShown == true }
            row(main, title).findViewById<View>(R.id.ib_edit)!!.performClick()
            var next: Intent? = null
            // nextStartedActivity is read inside the wait and kept in next, since each read takes
            // the intent off the queue.
            StubBackend.waitFor { shadowOf(app).nextStartedActivity?.also { next = it } != null }
            assertEquals(RoadBookUnpublishedRouteEditActivity::class.java.name, next!!.component!!.className)
            val edit = Robolectric.buildActivity(RoadBookUnpublishedRouteEditActivity::class.java, next).setup().get()
            // The editor has loaded the right route once its state's title equals the row's title.
            StubBackend.waitFor { edit.viewModel.uiState.value.title == title }
            assertEquals(title, edit.viewModel.uiState.value.title)
        }
    }

    @Test
    fun deletingAPublishedRouteUnpublishesItAndItsRowLeavesThePublishedTab() {
        val token = StubBackend.logIn().sessionManager.sessionSnapshot.authTokens.loginToken!!
        val title = "取消发布" + System.nanoTime() % 1_000_000
        uploadRoute(title)
        val id = mine(token, "1").single { it["title"].asString == title }["id"].asString
        StubBackend.post("api/v3/route_change_type", "login_token" to token, "id" to id)
        val main = openMine()
        main.findViewById<View>(R.id.tab_cloud_routes)!!.performClick() // my published routes
        StubBackend.waitFor { rowOf(main, title)?.isShown == true }

        // Deleting from the published tab asks through the same ConfirmDialog.
        row(main, title).findViewById<View>(R.id.ib_delete)!!.performClick()
        (ShadowDialog.getLatestDialog() as ConfirmDialog).binding.tvConfirm.performClick()
        StubBackend.waitFor { rowOf(main, title) == null }
        assertEquals(null, rowOf(main, title))
        // The route is still in my unpublished list: deleting a published route unpublishes it.
        assertTrue(mine(token, "1").any { it["title"].asString == title })
    }

    @Test
    fun importingAGpxTrackShowsItsFiguresAndAsksForAMotionTypeBeforeSaving() {
        StubBackend.logIn()
        // Builds points at 100 m altitude; the two below are 90 minutes apart.
        fun point(lat: Double, lng: Double, time: String) = RoadBookGpxWaypoint(lat, lng, 100.0, null, time)
        val gpx = RoadBookGpxData(emptyList(), listOf(RoadBookGpxTrack("西山晨走", listOf(RoadBookGpxTrackSegment(listOf(
            point(39.99, 116.19, "2024-05-01T08:00:00Z"), point(40.0, 116.2, "2024-05-01T09:30:00Z")))))))
        val intent = Intent(app, RoadBookImportActivity::class.java).putExtra("extra_gpx_data", gpx)
        val import = Robolectric.buildActivity(RoadBookImportActivity::class.java, intent).setup().get()
        // The title field is filled from the track's name once the import screen has read the
        // data.
        StubBackend.waitFor { import.findViewById<EditText>(R.id.route_title_input)!!.text.isNotEmpty() }

        assertEquals("西山晨走", import.findViewById<EditText>(R.id.route_title_input)!!.text.toString())
        // The mileage label ends in the kilometre unit.
        assertTrue(import.findViewById<TextView>(R.id.mileage_label)!!.text.endsWith("公里"))
        import.findViewById<View>(R.id.import_button)!!.performClick()
        // Importing without a motion type stops at this message.
        assertEquals("请选择运动类型", ShadowToast.getTextOfLatestToast())

        // Without extra_gpx_data the import screen finishes at once.
        val missing = Robolectric.buildActivity(RoadBookImportActivity::class.java).setup().get()
        assertTrue(missing.isFinishing)
    }

    @Test
    fun theSearchEntryOnTheRoadBookHomeOpensSearch() {
        val main = Robolectric.buildActivity(RoadBookMainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.tv_search)!!.performClick()
        assertEquals(listOf(RoadBookSearchActivity::class.java.name), started())
    }

    @Test
    fun importingAPickedGpxFileFromMyRoutesOpensItsReview() {
        StubBackend.logIn("13800000001") // a leader may import
        // The media read permissions are granted before the import button is used.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_MEDIA_VIDEO)
        val main = openMine()
        main.findViewById<View>(R.id.tv_import)!!.performClick()
        // The chooser is started for a result and read off the activity's queue.
        val chooser = shadowOf(main).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.action)
        // A two-point GPX file with a named track is written to the cache, for the picker to
        // return.
        val gpx = File(app.cacheDir, "walk.gpx").apply { writeText("""<gpx><trk><name>西山晨走</name><trkseg>
            <trkpt lat="39.99" lon="116.19"><time>2024-05-01T08:00:00Z</time></trkpt><trkpt lat="40.0" lon="116.2"><time>2024-05-01T09:30:00Z</time></trkpt>
            </trkseg></trk></gpx>""") }
        // The picked file's Uri comes back as the chooser's OK result.
        shadowOf(main).receiveResult(chooser.intent, android.app.Activity.RESULT_OK, Intent().setData(android.net.Uri.fromFile(gpx)))
        val review = shadowOf(app).nextStartedActivity
        assertEquals(RoadBookImportActivity::class.java.name, review.component!!.className)
        // The parsed data reaches the review screen as a serializable extra that carries the track
        // name.
        assertEquals("西山晨走", (review.getSerializableExtra("extra_gpx_data") as RoadBookGpxData).tracks.single().name)
    }

    @Test
    fun theFullMapOfARouteOffersNavigationToItsStartAndItsMenuItems() {
        val intent = Intent(app, RoadBookRouteDetailActivity::class.java).putExtra("route_id", "1")
        val detail = Robolectric.buildActivity(RoadBookRouteDetailActivity::class.java, intent).setup().get()
        StubBackend.waitFor { detail.uiState.title == "香山经典环线" }
        // A tap on the map container opens the full map, where the start navigation button shows.
        detail.findViewById<View>(R.id.mapContainer)!!.performClick()
        val start = detail.findViewById<View>(R.id.iv_start_navigation)!!
        assertTrue(start.isShown)
        start.performClick()
        // Start navigation opens HomeMultiRouteActivity.
        assertEquals(HomeMultiRouteActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        detail.findViewById<View>(R.id.map_menu_button)!!.performClick()
        val menu = detail.notePopup!!.contentView
        // The menu's four labels are checked in the order of their views.
        assertEquals(listOf("导航到终点", "导出GPX轨迹", "导入GPX轨迹", "导航到起点"),
            listOf(R.id.firstText, R.id.secondText, R.id.thirdText, R.id.fourth_text).map { menu.findViewById<TextView>(it)!!.text.toString() })
    }

    @Test
    fun choosingTimedSpeechFromTheRecordSettingsSavesItAndOffersTimeIntervals() {
        StubBackend.logIn()
        val record = Robolectric.buildActivity(RoadBookRecordActivity::class.java).setup().get()
        // The settings button is used only once routeSettings has loaded.
        StubBackend.waitFor { record.uiState.routeSettings != null }
        record.findViewById<View>(R.id.settings_button)!!.performClick()
        val settings = Robolectric.buildActivity(RoadBookRecordSettingsActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        settings.findViewById<View>(R.id.rb_time)!!.performClick()
        val picker = ShadowDialog.getLatestDialog().findViewById<android.widget.NumberPicker>(R.id.picker)!!
        // Timed speech offers a single interval in the picker.
        assertEquals(listOf("10分钟"), picker.displayedValues.toList())
        // The choice is stored at once in settingsStore for the loaded routeSettings.
        assertEquals("time", settings.settingsStore.getSettings(settings.routeSettings!!).speechType)
    }

    /** The folder the user picks in the system's folder picker: its provider makes each new document a file in the cache. */
    class PickedFolder : android.content.ContentProvider() {
        /**
         * Creating a document through a ContentResolver reaches this provider as call(). The
         * reply's EXTRA_URI is a file Uri in the cache, named by the request's _display_name,
         * which must be present.
         */
        override fun call(method: String, arg: String?, extras: android.os.Bundle?) = android.os.Bundle().apply {
            putParcelable(android.provider.DocumentsContract.EXTRA_URI, android.net.Uri.fromFile(File(context!!.cacheDir, extras!!.getString("_display_name")!!)))
        }
        override fun onCreate() = true
        override fun query(u: android.net.Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = null
        override fun getType(u: android.net.Uri) = null
        override fun insert(u: android.net.Uri, v: android.content.ContentValues?) = null
        override fun delete(u: android.net.Uri, s: String?, a: Array<String>?) = 0
        override fun update(u: android.net.Uri, v: android.content.ContentValues?, s: String?, a: Array<String>?) = 0
    }

    @Test
    fun exportingARouteAsGpxWritesItsTrackIntoThePickedFolder() {
        // The provider is registered under the authority folders, the one the tree Uri below
        // names.
        Robolectric.setupContentProvider(PickedFolder::class.java, "folders")
        val intent = Intent(app, RoadBookRouteDetailActivity::class.java).putExtra("route_id", "1")
        val detail = Robolectric.buildActivity(RoadBookRouteDetailActivity::class.java, intent).setup().get()
        // The export needs the route's points, which are awaited before the menu is used.
        StubBackend.waitFor { detail.uiState.points.isNotEmpty() }
        detail.findViewById<View>(R.id.mapContainer)!!.performClick()
        detail.findViewById<View>(R.id.map_menu_button)!!.performClick()
        detail.notePopup!!.contentView.findViewById<View>(R.id.secondText)!!.performClick() // 导出GPX轨迹
        // A tree Uri for the document downloads under that authority, like the one a folder picker
        // returns.
        val tree = android.provider.DocumentsContract.buildTreeDocumentUri("folders", "downloads")
        // Delivering it as the ACTION_OPEN_DOCUMENT_TREE result starts the export into that
        // folder.
        shadowOf(detail).receiveResult(Intent(Intent.ACTION_OPEN_DOCUMENT_TREE), android.app.Activity.RESULT_OK, Intent().setData(tree))
        assertEquals("GPX已导出到所选文件夹", ShadowToast.getTextOfLatestToast())
        // The file is named after the route title and holds track points.
        assertTrue(File(app.cacheDir, "香山经典环线.gpx").readText().contains("<trkpt"))
    }

    @Test
    fun anImportedTrackIsSavedWithTheMapsCoverAndPublishingItBeforeItsUploadShowsItsStatus() {
        StubBackend.logIn()
        val title = "导入测试" + System.nanoTime() % 1_000_000
        importGpx(title)
        // importGpx has already seen the import screen finish, and this toast confirms the local
        // save.
        assertEquals("导入成功，已保存到本地", ShadowToast.getTextOfLatestToast())

        // Not uploaded (no network here): its publish button shows the route's upload status (a numeric id in the code).
        val main = openMine()
        StubBackend.waitFor { rowOf(main, title)?.isShown == true }
        row(main, title).findViewById<View>(R.id.ib_publish)!!.performClick()
        assertEquals(app.getString(R.string.road_book_mine_route_status_waiting_upload),
            ShadowDialog.getLatestDialog().findViewById<TextView>(STATUS_TEXT)!!.text.toString())
    }

    /** GO, the first motion type from route_setting, no goal: a running session. */
    private fun startRecording(): RoadBookRecordActivity {
        val record = Robolectric.buildActivity(RoadBookRecordActivity::class.java).setup().get()
        record.findViewById<View>(R.id.start_button)!!.performClick()
        // The motion types come from StubBackend, so the wait covers their loading.
        StubBackend.waitFor { (ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(MOTION_TYPES)?.adapter?.itemCount ?: 0) > 0 }
        val types = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(MOTION_TYPES)!!
        assertEquals(3, types.adapter!!.itemCount) // 徒步, 自行车, 自驾 from route_setting
        types.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Picking a type brings up a dialog with reset_button, which is awaited before it is used.
        StubBackend.waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.reset_button) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.reset_button)!!.performClick() // record without a goal
        // The test returns once sessionStarted marks the session as running.
        StubBackend.waitFor { record.viewModel.uiState.value.sessionStarted }
        return record
    }

    /** A live GPS fix as the location service delivers it. */
    private fun fix(record: RoadBookRecordActivity, lat: Double, at: Long) = record.locationListener.onLocationChanged(
        MapLocationSnapshot(MapProviderType.AMAP, "", "", GeoPoint(lat, 116.2), 100.0, LocationSnapshotSource.REALTIME,
            LocationSnapshotFreshness.LIVE, at, horizontalAccuracyMeters = 5f)
    )

    @Test
    fun recordingStartsWithAMotionTypeFromTheBackendAndCanBePausedAndResumed() {
        StubBackend.logIn()
        val record = startRecording()
        val state = record.viewModel.uiState
        assertTrue(state.value.recording)
        assertEquals("徒步", state.value.selectedMotionType?.text)
        record.findViewById<View>(R.id.pause_button)!!.performClick()
        // Pausing is awaited through uiState.
        StubBackend.waitFor { record.uiState.paused }
        assertTrue(state.value.paused)
        record.findViewById<View>(R.id.resume_button)!!.performClick()
        // Resume is asserted without waiting, so the state must change within the click.
        assertTrue(state.value.recording && !state.value.paused)
    }

    @Test
    fun stoppingATooShortRecordingOffersNoSaveAndDiscardingClosesTheScreen() {
        StubBackend.logIn()
        val record = startRecording()
        // Stopping straight after the start brings a dialog with right_button and no title field.
        record.findViewById<View>(R.id.stop_button)!!.performClick()
        StubBackend.waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.right_button) != null }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.title_input_layout)!!.visibility)
        dialog.findViewById<View>(R.id.right_button)!!.performClick()
        // right_button discards the session and closes the recorder.
        assertTrue(record.isFinishing)
    }

    @Test
    fun turningThePhoneWhileAnAudioNoteIsRecordingReleasesTheMicrophone() {
        StubBackend.logIn()
        val record = startRecording()
        // Audio permission is granted only now, after the session has started.
        shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        record.findViewById<View>(R.id.audio_button)!!.performClick()
        StubBackend.waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.play_button) != null }
        // play_button starts capture on the recorder's MediaRecorder.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.play_button)!!.performClick()
        // The private mediaRecorder field is read by reflection, so the same recorder's shadow
        // state can be checked before and after the screen is made again.
        val mic = RoadBookAudioRecorder::class.java.getDeclaredField("mediaRecorder")
            .apply { isAccessible = true }.get(record.audioRecorder!!) as MediaRecorder
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadowOf(mic).state)
        record.recreate() // turning the phone destroys the screen and makes it again
        // Idling runs the destroy and re-create work queued on the main looper.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(record.isDestroyed)
        // Destroying the old screen releases its MediaRecorder.
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(mic).state)
    }

    @Test
    @Config(instrumentedPackages = ["cn.solmeza.tanxian.app.ui.viewmodel.RoadBookRecordViewModel"]) // its clock is the looper's
    fun savingAFinishedRecordingStoresItAndRunsItsAutoUpload() {
        val login = StubBackend.logIn()
        // The shadow connectivity manager reports the active network with these capabilities, so
        // the app sees a validated internet connection.
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        listOf(NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_VALIDATED, NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED,
            NetworkCapabilities.NET_CAPABILITY_TRUSTED, NetworkCapabilities.NET_CAPABILITY_NOT_VPN).forEach { shadowOf(caps).addCapability(it) }
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        val record = startRecording()
        // Times are taken from ShadowSystem, so the location updates line up with the looper's
        // clock.
        val t = ShadowSystem.currentTimeMillis()
        fix(record, 40.0, t + 1_000)
        // 0.0015 degree of latitude at about 111 km per degree is the 167 m.
        fix(record, 40.0015, t + 2_000) // about 167 m north
        // Idling 61 seconds advances the looper's clock, which the instrumented view model reads,
        // so the session has that duration at stop.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        record.findViewById<View>(R.id.stop_button)!!.performClick()
        StubBackend.waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.title_input)?.isShown == true }
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.title_input)!!.setText("西山")
        dialog.findViewById<View>(R.id.right_button)!!.performClick()
        // A two-character title is turned away by the 3 to 50 length rule.
        assertEquals("路线名称应为3～50个字之间", ShadowToast.getTextOfLatestToast())

        // The cover is the map view's snapshot; the route is stored and its upload is queued and run.
        val title = "西山晨走" + System.nanoTime() % 1_000_000
        dialog.findViewById<EditText>(R.id.title_input)!!.setText(title)
        dialog.findViewById<View>(R.id.right_button)!!.performClick()
        StubBackend.waitFor { record.isFinishing }
        assertEquals("保存成功，正在后台上传", ShadowToast.getTextOfLatestToast())
        val store = record.viewModel.localRouteStore
        // single finds the saved route by its title among the current user's stored routes.
        val saved = store.fileStorage.listRouteBeans(store.currentUserId()!!).single { it.title == title }
        // The test expects cate 2 for the first motion type, the one startRecording picks.
        assertEquals(2, saved.cate)
        assertTrue(saved.cover.isNotBlank())
        // The queued work runs once WorkManager's network callbacks hear the network is up: the cover to OSS, then route_upload_1.
        fun work() = WorkManager.getInstance(app).getWorkInfosForUniqueWork("road_book_record_auto_upload").get().single()
        // Every poll replays onAvailable and onCapabilitiesChanged to each registered network
        // callback, until the unique work reaches a finished state.
        StubBackend.waitFor {
            shadowOf(cm).networkCallbacks.forEach { it.onAvailable(cm.activeNetwork!!); it.onCapabilitiesChanged(cm.activeNetwork!!, caps) }
            work().state.isFinished
        }
        // The work info is the message, so a failed upload prints its state.
        assertEquals(work().toString(), WorkInfo.State.SUCCEEDED, work().state)
        val token = login.sessionManager.sessionSnapshot.authTokens.loginToken!!
        val mine = StubBackend.post("member_center/v1/route/mine_list", "login_token" to token, "type" to "1").toString()
        // The uploaded route appears in my unpublished list on the backend.
        assertTrue(mine, title in mine)
    }

    private companion object {
        const val MOTION_TYPES = 2131363439 // DialogRoadBookMotionTypeBinding.typeList
        const val ROUTE_LIST = 2131363004 // FragmentRoadBookMineRouteListBinding.routeList
        const val COUNT_TEXT = 2131364135 // DialogRoadBookPublishReviewBinding.countText (the sheet's confirm)
        const val STATUS_TEXT = 2131364137 // DialogRoadBookPublishReviewBinding.statusText
    }

    /** Imports a two-point track under [title] through the import screen, with the first motion type. */
    private fun importGpx(title: String) {
        val gpx = RoadBookGpxData(emptyList(), listOf(RoadBookGpxTrack(title, listOf(RoadBookGpxTrackSegment(listOf(
            RoadBookGpxWaypoint(39.99, 116.19, 100.0, null, "2024-05-01T08:00:00Z"), RoadBookGpxWaypoint(40.0, 116.2, 100.0, null, "2024-05-01T09:30:00Z")))))))
        val import = Robolectric.buildActivity(RoadBookImportActivity::class.java,
            Intent(app, RoadBookImportActivity::class.java).putExtra("extra_gpx_data", gpx)).setup().get()
        import.findViewById<View>(R.id.motion_type_row)!!.performClick()
        // The motion type row opens the list dialog; the first type is picked once its row is
        // bound.
        StubBackend.waitFor { ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(MOTION_TYPES)?.findViewHolderForAdapterPosition(0) != null }
        ShadowDialog.getLatestDialog().findViewById<RecyclerView>(MOTION_TYPES)!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        import.findViewById<View>(R.id.import_button)!!.performClick()
        // The import screen finishes once the route is saved.
        StubBackend.waitFor { import.isFinishing }
    }
}
