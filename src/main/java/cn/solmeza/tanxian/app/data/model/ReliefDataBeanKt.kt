@file:JvmName("ReliefDataBeanKt")

package cn.solmeza.tanxian.app.data.model

// Deserialized data may hold nulls despite the declared types; replace them with empty values.
fun ReliefDataBean.sanitize(): ReliefDataBean {
    val cates = (this.cates ?: emptyList()).map { ReliefDataBean.CatesBean(id = it.id ?: "", title = it.title ?: "") }
    val opens = (this.opens ?: emptyList()).map { ReliefDataBean.OpensBean(id = it.id ?: "", title = it.title ?: "") }
    val reports = (this.reports ?: emptyList()).map { ReliefDataBean.ReportsBean(id = it.id ?: "", title = it.title ?: "") }
    // Always returns a new instance: null lists become empty and every item is rebuilt.
    return ReliefDataBean(cates = cates, opens = opens, reports = reports)
}
