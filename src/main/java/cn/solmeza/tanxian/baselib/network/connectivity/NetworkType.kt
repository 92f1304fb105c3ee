/*
 * Plain enum of six link kinds; no fields or methods.
 */
package cn.solmeza.tanxian.baselib.network.connectivity

/**
 * 当前传输链路类型。
 */
enum class NetworkType {
    NONE,
    WIFI,
    CELLULAR,
    ETHERNET,
    BLUETOOTH,
    UNKNOWN,
}
