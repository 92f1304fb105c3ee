/*
 * Three location source values: none, cached and live.
 */
package cn.solmeza.tanxian.app.data.model

enum class HomeLocationSource {
    NONE,
    CACHED,
    LIVE
}
