/*
 * Three triggers, INITIAL first; plain enum with no extra members.
 */
package cn.solmeza.tanxian.baselib.ui.list

/**
 * 分页加载的触发原因。
 */
enum class PageLoadTrigger {
    INITIAL,
    REFRESH,
    LOAD_MORE,
}
