/*
 * Pairs a total count with a possibly null page of replies.
 */
package cn.solmeza.tanxian.app.data.model

data class CommunityReplyPageBean(
    var count: Int = 0,
    var list: List<CommunityReplyBean>? = null
)
