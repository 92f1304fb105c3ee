/*
 * Pairs an optional numeric id with an optional title, both null by default.
 */
package cn.solmeza.tanxian.app.data.model

data class SosInitialBean(
    var id: Int? = null,
    var title: String? = null
)
