package cn.solmeza.tanxian.app.data.repository

import cn.solmeza.tanxian.baselib.ui.list.PagePayload

/**
 * Pairs one page of child replies with their total count.
 */
data class CommunityChildReplyPageResult(
    val totalCount: Int,
    val payload: PagePayload<*>,
)
