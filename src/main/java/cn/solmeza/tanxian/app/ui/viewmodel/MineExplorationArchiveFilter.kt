package cn.solmeza.tanxian.app.ui.viewmodel

data class MineExplorationArchiveFilter(
    val time: String = "",
    val keyword: String = "",
) {
    /**
     * Empty companion lets companion extension functions be declared on this type.
     */
    companion object
}
