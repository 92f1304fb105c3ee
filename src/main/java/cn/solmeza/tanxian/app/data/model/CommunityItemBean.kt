/*
 * Read-only list summary of one post, with every field required and non-null.
 */
package cn.solmeza.tanxian.app.data.model

data class CommunityItemBean(
    val id: Int,
    val title: String,
    val cover: String,
    val visit: Int,
    val nickname: String,
    val avatar: String
)
