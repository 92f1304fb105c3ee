package cn.solmeza.tanxian.app.data.repository

import cn.solmeza.tanxian.baselib.ui.list.PagePayload

/**
 * Pairs one page of replies with their total count.
 */
data class CommunityReplyPageResult(
    val totalCount: Int,
    val payload: PagePayload<*>,
)
