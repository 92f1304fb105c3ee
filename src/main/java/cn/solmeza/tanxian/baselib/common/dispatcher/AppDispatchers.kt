/*
 * Exposes the main, IO and default coroutine dispatchers through one singleton, so code refers to
 * them in one place.
 */
package cn.solmeza.tanxian.baselib.common.dispatcher

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

object AppDispatchers {
    val mainDispatcher: MainCoroutineDispatcher = Dispatchers.Main
    val ioDispatcher = Dispatchers.IO
    val defaultDispatcher = Dispatchers.Default
}
