/*
 * Outcomes of rescue actions, each carrying a display message; only RescuerCancelSuccess has no
 * default message.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

sealed interface MineRescueActionEvent {
    data class DefaultCloseSuccess(val message: String = "关闭呼救成功") : MineRescueActionEvent
    data class RescuerCancelSuccess(val message: String) : MineRescueActionEvent
    data class EvaluateSubmitted(val message: String = "评价完成！") : MineRescueActionEvent
}
