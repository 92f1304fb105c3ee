/*
 * Holds one community post's detail fields, all mutable with defaults, so the bean can be created
 * empty and filled one field at a time. toMediaList is the only logic here. It reads video, thumb,
 * cover and images and builds a new list on every call, leaving the bean itself unchanged.
 */
package cn.solmeza.tanxian.app.data.model

data class CommunityDetailBean(
    var id: Int = 0,
    var uid: Int = 0,
    var status: Int = 0,
    var cate: Int = 0,
    var title: String? = null,
    var cover: String? = null,
    var video: String? = null,
    var body: String? = null,
    var create_time: Long = 0,
    var visit_count: Int = 0,
    var reply_count: Int = 0,
    var collect_count: Int = 0,
    var like_count: Int = 0,
    var collected: Int = 0,
    var liked: Int = 0,
    var cate_text: String? = null,
    var user_avatar: String? = null,
    var user_nickname: String? = null,
    var user_member_no: String? = null,
    var images: List<String>? = null,
    var topics: List<String>? = null,
    var users: List<String>? = null,
    var vote: List<CommunityDetailVoteBean>? = null,
    var hwzqznt: CommunityHelpBadgeBean? = null,
    var thumb: String? = null,
    var share_url: String? = null,
    var replyPageSize: Int = 0
) {
    // Video first (preview falls back to the cover when thumb is blank), then every non-blank image.
    fun toMediaList(): ArrayList<CommunityDetailMediaBean> {
        val list = ArrayList<CommunityDetailMediaBean>()
        // orEmpty turns a null video into an empty string, so a null or whitespace-only video adds
        // no entry.
        val videoUrl = video.orEmpty()
        if (videoUrl.isNotBlank()) {
            list.add(
                CommunityDetailMediaBean(
                    type = CommunityDetailMediaType.VIDEO,
                    url = videoUrl,
                    previewUrl = thumb?.takeIf { it.isNotBlank() } ?: cover.orEmpty()
                )
            )
        }
        // A null images list is treated as empty. Blank entries are dropped but duplicates are
        // kept, and each image is its own preview.
        images.orEmpty()
            .filter { it.isNotBlank() }
            .forEach { imageUrl ->
                list.add(
                    CommunityDetailMediaBean(
                        type = CommunityDetailMediaType.IMAGE,
                        url = imageUrl,
                        previewUrl = imageUrl
                    )
                )
            }
        // Example: video "v", thumb "  ", cover "c" and images ["a", "", "b"] give VIDEO(v,
        // preview c), IMAGE a, IMAGE b. With nothing set, the list is empty.
        return list
    }
}
