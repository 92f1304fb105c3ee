/*
 * Holds the reply_switch string from JSON, defaulting to empty.
 */
package cn.solmeza.tanxian.app.data.model

import com.google.gson.annotations.SerializedName

data class CommunityPublishSwitchBean(
    @SerializedName("reply_switch")
    var replySwitch: String = ""
)
