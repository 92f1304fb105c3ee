package cn.solmeza.tanxian.app.data.model

/**
 * reply_switch defaults to an empty string, so a no-arg instance can be built.
 */
data class CommunityPublishSwitchBean(
    var reply_switch: String = ""
)
