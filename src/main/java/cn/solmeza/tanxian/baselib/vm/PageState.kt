/*
 * Content and Loading are single objects; Empty and Error compare by message.
 */
package cn.solmeza.tanxian.baselib.vm

/**
 * 页面状态；Empty/Error 的 message 为空时页面显示默认文案。
 */
sealed class PageState {
    object Content : PageState()

    object Loading : PageState()

    data class Empty(val message: CharSequence?) : PageState()

    data class Error(val message: CharSequence?) : PageState()
}
