/*
 * Holds a loaded set of child replies together with the total count and the page to request next.
 */
package cn.solmeza.tanxian.app.feature.discover

import cn.solmeza.tanxian.app.data.model.CommunityChildReplyBean

data class CommunityChildRepliesState(
    val items: List<CommunityChildReplyBean>,
    val totalCount: Int,
    val nextPage: Int,
) {
    companion object {
        /**
         * EMPTY has no items and a count of 0, and nextPage 1 makes loading start from page 1.
         */
        val EMPTY = CommunityChildRepliesState(
            items = emptyList(),
            totalCount = 0,
            nextPage = 1,
        )
    }
}
