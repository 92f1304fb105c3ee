/*
 * Holds an agreement's id and content, both mutable and nullable.
 */
package cn.solmeza.tanxian.app.data.model

import java.io.Serializable

data class ReportingOrgAgreementBean(
    var id: Int? = null,
    var content: String? = null,
) : Serializable
