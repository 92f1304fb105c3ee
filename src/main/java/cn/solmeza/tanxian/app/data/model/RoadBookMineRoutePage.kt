/*
 * One loaded page of routes with notice, paging flag and warning; page has no default.
 */
package cn.solmeza.tanxian.app.data.model

data class RoadBookMineRoutePage(
    val noticeText: String = "",
    val items: List<RoadBookMineRouteBean> = emptyList(),
    val hasMore: Boolean = false,
    val page: Int,
    val warningMessage: String = ""
)
