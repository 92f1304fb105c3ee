/*
 * Lists the outcomes a community detail screen receives: the post detail loading or failing,
 * generic action results, the reply switch state, and paged loads of top-level and child replies.
 * Each failure case carries a message plus whatever identifies the load that failed.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

import cn.solmeza.tanxian.app.data.model.CommunityDetailBean
import cn.solmeza.tanxian.app.data.model.CommunityReplyBean
import cn.solmeza.tanxian.baselib.ui.list.PageLoadTrigger
import cn.solmeza.tanxian.baselib.ui.list.PagePayload

sealed interface CommunityDetailEvent {
    data class DetailLoaded(
        val detail: CommunityDetailBean,
    ) : CommunityDetailEvent

    data class LoadFailed(
        val message: String,
    ) : CommunityDetailEvent

    data class ActionSucceeded(
        val message: String,
    ) : CommunityDetailEvent

    data class ActionFailed(
        val message: String,
    ) : CommunityDetailEvent

    data class ReplySwitchLoaded(
        val enabled: Boolean,
    ) : CommunityDetailEvent

    /**
     * The trigger tells the receiver which kind of page load this result answers; totalCount
     * travels beside the page payload.
     */
    data class RepliesLoaded(
        val trigger: PageLoadTrigger,
        val totalCount: Int,
        val payload: PagePayload<CommunityReplyBean>,
    ) : CommunityDetailEvent

    data class RepliesFailed(
        val trigger: PageLoadTrigger,
        val message: String,
    ) : CommunityDetailEvent

    /**
     * Keyed by rootReplyId so each child page reaches the right thread; the matching failure uses
     * the same key.
     */
    data class ChildRepliesLoaded(
        val rootReplyId: Int,
        val totalCount: Int,
        val payload: PagePayload<cn.solmeza.tanxian.app.data.model.CommunityChildReplyBean>,
    ) : CommunityDetailEvent

    data class ChildRepliesFailed(
        val rootReplyId: Int,
        val message: String,
    ) : CommunityDetailEvent
}
