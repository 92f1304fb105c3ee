package cn.solmeza.tanxian.baselib.ui.list

/**
 * Page loading request.
 *
 * @property page The page index for current request.
 * @property pageSize The count of items per page.
 * @property trigger The reason why this request triggered.
 */
data class PageRequest(
    val page: Int,
    val pageSize: Int,
    val trigger: PageLoadTrigger,
)
