package cn.solmeza.tanxian.app.data.model

/**
 * 首页 AI 客服入口状态。
 */
data class HomeAiCustomerServiceUiState(
    val visible: Boolean = false,
    val url: String = "",
    val avatarUrl: String = ""
)
