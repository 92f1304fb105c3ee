/*
 * Holds one rescuer's detail fields in mutable form; only images may be null.
 */
package cn.solmeza.tanxian.app.data.model

data class HomeMapRescuerDetailBean(
    var id: Int,
    var uid: Int,
    var title: String,
    var logo: String,
    var mark: String,
    var images: List<String>?,
    var address: String,
    var type: Int
)
