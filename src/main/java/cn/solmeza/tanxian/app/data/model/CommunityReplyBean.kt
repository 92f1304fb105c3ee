/*
 * Carries one reply, its author fields and a nested last_reply preview; visibleReplyCount hides
 * the one reply that preview already shows.
 */
package cn.solmeza.tanxian.app.data.model

/**
 * 社区评论回复。
 */
data class CommunityReplyBean(
    var id: Int = 0,
    var uid: Int = 0,
    var content_id: Int = 0,
    var cate: Int = 0,
    var cate6: Int = 0,
    var body: String? = null,
    var state: Int = 0,
    var add_time: Long = 0L,
    var nickname: String? = null,
    var avatar: String? = null,
    var last_reply: CommunityReplyLastBean? = null,
    var reply_count: Int = 0
) {
    /**
     * 总回复数减去预览的最后一条回复（至少 0）。
     */
    val visibleReplyCount: Int
        get() {
        // Example: reply_count 3 gives 2, while reply_count 0 gives -1 and is clamped to 0.
        val i = reply_count - LAST_REPLY_PREVIEW_COUNT
        return if (i < 0) 0 else i
    }

    companion object {
        private const val LAST_REPLY_PREVIEW_COUNT = 1
    }
}
