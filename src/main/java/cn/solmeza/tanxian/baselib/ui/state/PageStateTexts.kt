package cn.solmeza.tanxian.baselib.ui.state

/**
 * 页面状态文本
 */
data class PageStateTexts(
    val loading: CharSequence = "加载中",
    val empty: CharSequence = "暂无内容",
    val error: CharSequence = "加载失败"
)
