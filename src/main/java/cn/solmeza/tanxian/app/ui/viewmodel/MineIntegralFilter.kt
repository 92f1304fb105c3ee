package cn.solmeza.tanxian.app.ui.viewmodel

/**
 * Tabs of the points list; action is the `pm` value sent with the list request (-1 lists all).
 */
enum class MineIntegralFilter(val label: String, val action: Int) {
    ALL("全部", -1),
    INCOME("收入", 1),
    EXPENSE("支出", 0),
}
