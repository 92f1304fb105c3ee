package cn.solmeza.tanxian.app.data.model

import java.io.Serializable

/**
 * 二维码状态
 */
data class ReportingCheckQrcodeBean(
    var data: ReportingCheckQrcodeDataBean? = null,
    var code: String? = null,
    var executionTime: Long? = null,
) : Serializable
