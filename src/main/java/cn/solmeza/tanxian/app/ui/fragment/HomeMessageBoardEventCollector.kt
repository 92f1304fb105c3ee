/*
 * Applies message-board submission events to the fragment's board UI. Submitting turns loading on.
 * Failure turns it off and shows the event's message as a toast. Success turns it off, empties the
 * input and swaps the draft form for the result view, but only when a board binding exists.
 */
package cn.solmeza.tanxian.app.ui.fragment

import android.view.View
import cn.solmeza.tanxian.app.ui.viewmodel.HomeMessageBoardEvent
import kotlinx.coroutines.flow.FlowCollector

internal class HomeMessageBoardEventCollector(private val fragment: HomeFragment) : FlowCollector<HomeMessageBoardEvent> {
    override suspend fun emit(event: HomeMessageBoardEvent) {
        when (event) {
            HomeMessageBoardEvent.Submitting -> fragment.setMessageBoardLoading(true)
            HomeMessageBoardEvent.Success -> {
                val msgBinding = fragment.messageBoardBinding ?: return
                fragment.setMessageBoardLoading(false)
                msgBinding.messageInput.setText("")   //清空输入框
                msgBinding.draftLayout.visibility = View.GONE //隐藏表单
                msgBinding.resultLayout.visibility = View.VISIBLE  //显示成功
            }

            is HomeMessageBoardEvent.Failure -> {
                fragment.setMessageBoardLoading(false)
                fragment.showToast(event.message)
            }
        }
    }
}
