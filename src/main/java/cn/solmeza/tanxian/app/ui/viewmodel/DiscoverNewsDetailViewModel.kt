/*
 * Loads one news detail by id through DiscoverNewsRepository, sets the page state through
 * BaseViewModel and sends a DiscoverNewsDetailEvent on pageEvents. Any outcome other than a
 * non-null detail is reported in two ways: a message passed to showError and a LoadFailed event.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

import androidx.lifecycle.viewModelScope
import cn.solmeza.tanxian.app.data.repository.DiscoverNewsRepository
import cn.solmeza.tanxian.baselib.network.NetworkResult
import cn.solmeza.tanxian.baselib.vm.BaseViewModel
import cn.solmeza.tanxian.baselib.vm.event.SingleEventChannel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class DiscoverNewsDetailViewModel @Inject constructor(
    private val repository: DiscoverNewsRepository
) : BaseViewModel() {

    private val eventChannel = SingleEventChannel<DiscoverNewsDetailEvent>()
    val pageEvents = eventChannel.flow

    fun loadDetail(newsId: Int) {
        // An id of zero or less fails without a repository call. showError runs at once, and the
        // event is sent from a coroutine launched just before the return.
        if (newsId <= 0) {
            val message = "资讯详情不存在"
            showError(message)
            viewModelScope.launch {
                eventChannel.send(DiscoverNewsDetailEvent.LoadFailed(message))
            }
            return
        }

        viewModelScope.launch {
            when (val result = repository.fetchNewsDetail(newsId)) {
                is NetworkResult.Success -> {
                    val detail = result.data
                    // A success with null data is handled as an error, not shown as content.
                    if (detail == null) {
                        val message = "资讯详情为空"
                        showError(message)
                        eventChannel.send(DiscoverNewsDetailEvent.LoadFailed(message))
                    } else {
                        showContent()
                        eventChannel.send(DiscoverNewsDetailEvent.DetailLoaded(detail))
                    }
                }

                is NetworkResult.Failure -> {
                    // The same text, with its fallback applied, goes to both showError and the
                    // event.
                    val message = result.message.ifBlank { "资讯详情加载失败" }
                    showError(message)
                    eventChannel.send(DiscoverNewsDetailEvent.LoadFailed(message))
                }
            }
        }
    }
}
