package cn.solmeza.tanxian.app.push

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

import javax.inject.Singleton

@Singleton
class GetuiPushEventCenter {

    /**
     * No replay, so late collectors miss earlier events; 64 buffered slots absorb bursts.
     */
    private val mutableEvents = MutableSharedFlow<GetuiPushEvent>(
        extraBufferCapacity = 64
    )
    val events: SharedFlow<GetuiPushEvent> = mutableEvents.asSharedFlow()

}
