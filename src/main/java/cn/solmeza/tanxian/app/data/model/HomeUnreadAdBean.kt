package cn.solmeza.tanxian.app.data.model

/**
 * 发现页浮动广告：act 为点击目标，image 为广告图，close 为关闭按钮图。
 */
data class HomeUnreadAdBean(
    val act: String? = null,
    val image: String? = null,
    val close: String? = null,
)
