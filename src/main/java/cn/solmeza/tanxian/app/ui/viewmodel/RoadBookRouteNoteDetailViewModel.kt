/*
 * Loads one route note's detail through the repository and reports the outcome as single events on
 * pageEvents. A blank note id fails locally with a fixed message, without calling the repository.
 * A success with null data sends no event, so a collector gets nothing for that call.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

import androidx.lifecycle.viewModelScope
import cn.solmeza.tanxian.app.data.repository.RoadBookRepository
import cn.solmeza.tanxian.baselib.network.NetworkResult
import cn.solmeza.tanxian.baselib.vm.BaseViewModel
import cn.solmeza.tanxian.baselib.vm.event.SingleEventChannel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

@HiltViewModel
class RoadBookRouteNoteDetailViewModel @Inject constructor(
    private val repository: RoadBookRepository
) : BaseViewModel() {

    private val eventChannel = SingleEventChannel<RoadBookRouteNoteDetailEvent>()
    val pageEvents: Flow<RoadBookRouteNoteDetailEvent> = eventChannel.flow

    fun loadNoteDetail(latitude: Double, longitude: Double, noteId: String) {
        viewModelScope.launch {
            val result = if (noteId.isBlank()) {
                NetworkResult.Failure(message = "印记数据异常")
            } else {
                repository.fetchNoteDetail(noteId, latitude, longitude)
            }
            when (result) {
                is NetworkResult.Success -> {
                    result.data?.let {
                        // The note id is passed along as requestId, letting a collector tell which
                        // request this detail belongs to.
                        eventChannel.send(RoadBookRouteNoteDetailEvent.Loaded(noteId, it))
                    }
                }

                is NetworkResult.Failure -> {
                    eventChannel.send(
                        RoadBookRouteNoteDetailEvent.Failed(result.message.ifBlank { "印记详情加载失败" })
                    )
                }
            }
        }
    }
}
