package cn.solmeza.tanxian.app.data.model

data class WelcomeConfigBean(
    var image_url: SplashConfigFieldBean? = null,
    var image_link: SplashConfigFieldBean? = null,
    var show_seconds: SplashConfigFieldBean? = null,
    var can_ignore: SplashConfigFieldBean? = null
) {
    /**
     * True only if all four fields are null; one set field makes it non-empty.
     */
    fun isEmpty() = image_url == null && image_link == null && show_seconds == null && can_ignore == null
}
