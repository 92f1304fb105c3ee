/*
 * Base ViewModel that exposes three read-only streams: one-shot messages, a loading flag, and a
 * page state that starts as Content. Subclasses drive them through the show, hide and send
 * methods, and the UI collects the flows.
 */
package cn.solmeza.tanxian.baselib.vm

import androidx.lifecycle.ViewModel
import cn.solmeza.tanxian.baselib.vm.event.SingleEventChannel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * 所有ViewModel的基类
 */
open class BaseViewModel : ViewModel() {

    // 事件通道（单次事件）
    private val eventChannel = SingleEventChannel<CharSequence>()
    /**
     * Each message goes to one collector only. An unread message is replaced by a newer send.
     */
    val events = eventChannel.flow

    // 加载状态
    private val loadingState = MutableStateFlow(false)
    /**
     * Kept apart from pageState, so loading can show over any page state.
     */
    val loadingStateFlow: StateFlow<Boolean> = loadingState.asStateFlow()

    // 页面状态
    private val pageState = MutableStateFlow<PageState>(PageState.Content)
    val pageStateFlow: StateFlow<PageState> = pageState.asStateFlow()

    fun showLoading() {
        loadingState.value = true
    }

    fun hideLoading() {
        loadingState.value = false
    }

    fun sendEvent(message: CharSequence) {
        eventChannel.send(message)
    }

    fun showContent() {
        pageState.value = PageState.Content
    }

    fun showEmpty(message: CharSequence?) {
        pageState.value = PageState.Empty(message)
    }

    fun showError(message: CharSequence?) {
        pageState.value = PageState.Error(message)
    }
}
