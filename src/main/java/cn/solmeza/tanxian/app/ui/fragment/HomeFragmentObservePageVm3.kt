package cn.solmeza.tanxian.app.ui.fragment

import cn.solmeza.tanxian.app.ui.viewmodel.MessageBoardEvent

internal suspend fun HomeFragment.observePageVm3() {
    // Suspends for as long as collection runs; a successful submit clears the input bar.
    viewModel.messageBoardEventFlow.collect { event ->
        when (event) {
            is MessageBoardEvent.ShowToast -> toast(event.message)
            is MessageBoardEvent.PostSubmitSuccess -> binding.contentInputBar.clear()
        }
    }
}
