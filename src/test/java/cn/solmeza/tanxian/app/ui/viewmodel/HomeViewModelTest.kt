/*
 * Tests three HomeViewModel paths: the message board, safety-article navigation and the AI
 * customer-service entry. They use real repositories over DataTestNetwork and a SessionManager
 * kept in SharedPreferences. Results arrive on two event flows, so init starts a collector for
 * each on the main dispatcher, and each collector appends to a list. The main looper is idled once
 * so both collectors subscribe before any test emits. Tests call a view-model method, then use
 * waitOnMain until the lists or uiState show the result, and assert both on what was emitted and
 * on the requests the server recorded.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import cn.solmeza.tanxian.app.data.DataTestNetwork
import cn.solmeza.tanxian.app.data.datasource.local.HomeLocalDataSource
import cn.solmeza.tanxian.app.data.datasource.local.HomeLocationDisplayStore
import cn.solmeza.tanxian.app.data.datasource.local.UserSessionLocalDataSource
import cn.solmeza.tanxian.app.data.datasource.remote.HomeRemoteDataSource
import cn.solmeza.tanxian.app.data.datasource.remote.SafetyClassRemoteDataSource
import cn.solmeza.tanxian.app.data.model.HomeSafetyArticleDestination
import cn.solmeza.tanxian.app.data.model.LoginSessionBean
import cn.solmeza.tanxian.app.data.repository.HomeMapSceneAssembler
import cn.solmeza.tanxian.app.data.repository.HomeRepository
import cn.solmeza.tanxian.app.data.repository.SafetyClassRepository
import cn.solmeza.tanxian.app.manager.MaplibRuntimeGateway
import cn.solmeza.tanxian.app.manager.SessionManager
import cn.solmeza.tanxian.baselib.log.NoOpAppLogger
import cn.solmeza.tanxian.baselib.network.NetworkRuntime
import cn.solmeza.tanxian.baselib.network.cache.MemoryNetworkCacheStore
import cn.solmeza.tanxian.baselib.signal.DefaultSignalStatusObserver
import cn.solmeza.tanxian.baselib.storage.preference.SharedPreferenceStore
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeViewModelTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val net = DataTestNetwork(context)
    private val connectivity = NetworkRuntime.createComponents(context, net.config).connectivityObserver
    /**
     * Session state lives in two SharedPreferences stores. login() below writes into them, and a
     * test that skips it runs signed out.
     */
    private val session = SessionManager(
        UserSessionLocalDataSource(SharedPreferenceStore(context, "session_auth"), SharedPreferenceStore(context, "session_profile")),
    )
    /**
     * The one gateway instance fills two constructor parameters of HomeViewModel.
     */
    private val mapGateway = MaplibRuntimeGateway(context)
    private val viewModel = HomeViewModel(
        HomeRepository(
            HomeRemoteDataSource(net.api, net.executor), HomeLocalDataSource(), HomeMapSceneAssembler(),
            MemoryNetworkCacheStore(), connectivity, Gson(), NoOpAppLogger(),
        ),
        SafetyClassRepository(SafetyClassRemoteDataSource(net.api, net.executor)),
        session,
        DefaultSignalStatusObserver(context, connectivity),
        connectivity,
        mapGateway,
        mapGateway,
        HomeLocationDisplayStore(SharedPreferenceStore(context, "home_location_display")),
    )
    /**
     * Dispatchers.Main runs on the main looper, which Robolectric drives from the test thread.
     * These collectors therefore make progress only when that looper is idled.
     */
    private val scope = CoroutineScope(Dispatchers.Main)
    /**
     * Every emitted event is kept in order, so tests can assert the whole sequence rather than
     * just the last event.
     */
    private val events = mutableListOf<HomeMessageBoardEvent>()
    private val navigation = mutableListOf<HomeSafetyArticleEvent>()

    init {
        scope.launch { viewModel.messageBoardEventFlow.collect { events += it } }
        scope.launch { viewModel.navigationEventFlow.collect { navigation += it } }
        // Runs the two launches now, so both collectors are subscribed before any test triggers an
        // event.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @After
    fun stop() {
        // Cancels the collectors first, since this scope is not tied to any lifecycle, and only
        // then closes the network.
        scope.cancel()
        net.close()
    }

    /**
     * uid 42 is the value the feedback request must carry; the token and expiry fill out the
     * signed-in session.
     */
    private fun login() = session.updateFromLogin(
        LoginSessionBean(
            uid = 42, memberCate = 1, memberNo = "M42", realName = "张三", nickname = "zs", avatar = "",
            phone = "13800000000", momentId = "", loginToken = "abc", loginExpire = 3600L, ryToken = "",
            inviteCode = "", rescuer = 0, authReal = 1, authLeader = 0,
        ),
        userInfo = null,
    )

    @Test
    fun messageIsPostedAsFeedbackOfTheSignedInUser() {
        login()
        net.reply(FEEDBACK, """{"code":200,"message":"ok","data":"ok"}""")

        // The spaces around the message are trimmed before sending, and the request's content
        // field is expected without them.
        viewModel.submitHomeMessageBoard("  山路塌方，注意绕行  ")
        waitOnMain { events.lastOrNull() == HomeMessageBoardEvent.Success }

        // Submitting must come first and Success last, with nothing in between.
        assertEquals(listOf(HomeMessageBoardEvent.Submitting, HomeMessageBoardEvent.Success), events)
        val request = net.seen(FEEDBACK).single()
        assertEquals("山路塌方，注意绕行", request.field("content"))
        assertEquals("42", request.field("uid"))
    }

    @Test
    fun blankLongOrSignedOutMessagesAreRejectedWithoutARequest() {
        // Each rejected call adds exactly one Failure, so each wait counts events instead of
        // checking their contents.
        viewModel.submitHomeMessageBoard("   ")
        waitOnMain { events.size == 1 }
        // 201 characters is one over the limit. This call is also signed out yet gets the length
        // message, so the content checks run before the login check.
        viewModel.submitHomeMessageBoard("留".repeat(201))
        waitOnMain { events.size == 2 }
        viewModel.submitHomeMessageBoard("有人受伤")
        waitOnMain { events.size == 3 }

        assertEquals(
            listOf("请输入留言内容", "留言内容不能超过200字", "请先登录"),
            events.map { (it as HomeMessageBoardEvent.Failure).message },
        )
        // None of the three rejected messages reached the network.
        assertTrue(net.seen(FEEDBACK).isEmpty())
    }

    @Test
    fun safetyCardOpensTheWebPageWhenTheArticleHasAUrlElseTheArticleScreen() {
        // The url has spaces around it and is expected trimmed in a Web destination. The next
        // article's empty url falls back to the in-app Article screen with its id.
        net.reply(ARTICLE, """{"code":200,"message":"ok","data":{"id":5,"url":" https://example.org/a "}}""")
        viewModel.openHomeSafetyArticle(5)
        waitOnMain { navigation.size == 1 }

        net.reply(ARTICLE, """{"code":200,"message":"ok","data":{"id":6,"url":""}}""")
        viewModel.openHomeSafetyArticle(6)
        waitOnMain { navigation.size == 2 }

        assertEquals(
            listOf(HomeSafetyArticleDestination.Web("https://example.org/a"), HomeSafetyArticleDestination.Article(6)),
            navigation.map { (it as HomeSafetyArticleEvent.Navigate).destination },
        )
        // Each tap fetches the article info, one request per id and in tap order.
        assertEquals(listOf("5", "6"), net.seen(ARTICLE).map { it.field("id") })
    }

    @Test
    fun signedInHomeLoadsTheAiCustomerServiceEntry() {
        login()
        // is_show is 1 here, and the visible flag is expected to follow it.
        net.reply(AI_CONFIG, """{"code":200,"message":"ok","data":{"ai_url":"https://ai.example.org/chat","is_show":1,"ai_avatar":"https://ai.example.org/a.png"}}""")

        // Starting observation while signed in loads the AI config, and the wait ends once the
        // entry is visible.
        viewModel.startHomeObservation()
        waitOnMain { viewModel.uiState.value.aiCustomerService.visible }

        val entry = viewModel.uiState.value.aiCustomerService
        assertEquals("https://ai.example.org/chat", entry.url)
        assertEquals("https://ai.example.org/a.png", entry.avatarUrl)
    }

    private companion object {
        const val FEEDBACK = "api/v4/user_feedback"
        const val ARTICLE = "api/v3/article/info"
        const val AI_CONFIG = "api/v4/aiConfig"
    }
}
