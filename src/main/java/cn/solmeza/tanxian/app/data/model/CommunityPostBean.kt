package cn.solmeza.tanxian.app.data.model

/** 帖子/文章列表项 */
data class CommunityPostBean(
    val id: Int,
    val cate: Int,
    val title: String,
    val cover: String,
    val cover_size: String,
    val visit_count: Int,
    val reply_count: Int,
    val collect_count: Int,
    val share_count: Int,
    val user_nickname: String,
    val user_avatar: String,
    val user_member_no: String,
    val hwzqznt: CommunityHelpBadgeBean?
)
