/*
 * An exploration record ready for display: metrics become ordered label and value rows, and images
 * become a flat list.
 */
package cn.solmeza.tanxian.app.data.model

/**
 * 探险档案详情展示模型：文本均已去空白，dateRange/areaName 为拼好的展示文本。
 */
data class MineExplorationDetail(
    val id: Long,
    val userId: Long,
    val category: String,
    val startDate: String,
    val endDate: String,
    val dateRange: String,
    val areaName: String,
    val content: String,
    val title: String,
    val levelIcon: String,
    val metrics: List<MineExplorationDetailMetric>,
    val images: List<String>,
)

/**
 * One metric row, shown as its label and its value.
 */
data class MineExplorationDetailMetric(
    val label: String,
    val value: String,
)
