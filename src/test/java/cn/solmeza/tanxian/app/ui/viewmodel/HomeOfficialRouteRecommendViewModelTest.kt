/*
 * Tests HomeOfficialRouteRecommendViewModel over a real HomeRepository whose remote data source
 * talks to DataTestNetwork, a local HTTP server that answers each path with the body given to
 * reply and records the requests it receives. Each test queues replies, then triggers the view
 * model through updateLocation or loadMore. It then uses waitOnMain to pump the main looper until
 * the loading flags drop, and only after that reads uiStateFlow. The geocoder gateway always
 * reports a failed fallback result, so the location label comes only from the caller. Each test's
 * network is closed in @After.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import cn.solmeza.tanxian.app.data.DataTestNetwork
import cn.solmeza.tanxian.app.data.datasource.local.HomeLocalDataSource
import cn.solmeza.tanxian.app.data.datasource.remote.HomeRemoteDataSource
import cn.solmeza.tanxian.app.data.repository.HomeMapSceneAssembler
import cn.solmeza.tanxian.app.data.repository.HomeRepository
import cn.solmeza.tanxian.app.manager.MapGeoSearchGateway
import cn.solmeza.tanxian.baselib.log.NoOpAppLogger
import cn.solmeza.tanxian.baselib.network.NetworkRuntime
import cn.solmeza.tanxian.baselib.network.cache.MemoryNetworkCacheStore
import cn.solmeza.tanxian.maplib.core.GeoPoint
import cn.solmeza.tanxian.maplib.geo.MapPoi
import cn.solmeza.tanxian.maplib.geo.MapServiceResult
import cn.solmeza.tanxian.maplib.geo.MapServiceResultSource
import cn.solmeza.tanxian.maplib.geo.ReverseGeocodeResult
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The Config swaps in a plain Application, so the app's own Application class does not run for
 * these tests.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeOfficialRouteRecommendViewModelTest {
    private val net = DataTestNetwork(ApplicationProvider.getApplicationContext())
    private val repository = HomeRepository(
        HomeRemoteDataSource(net.api, net.executor), HomeLocalDataSource(), HomeMapSceneAssembler(),
        MemoryNetworkCacheStore(), NetworkRuntime.createComponents(ApplicationProvider.getApplicationContext(), net.config).connectivityObserver, Gson(), NoOpAppLogger(),
    )
    /** No geocoder on the JVM: the address lookup fails and the label passed in stays. */
    private val geo = object : MapGeoSearchGateway {
        override suspend fun searchPlaces(keyword: String, city: String?, pageNum: Int) =
            MapServiceResult<List<MapPoi>>(null, false, MapServiceResultSource.FALLBACK)
        override suspend fun reverseGeocode(location: GeoPoint) =
            MapServiceResult<ReverseGeocodeResult>(null, false, MapServiceResultSource.FALLBACK)
    }
    private val viewModel = HomeOfficialRouteRecommendViewModel(repository, geo)

    @After
    fun stop() = net.close()

    /**
     * For example, route(7) gives {"id":7,"title":"线路7"}, the smallest route object the replies
     * need.
     */
    private fun route(id: Int) = """{"id":$id,"title":"线路$id"}"""

    @Test
    fun firstPageKeepsTheOpenedRouteApartAndLoadMoreStopsAtTheServerCount() {
        // The opened route 7 also appears inside the list, and so does a second 8. The assertions
        // below expect 7 to be held apart as currentRoute, the recommendations to be 8 and 9, and
        // hasMore to be true with count 5.
        net.reply(PLAN, """{"code":200,"message":"ok","data":{"route":${route(7)},"count":5,"list":[${route(8)},${route(7)},${route(8)},${route(9)}]}}""")
            .reply(MAP_INFO, """{"code":200,"message":"ok","data":{}}""")

        // The label " 成都 " has spaces around it, and locationLabel is expected to hold it trimmed.
        viewModel.updateLocation(7, 30.6, 104.1, " 成都 ")
        // Opening sends both the plan request and the map-info request, so the wait covers both
        // loading flags.
        waitOnMain { !viewModel.uiStateFlow.value.planLoading && !viewModel.uiStateFlow.value.mapInfoLoading }

        val first = viewModel.uiStateFlow.value
        assertEquals("成都", first.locationLabel)
        assertEquals(7, first.page.currentRoute!!.id)
        assertEquals(listOf(8, 9), first.page.recommendations.map { it.id })
        assertTrue(first.page.hasMore)
        assertEquals(listOf(7 to true, 8 to false, 9 to false), first.buildListItems().map { it.route.id to it.isSelected })
        assertEquals("7", net.seen(MAP_INFO).single().field("id"))
        assertEquals("1", net.seen(PLAN).single().field("page"))

        // The second page reports count 0 and repeats route 9. The asserts below expect the first
        // page's count of 5 to stay, route 9 to appear only once, and paging to stop.
        net.reply(PLAN, """{"code":200,"message":"ok","data":{"count":0,"list":[${route(9)},${route(10)}]}}""")
        viewModel.loadMore()
        waitOnMain { !viewModel.uiStateFlow.value.loadingMore }

        val more = viewModel.uiStateFlow.value
        assertEquals(listOf(8, 9, 10), more.page.recommendations.map { it.id })
        assertEquals(5, more.page.count)
        assertFalse(more.page.hasMore)
        // With page 2 loaded, the next request would ask for page 3.
        assertEquals(3, more.nextPage)
        assertEquals("2", net.seen(PLAN).last().field("page"))
        assertEquals(9, more.findPlanItemById(9)!!.id)
    }

    @Test
    fun aRouteThePagePicksByItselfFailsToLoadWithoutAToast() {
        // The plan names route 8 even though route 7 was opened, so the selection follows the
        // reply. Map info then fails with code 500.
        net.reply(PLAN, """{"code":200,"message":"ok","data":{"route":${route(8)},"count":1,"list":[${route(8)}]}}""")
            .reply(MAP_INFO, """{"code":500,"message":"轨迹不存在","data":null}""")

        viewModel.updateLocation(7, 30.6, 104.1, "成都")
        waitOnMain { !viewModel.uiStateFlow.value.planLoading && !viewModel.uiStateFlow.value.mapInfoLoading }

        assertEquals(8, viewModel.uiStateFlow.value.selectedRouteId)
        assertTrue(viewModel.uiStateFlow.value.mapInfoError.isNotBlank())
        // pending waits up to 200 ms, so null here means that no toast message was sent.
        assertNull(viewModel.events.pending())
    }

    @Test
    fun anUnsetLocationLoadsNothing() {
        // A zero coordinate counts as no location: a message is sent and no request goes out.
        viewModel.updateLocation(7, 0.0, 104.1, "")
        // A condition that is already true still idles the main looper once, which runs the work
        // that updateLocation queued.
        waitOnMain { true }
        assertEquals("路线数据异常", viewModel.events.pending())
        assertTrue(net.requests.isEmpty())
    }

    private companion object {
        const val PLAN = "api/v4/route/plan_route"
        const val MAP_INFO = "api/v4/route/map_info"
    }
}
