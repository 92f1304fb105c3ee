/*
 * Archive list filter criteria held as plain strings, all empty by default.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

data class MineExplorationArchiveFilter(
    val time: String = "",
    val keyword: String = "",
    val archiveType: String = "",
    val sortField: String = "",
    val sortOrder: String = "",
) {
    /**
     * The empty companion lets extension members be declared on the type.
     */
    companion object
}
