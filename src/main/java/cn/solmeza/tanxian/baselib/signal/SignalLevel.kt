package cn.solmeza.tanxian.baselib.signal

/**
 * 信号强度等级，由弱到强；UNKNOWN 与 LOADING 表示尚无读数。
 */
enum class SignalLevel {
    UNKNOWN,
    LOADING,
    NONE,
    POOR,
    FAIR,
    GOOD,
    EXCELLENT,
}
