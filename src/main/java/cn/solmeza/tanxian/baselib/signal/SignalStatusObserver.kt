/*
 * Exposes signal snapshots as a Flow plus an on-demand current value.
 */
package cn.solmeza.tanxian.baselib.signal

import kotlinx.coroutines.flow.Flow

interface SignalStatusObserver {
    val signalFlow: Flow<SignalSnapshot>

    fun getCurrentSnapshot(): SignalSnapshot
}
