package cn.solmeza.tanxian.app.data.datasource.remote

import cn.solmeza.tanxian.baselib.network.NetworkResult

/**
 * The same success with its data replaced; code and message are kept.
 */
internal fun <T> NetworkResult.Success<*>.withData(data: T?): NetworkResult.Success<T> =
    NetworkResult.Success(data = data, code = code, message = message)
