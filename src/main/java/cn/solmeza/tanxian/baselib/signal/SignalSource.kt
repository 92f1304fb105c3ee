/*
 * Plain enum of four sources, NONE first; no fields or methods.
 */
package cn.solmeza.tanxian.baselib.signal

/**
 * 信号读数的来源。
 */
enum class SignalSource {
    NONE,
    WIFI,
    CELLULAR,
    CONNECTIVITY,
}
