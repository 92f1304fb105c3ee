package cn.solmeza.tanxian.app.data.model

/** 子评论（回复） */
data class CommunityChildReplyBean(
    var id: Int,
    var uid: Int,
    var content_id: Int,
    var cate: Int,
    var cate6: Int,
    var body: String?,
    var state: Int,
    var add_time: Long,
    var delete_time: Int,
    var commid: Int,
    var from_avatar: String?,
    var from_nickname: String?,
    var to_avatar: String?,
    var to_nickname: String?,
)
