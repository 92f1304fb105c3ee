/*
 * Holds one agreement entry, which ReportingPersonInfoViewBean carries in a list.
 */
package cn.solmeza.tanxian.app.data.model

import java.io.Serializable

/**
 * status is Any?, so Gson keeps whatever JSON type arrives.
 */
data class ReportingPersonAgreementItemBean(
    var type: String?,
    var title: String?,
    var content: String?,
    var status: Any?,
    var time: String?
) : Serializable
