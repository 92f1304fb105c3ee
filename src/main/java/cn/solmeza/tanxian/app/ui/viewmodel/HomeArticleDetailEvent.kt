package cn.solmeza.tanxian.app.ui.viewmodel

import cn.solmeza.tanxian.app.data.model.CommunityReplyBean

import cn.solmeza.tanxian.app.data.model.CommunityArticleDetailBean
import cn.solmeza.tanxian.baselib.ui.list.PageLoadTrigger
import cn.solmeza.tanxian.baselib.ui.list.PagePayload

/**
 * 首页图文详情 ViewModel 事件。
 */
internal sealed interface HomeArticleDetailEvent {
    /** 图文详情加载成功。 */
    data class ArticleLoaded(val detail: CommunityArticleDetailBean) : HomeArticleDetailEvent

    /** 图文详情加载失败。 */
    data class LoadFailed(val message: String) : HomeArticleDetailEvent

    /** 评论开关加载完成。 */
    data class ReplySwitchLoaded(val enabled: Boolean) : HomeArticleDetailEvent

    /** 评论列表加载成功。 */
    data class RepliesLoaded(
        val trigger: PageLoadTrigger,
        val totalCount: Int,
        val payload: PagePayload<CommunityReplyBean>
    ) : HomeArticleDetailEvent

    /** 评论列表加载失败。 */
    data class RepliesFailed(
        val trigger: PageLoadTrigger,
        val message: String
    ) : HomeArticleDetailEvent

    /** 详情内操作成功。 */
    data class ActionSucceeded(val message: String) : HomeArticleDetailEvent

    /** 详情内操作失败。 */
    data class ActionFailed(val message: String) : HomeArticleDetailEvent
}
