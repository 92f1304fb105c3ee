/*
 * One vote option: a nullable label and a count defaulting to zero.
 */
package cn.solmeza.tanxian.app.data.model

data class CommunityDetailVoteBean(
    var label: String? = null,
    var count: Int = 0
)
