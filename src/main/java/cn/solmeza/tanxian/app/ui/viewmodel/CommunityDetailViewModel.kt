/*
 * Turns actions on a community post's detail screen into repository calls and reports each outcome
 * as a one-shot event on eventFlow, not as held state. Each public method that checks its input
 * sends a failure event at once on bad input and makes no network call. Loading the detail and the
 * write actions wrap the call in showLoading and hideLoading, hiding in both result branches.
 * Reply paging and the reply-switch lookup run without the loading indicator. The write actions
 * share runDetailAction, so their success and failure events have one shape.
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
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

@HiltViewModel
class CommunityDetailViewModel @Inject constructor(private val repository: DiscoverRepository) :
    BaseViewModel() {

    /**
     * Every outcome goes out through this channel. Sending is done from a coroutine here, so even
     * the immediate-failure paths launch one before sending.
     */
    private val _events = SingleEventChannel<CommunityDetailEvent>()
    val eventFlow: Flow<CommunityDetailEvent> = _events.flow

    fun loadDetail(id: Int) {
        // Zero or negative ids are rejected before showLoading, so this path never leaves a
        // loading indicator showing.
        if (id <= 0) {
            viewModelScope.launch {
                _events.send(CommunityDetailEvent.LoadFailed("内容不存在"))
            }
            return
        }
        // The indicator goes up before the coroutine starts. Both the Success and Failure branches
        // hide it again before sending their event.
        showLoading()
        viewModelScope.launch {
            when (val result = repository.remoteDataSource.getCommunityDetail(id)) {
                is NetworkResult.Success -> {
                    hideLoading()
                    val detail = result.data
                    // A Success can still carry no data. The server message is then reported as a
                    // failure, or a fixed fallback text if that message is blank.
                    if (detail == null) {
                        _events.send(CommunityDetailEvent.LoadFailed(result.message.ifBlank { "暂无详情" }))
                    } else {
                        _events.send(CommunityDetailEvent.DetailLoaded(detail))
                    }
                }
                is NetworkResult.Failure -> {
                    hideLoading()
                    _events.send(CommunityDetailEvent.LoadFailed(result.message))
                }
            }
        }
    }

    fun loadReplySwitch() {
        viewModelScope.launch {
            when (val result = repository.remoteDataSource.getPublishSwitch()) {
                is NetworkResult.Success -> {
                    // Replies count as enabled unless the field is exactly "0". Missing data or a
                    // missing field yields true. A Failure sends nothing, so the collector keeps
                    // whatever it already assumed.
                    _events.send(
                        CommunityDetailEvent.ReplySwitchLoaded(
                            result.data?.replySwitch != "0",
                        ),
                    )
                }
                is NetworkResult.Failure -> Unit
            }
        }
    }

    fun requestReplies(postId: Int, parentId: Int, request: PageRequest) {
        if (postId <= 0) {
            viewModelScope.launch {
                _events.send(CommunityDetailEvent.RepliesFailed(request.trigger, "内容不存在"))
            }
            return
        }

        viewModelScope.launch {
            when (
                val result = repository.fetchCommunityRepliesPage(
                    communityId = postId,
                    uid = parentId,
                    offset = request.page,
                    limit = request.pageSize,
                )
            ) {
                is NetworkResult.Success -> {
                    // The request's trigger is echoed back so the collector can match the result
                    // to its request. If data is null, totalCount becomes 0 and an empty payload
                    // is sent with hasMore false and the requested page. For example, page 3 with
                    // null data gives no items, hasMore false and page 3, so paging stops instead
                    // of waiting.
                    _events.send(
                        CommunityDetailEvent.RepliesLoaded(
                            trigger = request.trigger,
                            totalCount = result.data?.totalCount ?: 0,
                            payload = result.data?.payload ?: PagePayload(
                                items = emptyList(),
                                hasMore = false,
                                page = request.page,
                            ),
                        ),
                    )
                }
                is NetworkResult.Failure -> _events.send(CommunityDetailEvent.RepliesFailed(request.trigger, result.message.ifBlank { "评论加载失败" }))
            }
        }
    }

    fun requestChildReplies(parentId: Int, request: PageRequest) {
        // The failure event carries the rejected parentId itself, so the collector can tie it to
        // the reply it tried to expand.
        if (parentId <= 0) {
            viewModelScope.launch {
                _events.send(CommunityDetailEvent.ChildRepliesFailed(parentId, "内容不存在"))
            }
            return
        }

        viewModelScope.launch {
            when (
                val result = repository.fetchCommunityChildRepliesPage(
                    parentId = parentId,
                    offset = request.page,
                    limit = request.pageSize,
                )
            ) {
                is NetworkResult.Success -> {
                    // The same null fallback as for top-level replies applies here. The page is
                    // keyed by parentId as rootReplyId so the collector can attach it under that
                    // root reply.
                    _events.send(
                        CommunityDetailEvent.ChildRepliesLoaded(
                            rootReplyId = parentId,
                            totalCount = result.data?.totalCount ?: 0,
                            payload = result.data?.payload ?: PagePayload(
                                items = emptyList(),
                                hasMore = false,
                                page = request.page,
                            ),
                        ),
                    )
                }
                is NetworkResult.Failure -> _events.send(CommunityDetailEvent.ChildRepliesFailed(parentId, result.message.ifBlank { "评论加载失败" }))
            }
        }
    }

    fun addReply(replyToId: Int, content: String, replyToUserId: Int, type: String) {
        // Empty or whitespace-only content fails locally, before any loading indicator or request.
        if (content.isBlank()) {
            viewModelScope.launch {
                _events.send(CommunityDetailEvent.ActionFailed("请输入评论内容"))
            }
            return
        }
        runDetailAction("评论成功") {
            repository.remoteDataSource.addCommunityReply(
                type,
                replyToId,
                replyToUserId,
                content,
            )
        }
    }

    fun deleteReply(replyId: Int, userId: String) {
        if (replyId <= 0) {
            viewModelScope.launch {
                _events.send(CommunityDetailEvent.ActionFailed("内容不存在"))
            }
            return
        }
        runDetailAction("删除成功") {
            repository.remoteDataSource.deleteCommunityReply(
                replyId,
                replyId,
                userId,
            )
        }
    }

    fun like(id: Int, authorId: String) {
        runDetailAction("操作成功") {
            // authorId is passed before id, the reverse of this method's own parameter order.
            // collect below does the same.
            repository.remoteDataSource.likeCommunity(
                authorId,
                id,
            )
        }
    }

    fun collect(id: Int, authorId: String) {
        runDetailAction("操作成功") {
            repository.remoteDataSource.collectCommunity(
                authorId,
                id,
            )
        }
    }

    fun submitVote(id: Int, voteValues: String) {
        runDetailAction("投票成功") {
            repository.remoteDataSource.submitCommunityVote(
                id,
                voteValues,
            )
        }
    }

    /**
     * Shows loading synchronously, then launches the suspended action and hides loading in both
     * branches before sending the event. On success a blank server message is replaced by
     * fallbackMessage. On failure the server message is passed through unchanged, even when blank.
     * The result type is NetworkResult<*> because only its message is read.
     */
    private fun runDetailAction(
        fallbackMessage: String,
        action: suspend () -> NetworkResult<*>,
    ) {
        showLoading()
        viewModelScope.launch {
            when (val result = action()) {
                is NetworkResult.Success -> {
                    hideLoading()
                    _events.send(CommunityDetailEvent.ActionSucceeded(result.message.ifBlank { fallbackMessage }))
                }
                is NetworkResult.Failure -> {
                    hideLoading()
                    _events.send(CommunityDetailEvent.ActionFailed(result.message))
                }
            }
        }
    }
}
