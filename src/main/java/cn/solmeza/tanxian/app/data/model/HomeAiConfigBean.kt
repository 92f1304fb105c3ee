/*
 * Gson maps the ai_url, is_show and ai_avatar keys to nullable fields defaulting to null.
 */
package cn.solmeza.tanxian.app.data.model

import com.google.gson.annotations.SerializedName

data class HomeAiConfigBean(
    @SerializedName("ai_url") val aiUrl: String? = null,
    @SerializedName("is_show") val isShow: Int? = null,
    @SerializedName("ai_avatar") val aiAvatar: String? = null
)
