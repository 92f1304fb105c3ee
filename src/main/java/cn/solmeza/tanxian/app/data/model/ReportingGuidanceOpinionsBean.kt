package cn.solmeza.tanxian.app.data.model

import java.io.Serializable

/**
 * 指导意见
 */
data class ReportingGuidanceOpinionsBean(
    var id: Int? = null,
    var type: Int? = null,
    var title: String? = null,
    var content: String? = null,
) : Serializable
