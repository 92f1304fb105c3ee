/*
 * Gson maps each snake_case JSON key onto its optional SplashConfigFieldBean field through
 * SerializedName.
 */
package cn.solmeza.tanxian.app.data.model

import com.google.gson.annotations.SerializedName

data class WelcomeConfigBean(
    @SerializedName("image_url")
    var imageUrl: SplashConfigFieldBean? = null,
    @SerializedName("image_link")
    var imageLink: SplashConfigFieldBean? = null,
    @SerializedName("show_seconds")
    var showSeconds: SplashConfigFieldBean? = null,
    @SerializedName("can_ignore")
    var canIgnore: SplashConfigFieldBean? = null
) {
    /**
     * True only when all four fields are null, for example when none of the keys was set; any one
     * present field makes it false.
     */
    fun isEmpty() = imageUrl == null && imageLink == null && showSeconds == null && canIgnore == null
}
