package cn.solmeza.tanxian.app.data.model

import com.google.gson.annotations.SerializedName

/** 帖子/文章列表项 */
data class CommunityPostBean(
    val id: Int,
    val cate: Int,
    val title: String,
    val cover: String,
    @SerializedName("cover_size")
    val coverSize: String,
    @SerializedName("visit_count")
    val visitCount: Int,
    @SerializedName("reply_count")
    val replyCount: Int,
    @SerializedName("collect_count")
    val collectCount: Int,
    @SerializedName("share_count")
    val shareCount: Int,
    @SerializedName("user_nickname")
    val userNickname: String,
    @SerializedName("user_avatar")
    val userAvatar: String,
    @SerializedName("user_member_no")
    val userMemberNo: String,
    @SerializedName("hwzqznt")
    val helpBadge: CommunityHelpBadgeBean?
)
