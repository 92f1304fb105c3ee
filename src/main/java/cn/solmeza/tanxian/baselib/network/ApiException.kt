/*
 * Runtime exception holding the message of an unsuccessful API response.
 */
package cn.solmeza.tanxian.baselib.network

class ApiException(override val message: String) : RuntimeException(message)
