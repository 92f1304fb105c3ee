/*
 * Pairs an integer id with its display text.
 */
package cn.solmeza.tanxian.app.data.model

data class HomeAdventureProjectItem(
    val id: Int,
    val text: String
)
