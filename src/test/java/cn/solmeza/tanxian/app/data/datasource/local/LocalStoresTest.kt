/*
 * Checks the app's local stores against real Robolectric files and SharedPreferences: the
 * per-account route file storage and its id index, the road-book settings seed, the uploaded-route
 * fallback list and the pending SOS request. Each test builds its store over a preference file
 * with its own name, so no store reads another's data.
 */
package cn.solmeza.tanxian.app.data.datasource.local

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import cn.solmeza.tanxian.app.data.model.PendingSosRequestBean
import cn.solmeza.tanxian.app.data.model.RoadBookLocalRouteBean
import cn.solmeza.tanxian.app.data.model.RoadBookRouteSettingsBean
import cn.solmeza.tanxian.baselib.storage.preference.SharedPreferenceStore
import com.google.gson.Gson
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocalStoresTest {
    private val context: Application = ApplicationProvider.getApplicationContext()
    private val gson = Gson()
    private fun prefs(name: String) = SharedPreferenceStore(context, name)

    /**
     * Builds a complete route in which only id and title vary; ownerUid is set per call with copy.
     */
    private fun route(id: String, title: String) = RoadBookLocalRouteBean(
        mainId = id, title = title, cateName = "徒步", cate = 1, difficulty = "1", startLong = 104.0,
        startLat = 30.6, startTime = 1L, endLong = 104.1, endLat = 30.7, endTime = 2L, mileage = 1.5f,
        rise = "0", points = "[]", duration = "60", type = 0,
    )

    @Test
    fun routeFileStorageKeepsIndexAndFilesInStepPerAccount() {
        val root = File(context.filesDir, "road_book_test")
        val storage = RoadBookLocalRouteFileStorage(root, prefs("routes_test"), gson)
        storage.saveRouteBean(7, route("a", "雪山").copy(ownerUid = 7))
        storage.saveRouteBean(7, route("b", "峡谷").copy(ownerUid = 7))
        // The index holds a duplicate and a blank id; the listing below shows both dropped.
        storage.saveRouteIds(7, listOf("a", "b", "a", " "))

        assertEquals(listOf("a", "b"), storage.listRouteBeans(7).map { it.mainId })
        // Account 8 has nothing under id a, even though account 7 does.
        assertNull("another account sees nothing", storage.getRouteBean(8, "a"))
        // The transform tries to change mainId to x, yet both the returned and the stored route
        // keep a.
        val updated = storage.updateRouteBean(7, "a") { it.copy(title = "雪山环线", mainId = "x") }
        assertEquals("a", updated?.mainId)
        assertEquals("雪山环线", storage.getRouteBean(7, "a")?.title)

        assertTrue(storage.deleteRoute(7, "a"))
        // Deleting removes the route's folder under accounts/7 and its index entry; a second
        // delete finds nothing and returns false.
        assertFalse(File(root, "accounts/7/a").exists())
        assertEquals(listOf("b"), storage.routeIds(7))
        assertFalse(storage.deleteRoute(7, "a"))
    }

    @Test
    fun settingsAreSeededOnceAndThenReadBack() {
        val store = RoadBookLocalSettingsStore(prefs("settings_test"), gson)

        // The first read, given a default bean, seeds the store with it; its routeColor and
        // sosShow are asserted next.
        val seeded = store.getSettings(RoadBookRouteSettingsBean())

        assertEquals("#ff0000", seeded.routeColor)
        assertEquals(-1, seeded.sosShow)
        // A later read with no default returns the stored settings unchanged.
        assertEquals(seeded, store.getSettings(null))
    }

    @Test
    fun uploadedRouteFallbacksSkipIncompleteEntries() {
        val store = prefs("fallback_test")
        // Writes raw JSON under the store's key: one full entry, one with an empty routeId and one
        // with an empty pointsJson.
        store.putString(
            "road_book_uploaded_route_fallbacks",
            """[{"routeId":"r1","pointsJson":"[1]"},{"routeId":"","pointsJson":"[2]"},{"routeId":"r3","pointsJson":""}]"""
        )

        val fallbacks = RoadBookUploadedRouteFallbackStore(store, gson).getAllFallbacks()

        assertEquals(listOf("r1"), fallbacks.map { it.routeId })
    }

    @Test
    fun pendingSosRequestRoundTripsAndCorruptJsonReadsAsNone() {
        val store = SosPendingRequestStore(context, gson)
        val pending = PendingSosRequestBean("104.0", "30.6", "受伤", "", "/a.m4a", 5L, 1, 0, PendingSosRequestBean.TYPE_SOS_CALL_V4)

        store.savePendingRequest(pending)
        assertEquals(pending, store.getPendingRequest())

        // Corrupts the stored JSON directly in the preference file the store reads; the read then
        // yields null instead of throwing.
        context.getSharedPreferences("sos_pending_request", 0).edit().putString("pending_request", "{oops").commit()
        assertNull(store.getPendingRequest())
    }
}
