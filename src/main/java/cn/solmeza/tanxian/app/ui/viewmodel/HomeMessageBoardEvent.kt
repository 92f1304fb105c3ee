package cn.solmeza.tanxian.app.ui.viewmodel

/**
 * 首页留言板 ViewModel 事件。
 */
internal sealed interface HomeMessageBoardEvent {
    /** 留言板留言提交中。 */
    data object Submitting : HomeMessageBoardEvent

    /** 留言板留言提交成功。 */
    data object Success : HomeMessageBoardEvent

    /** 留言板留言提交失败。 */
    data class Failure(val message: String) : HomeMessageBoardEvent
}
