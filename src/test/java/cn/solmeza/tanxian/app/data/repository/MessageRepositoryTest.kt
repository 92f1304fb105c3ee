/*
 * Drives MessageRepository through the scripted network: each test queues a reply per path, calls
 * the repository, then checks the mapped payload and the request fields. Paging derives hasMore
 * from the number of items against the page size. A reply holding exactly pageSize items reports
 * more, and a shorter one ends paging. Categories are filtered by title before they are returned.
 */
package cn.solmeza.tanxian.app.data.repository

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import cn.solmeza.tanxian.app.data.DataTestNetwork
import cn.solmeza.tanxian.app.data.datasource.remote.MessageRemoteDataSource
import cn.solmeza.tanxian.baselib.network.NetworkResult
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MessageRepositoryTest {
    private val net = DataTestNetwork(ApplicationProvider.getApplicationContext())
    private val repository = MessageRepository(MessageRemoteDataSource(net.api, net.executor))

    @After
    fun stop() = net.close()

    /**
     * Only the content varies; every other field is fixed, so tests can tell items apart by
     * content alone.
     */
    private fun item(content: String) =
        """{"id":"1","uid":"2","from_uid":"0","cate":1,"content":"$content","send_time":1700000000,"see_time":0,"link_cate":0,"link_img":"","link_text":"","link_url":""}"""

    @Test
    fun fullPageReportsMoreAndShortPageEndsPaging() = runBlocking {
        net.reply(DETAIL, """{"code":200,"message":"ok","data":[${item("a")},${item("b")}]}""")
        // Page size 2 and two items returned: the count equals the page size, so hasMore must be
        // true.
        val full = repository.fetchOfficeMessageDetailPage(page = 2, pageSize = 2, categoryId = "sys")

        val payload = (full as NetworkResult.Success).data!!
        assertEquals(2, payload.page)
        assertTrue(payload.hasMore)
        assertEquals(listOf("a", "b"), payload.items.map { it.content })
        val sent = net.seen(DETAIL).single()
        // categoryId, page and pageSize go out as the string fields "cate", "page" and "limit".
        assertEquals("sys", sent.field("cate"))
        assertEquals("2", sent.field("page"))
        assertEquals("2", sent.field("limit"))

        // One item against a page size of 2 makes this the last page, so hasMore turns false.
        net.reply(DETAIL, """{"code":200,"message":"ok","data":[${item("c")}]}""")
        val last = repository.fetchOfficeMessageDetailPage(page = 3, pageSize = 2, categoryId = "sys")
        assertFalse((last as NetworkResult.Success).data!!.hasMore)
    }

    @Test
    fun categoriesDropTheUserMessageCategory() = runBlocking {
        // This envelope uses code 1 and must still come back as Success, so this endpoint is
        // judged by a different success code than the login endpoint.
        net.reply(
            "api/v3/msssage_type_list",
            """{"code":1,"message":"ok","data":[{"title":"系统消息"},{"title":"用户消息"}]}"""
        )

        val result = repository.fetchOfficeMessageCategories()

        // Only "系统消息" survives; the category titled "用户消息" is dropped.
        assertEquals(listOf("系统消息"), (result as NetworkResult.Success).data!!.map { it.title })
    }

    private companion object {
        const val DETAIL = "api/v3/message_mine"
    }
}
