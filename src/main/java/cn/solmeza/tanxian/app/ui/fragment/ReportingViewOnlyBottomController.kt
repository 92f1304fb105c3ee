/*
 * Declares one callback for the action at the bottom of a view-only page.
 */
package cn.solmeza.tanxian.app.ui.fragment

/**
 * 查看页底部操作回调接口。
 */
interface ReportingViewOnlyBottomController {
    fun onBottomAction()
}
