/*
 * Singleton hub for push events: producers emit into the internal mutable flow, and collectors
 * read the events view. Without replay, only active collectors receive events, and 64 extra buffer
 * slots absorb bursts.
 */
package cn.solmeza.tanxian.app.push

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GetuiPushEventCenter @Inject constructor() {

    internal val mutableEvents = MutableSharedFlow<GetuiPushEvent>(
        extraBufferCapacity = 64
    )
    val events: SharedFlow<GetuiPushEvent> = mutableEvents.asSharedFlow()

}
