/*
 * Tests two view models over one MessageRepository on DataTestNetwork: MessageViewModel for the
 * category list and MessageDetailViewModel for paged messages. The list view model is checked
 * through uiStateFlow and pageStateFlow. The detail view model is checked through its pageEvents
 * flow, which awaitEvent polls with waitOnMain until an event arrives.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import cn.solmeza.tanxian.app.data.DataTestNetwork
import cn.solmeza.tanxian.app.data.datasource.remote.MessageRemoteDataSource
import cn.solmeza.tanxian.app.data.repository.MessageRepository
import cn.solmeza.tanxian.baselib.ui.list.PageLoadTrigger
import cn.solmeza.tanxian.baselib.ui.list.PageRequest
import cn.solmeza.tanxian.baselib.vm.PageState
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
class MessageViewModelTest {
    private val net = DataTestNetwork(ApplicationProvider.getApplicationContext())
    /**
     * One repository serves both view models, and each test builds the view model it needs.
     */
    private val repository = MessageRepository(MessageRemoteDataSource(net.api, net.executor))

    @After
    fun stop() = net.close()

    /**
     * Every item differs only in content; for example, item("a") yields content "a".
     */
    private fun item(content: String) =
        """{"id":"1","uid":"2","from_uid":"0","cate":1,"content":"$content","send_time":1700000000,"see_time":0,"link_cate":0,"link_img":"","link_text":"","link_url":""}"""

    @Test
    fun refreshShowsTheOfficeCategoriesOrTheEmptyPage() {
        val viewModel = MessageViewModel(repository)
        // Of the two categories returned, only 系统消息 is expected to appear in items.
        net.reply(CATEGORIES, """{"code":1,"message":"ok","data":[{"title":"系统消息"},{"title":"用户消息"}]}""")

        viewModel.loadOfficeMessages(PageLoadTrigger.REFRESH)
        waitOnMain { viewModel.uiStateFlow.value.hasLoaded }

        assertEquals(listOf("系统消息"), viewModel.uiStateFlow.value.items.map { it.title })
        assertEquals(PageState.Content, viewModel.pageStateFlow.value)

        // An empty category list is expected to turn the page state to Empty.
        net.reply(CATEGORIES, """{"code":1,"message":"ok","data":[]}""")
        viewModel.loadOfficeMessages(PageLoadTrigger.REFRESH)
        // Items were non-empty before, so waiting for them to be empty shows that the second reply
        // was applied.
        waitOnMain { viewModel.uiStateFlow.value.items.isEmpty() }
        assertTrue(viewModel.pageStateFlow.value is PageState.Empty)
    }

    @Test
    fun detailPagesLoadMoreUntilAShortPage() {
        val viewModel = MessageDetailViewModel(repository)
        // Two items for a page size of 2 fill the page, so hasMore is true. The second page brings
        // one item, short of 2, so hasMore turns false.
        net.reply(DETAIL, """{"code":200,"message":"ok","data":[${item("a")},${item("b")}]}""")

        viewModel.requestMessagePage(PageRequest(page = 1, pageSize = 2, trigger = PageLoadTrigger.REFRESH), "sys")
        // The wait is first for the request to be recorded, and then awaitEvent waits for the
        // event it produces.
        waitOnMain { net.seen(DETAIL).size == 1 }
        val first = awaitEvent(viewModel) as MessageDetailPageEvent.PageLoaded
        assertEquals(listOf("a", "b"), first.payload.items.map { it.content })
        assertTrue(first.payload.hasMore)

        net.reply(DETAIL, """{"code":200,"message":"ok","data":[${item("c")}]}""")
        viewModel.requestMessagePage(PageRequest(page = 2, pageSize = 2, trigger = PageLoadTrigger.LOAD_MORE), "sys")
        waitOnMain { net.seen(DETAIL).size == 2 }
        val more = awaitEvent(viewModel) as MessageDetailPageEvent.PageLoaded
        assertEquals(PageLoadTrigger.LOAD_MORE, more.trigger)
        assertEquals("2", net.seen(DETAIL).last().field("page"))
        assertFalse(more.payload.hasMore)
    }

    @Test
    fun detailWithoutCategoryFailsWithoutARequest() {
        val viewModel = MessageDetailViewModel(repository)
        // A blank category fails at once, before any request is made.
        viewModel.requestMessagePage(PageRequest(page = 1, pageSize = 2, trigger = PageLoadTrigger.REFRESH), " ")
        val failed = awaitEvent(viewModel) as MessageDetailPageEvent.PageFailed
        assertEquals("消息分类缺失", failed.message)
        assertTrue(net.requests.isEmpty())
    }

    private fun awaitEvent(viewModel: MessageDetailViewModel): MessageDetailPageEvent {
        var event: MessageDetailPageEvent? = null
        // Each poll blocks for up to 200 ms inside pending, and then the loop idles the looper
        // again. The lambda stores whatever it finds in event.
        waitOnMain { event = viewModel.pageEvents.pending(); event != null }
        return event!!
    }

    private companion object {
        const val CATEGORIES = "api/v3/msssage_type_list"
        const val DETAIL = "api/v3/message_mine"
    }
}
