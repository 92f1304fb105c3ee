/*
 * Holds at most one pending event, and a new send replaces an unread one. Each event reaches only
 * one collector.
 */
package cn.solmeza.tanxian.baselib.vm.event

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * 单次事件通道
 * 使用BufferOverflow.DROP_OLDEST确保只保留最新的一个事件
 */
class SingleEventChannel<T> {

    private val channel = Channel<T>(
        capacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    val flow: Flow<T> = channel.receiveAsFlow()

    fun send(event: T) {
        // With DROP_OLDEST, trySend does not fail on a full buffer; it evicts the pending event.
        channel.trySend(event)
    }
}
