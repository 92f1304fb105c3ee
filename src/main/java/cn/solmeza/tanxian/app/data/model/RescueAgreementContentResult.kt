package cn.solmeza.tanxian.app.data.model

/**
 * 救援协议数据层解析结果。
 */
data class RescueAgreementContentResult(
    val dateText: String,
    val content: String,
    val subtitle: String?,
)
