/*
 * Optional id plus five private nullable strings, seen outside only through the generated equals,
 * hashCode and toString.
 */
package cn.solmeza.tanxian.app.data.model

data class SosInfoBean(
    var id: Int? = null,
    private var lng: String? = null,
    private var lat: String? = null,
    private var egy: String? = null,
    private var eau: String? = null,
    private var ct: String? = null
)
