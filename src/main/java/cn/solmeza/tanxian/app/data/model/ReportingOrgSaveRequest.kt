/*
 * Lists the institution fields to submit; every field is non-null and has no default.
 */
package cn.solmeza.tanxian.app.data.model

data class ReportingOrgSaveRequest(
    val cate: Int,
    val code: String,
    val institutionName: String,
    val creditCode: String,
    val address: String,
    val business: String,
    val declaration: String,
    val institutionImg: String,
    val pledgeId: Int
)
