/*
 * One label and value pair, shown as a single row.
 */
package cn.solmeza.tanxian.app.data.model

data class MineAboutItemBean(
    val label: String,
    val value: String
)
