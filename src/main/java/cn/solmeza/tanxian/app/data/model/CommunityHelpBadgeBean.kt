/*
 * A badge's have flag, icon and text, with all three required.
 */
package cn.solmeza.tanxian.app.data.model

data class CommunityHelpBadgeBean(
    val have: Int,
    val icon: String,
    val text: String
)
