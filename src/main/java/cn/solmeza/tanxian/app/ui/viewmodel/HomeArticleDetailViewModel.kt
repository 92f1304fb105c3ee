/*
 * Runs the remote calls behind an article detail page and reports every outcome as a one-shot
 * event on a single channel, which the page reads through pageEvents. Detail loading, posting and
 * deleting go through the repository's remote data source and wrap the request in
 * showLoading/hideLoading. The reply switch and paged replies run without the loading indicator.
 * Invalid input is rejected with a failure event before any request is made, and the channel is
 * the only state the methods share.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

import androidx.lifecycle.viewModelScope
import cn.solmeza.tanxian.app.data.repository.DiscoverRepository
import cn.solmeza.tanxian.baselib.network.NetworkResult
import cn.solmeza.tanxian.baselib.ui.list.PagePayload
import cn.solmeza.tanxian.baselib.ui.list.PageRequest
import cn.solmeza.tanxian.baselib.vm.BaseViewModel
import cn.solmeza.tanxian.baselib.vm.event.SingleEventChannel
import dagger.hilt.android.lifecycle.HiltViewModel
import java.net.URLEncoder
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
/**
 * 文章详情页状态管理：加载详情、文章评论列表、评论区开关，以及发表和删除评论。
 */
class HomeArticleDetailViewModel @Inject constructor(
    private val repository: DiscoverRepository
) : BaseViewModel() {

    /**
     * Every send below runs inside a viewModelScope coroutine, including the early-reject paths,
     * so each result reaches the page through pageEvents.
     */
    private val eventChannel = SingleEventChannel<HomeArticleDetailEvent>()
    internal val pageEvents = eventChannel.flow

    /**
     * Empty or whitespace-only content is rejected with ActionFailed before the loading indicator
     * or any request. Otherwise a successful post reports the server message, or a default text if
     * that message is blank.
     */
    fun addReply(articleId: Int, content: String, source: Int, replyType: String) {
        if (content.isBlank()) {
            viewModelScope.launch {
                eventChannel.send(HomeArticleDetailEvent.ActionFailed("请输入评论内容"))
            }
            return
        }
        // Both result branches call hideLoading before sending their event, so the indicator is
        // gone by the time the page reacts.
        showLoading()
        viewModelScope.launch {
            // 评论内容以 URL 编码提交，编码失败时使用原文
            val encodedContent = runCatching {
                // For example, "a b" becomes "a+b" and "你好" becomes "%E4%BD%A0%E5%A5%BD".
                URLEncoder.encode(content, Charsets.UTF_8.name())
            }.getOrDefault(content)
            // The argument order here is replyType, articleId, source, content, which differs from
            // deleteArticleReply's order below.
            when (val result = repository.remoteDataSource.addArticleReply(replyType, articleId, source, encodedContent)) {
                is NetworkResult.Success -> {
                    hideLoading()
                    eventChannel.send(
                        HomeArticleDetailEvent.ActionSucceeded(result.message.ifBlank { "评论成功" })
                    )
                }

                is NetworkResult.Failure -> {
                    hideLoading()
                    eventChannel.send(HomeArticleDetailEvent.ActionFailed(result.message))
                }
            }
        }
    }

    /**
     * Only replyId is checked; a zero or negative id fails with ActionFailed, and articleId is
     * passed through unchecked.
     */
    fun deleteReply(articleId: Int, replyId: Int, source: Int, replyType: String) {
        if (replyId <= 0) {
            viewModelScope.launch {
                eventChannel.send(HomeArticleDetailEvent.ActionFailed("内容不存在"))
            }
            return
        }
        showLoading()
        viewModelScope.launch {
            // The argument order here is replyType, articleId, replyId, source.
            when (val result = repository.remoteDataSource.deleteArticleReply(replyType, articleId, replyId, source)) {
                is NetworkResult.Success -> {
                    hideLoading()
                    eventChannel.send(
                        HomeArticleDetailEvent.ActionSucceeded(result.message.ifBlank { "删除成功" })
                    )
                }

                is NetworkResult.Failure -> {
                    hideLoading()
                    eventChannel.send(HomeArticleDetailEvent.ActionFailed(result.message))
                }
            }
        }
    }

    /**
     * A zero or negative id fails with LoadFailed instead of ActionFailed, so the page can treat
     * it as a load error.
     */
    fun loadArticle(articleId: Int) {
        if (articleId <= 0) {
            viewModelScope.launch {
                eventChannel.send(HomeArticleDetailEvent.LoadFailed("内容不存在"))
            }
            return
        }
        showLoading()
        viewModelScope.launch {
            when (val result = repository.remoteDataSource.getCommunityArticleDetail(articleId)) {
                is NetworkResult.Success -> {
                    hideLoading()
                    val detail = result.data
                    // A successful response without data still counts as a failed load, with the
                    // server message or a default text.
                    if (detail == null) {
                        eventChannel.send(
                            HomeArticleDetailEvent.LoadFailed(result.message.ifBlank { "暂无详情" })
                        )
                    } else {
                        eventChannel.send(HomeArticleDetailEvent.ArticleLoaded(detail))
                    }
                }

                is NetworkResult.Failure -> {
                    hideLoading()
                    eventChannel.send(
                        HomeArticleDetailEvent.LoadFailed(
                            result.message.ifBlank { "文章详情加载失败" }
                        )
                    )
                }
            }
        }
    }

    /**
     * A failure sends nothing, so the page keeps whatever switch state it already shows. Replies
     * stay enabled unless replySwitch is exactly "0". For example, "1" and a null data or null
     * field give true, while "0" gives false.
     */
    fun loadReplySwitch() {
        viewModelScope.launch {
            when (val result = repository.remoteDataSource.getPublishSwitch()) {
                is NetworkResult.Success -> eventChannel.send(
                    HomeArticleDetailEvent.ReplySwitchLoaded(
                        enabled = result.data?.replySwitch != "0"
                    )
                )

                is NetworkResult.Failure -> Unit
            }
        }
    }

    /**
     * The request's trigger is echoed back in both RepliesLoaded and RepliesFailed, so the list
     * can match each result to what asked for it.
     */
    fun requestReplies(articleId: Int, source: Int, request: PageRequest) {
        if (articleId <= 0) {
            viewModelScope.launch {
                eventChannel.send(
                    HomeArticleDetailEvent.RepliesFailed(
                        request.trigger,
                        "内容不存在"
                    )
                )
            }
            return
        }
        viewModelScope.launch {
            when (val result = repository.fetchArticleRepliesPage(articleId, source, request.page, request.pageSize)) {
                is NetworkResult.Success -> eventChannel.send(
                    HomeArticleDetailEvent.RepliesLoaded(
                        trigger = request.trigger,
                        totalCount = result.data?.totalCount ?: 0,
                        payload = result.data?.payload ?: PagePayload(
                            items = emptyList(),
                            hasMore = false,
                            page = request.page
                        )
                    )
                )

                is NetworkResult.Failure -> eventChannel.send(
                    HomeArticleDetailEvent.RepliesFailed(
                        trigger = request.trigger,
                        message = result.message.ifBlank { "评论加载失败" }
                    )
                )
            }
        }
    }

    companion object
}
