/*
 * Pairs a reply's id with its author's uid for click and long-click handlers.
 */
package cn.solmeza.tanxian.app.ui.adapter

data class CommunityReplyDeleteTarget(
    val replyId: Int,
    val ownerUid: Int
)
