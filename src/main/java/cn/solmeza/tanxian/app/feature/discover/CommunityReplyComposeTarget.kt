/*
 * Immutable value with four fields, of which only hintName may be null.
 */
package cn.solmeza.tanxian.app.feature.discover

data class CommunityReplyComposeTarget(
    val id: Int,
    val cate: Int,
    val mainReplyId: Int,
    val hintName: String?,
)
