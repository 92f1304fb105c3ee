/*
 * One loaded page, holding its items, its page number and whether more pages follow.
 */
package cn.solmeza.tanxian.baselib.ui.list

data class PagePayload<T>(
    val items: List<T>,
    val hasMore: Boolean,
    val page: Int,
)
