package cn.solmeza.tanxian.app.data.model

/** 子评论分页数据 */
data class CommunityChildReplyPageBean(
    var count: Int,
    var list: List<CommunityChildReplyBean>?,
)
