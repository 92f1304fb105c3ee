/*
 * Gson model of a push payload JSON. Its accessors normalize the stored fields: null becomes empty
 * and whitespace is trimmed, so callers test for blank values rather than null.
 */
package cn.solmeza.tanxian.app.push

import com.google.gson.annotations.SerializedName

data class GetuiPushPayloadBean(
    @SerializedName("title") private val title: String? = "",
    @SerializedName("body") private val body: String? = "",
    @SerializedName("icon") private val icon: String? = "",
    @SerializedName("type") private val type: String? = "",
    @SerializedName("page") private val page: String? = "",
    @SerializedName("url") private val url: String? = "",
    @SerializedName("ext") private val ext: String? = ""
) {

    /**
     * The type is also lowercased, so " Page " and "page" both give "page".
     */
    fun getType(): String = type.orEmpty().trim().lowercase()

    fun getPage(): String = page.orEmpty().trim()

    fun getUrl(): String = url.orEmpty().trim()

    /**
     * A title that is null, empty or only spaces falls back to defaultValue.
     */
    fun titleOrDefault(defaultValue: String): String {
        return title.orEmpty().trim().ifBlank { defaultValue }
    }

    fun bodyOrDefault(defaultValue: String): String {
        return body.orEmpty().trim().ifBlank { defaultValue }
    }
}
