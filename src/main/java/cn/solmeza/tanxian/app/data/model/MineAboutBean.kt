/*
 * Content for the about page: a name, a logo and ordered label-value rows.
 */
package cn.solmeza.tanxian.app.data.model

data class MineAboutBean(
    val name: String,
    val logo: String,
    val items: List<MineAboutItemBean>
)
