/*
 * Submits message-board feedback and emits Submitting, then Success or Failure, as one-shot
 * events.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

import cn.solmeza.tanxian.baselib.network.NetworkResult

internal suspend fun HomeViewModel.submitHomeMessageBoard(
    message: String,
    userId: Int
) {
    _messageBoardEventFlow.emit(HomeMessageBoardEvent.Submitting)
    // The user id is sent as the phone field.
    when (
        val result = homeRepository.remoteDataSource.submitUserFeedback(
            content = message,
            phone = userId.toString()
        )
    ) {
        is NetworkResult.Success -> {
            _messageBoardEventFlow.emit(HomeMessageBoardEvent.Success)
        }

        is NetworkResult.Failure -> {
            // A blank server message falls back to a fixed default text.
            _messageBoardEventFlow.emit(
                HomeMessageBoardEvent.Failure(result.message.ifBlank { "留言提交失败" })
            )
        }
    }
}
