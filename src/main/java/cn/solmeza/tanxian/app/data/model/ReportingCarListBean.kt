/*
 * Pairs a mutable list of car records with a count; both nullable.
 */
package cn.solmeza.tanxian.app.data.model

import java.io.Serializable

data class ReportingCarListBean (
    var list: MutableList<ReportingCarItemBean>?=null,
    var count:Int?=null
) : Serializable
