/*
 * Collects message board events until cancelled: a failure shows a toast, success clears the
 * input, and submitting does nothing.
 */
package cn.solmeza.tanxian.app.ui.fragment

import cn.solmeza.tanxian.app.ui.viewmodel.HomeMessageBoardEvent

internal suspend fun HomeFragment.observeMessageBoardEvents() {
    viewModel.messageBoardEventFlow.collect { event ->
        when (event) {
            is HomeMessageBoardEvent.Failure -> showToast(event.message)
            // A null binding skips the clearing instead of throwing.
            HomeMessageBoardEvent.Success -> messageBoardBinding?.messageInput?.setText("")
            HomeMessageBoardEvent.Submitting -> Unit
        }
    }
}
