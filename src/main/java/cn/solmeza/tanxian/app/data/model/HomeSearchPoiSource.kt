/*
 * Marks which of three search sources a selected point came from.
 */
package cn.solmeza.tanxian.app.data.model

enum class HomeSearchPoiSource {
    PARK,
    AMAP,
    ADVENTURE
}
