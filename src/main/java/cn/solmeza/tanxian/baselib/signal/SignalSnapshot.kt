/*
 * One signal reading; chooseSnapshot matches subscriptionId, skips UNKNOWN and LOADING levels, and
 * ranks a null dbm lowest.
 */
package cn.solmeza.tanxian.baselib.signal

import cn.solmeza.tanxian.baselib.network.connectivity.NetworkType

data class SignalSnapshot(
    val displayText: String,
    val level: SignalLevel,
    val source: SignalSource,
    val networkType: NetworkType,
    val subscriptionId: Int? = null,
    val dbm: Int? = null,
    val rawLevel: Int? = null,
    val permissionLimited: Boolean = false,
)
