package cn.solmeza.tanxian.app.ui.viewmodel

/**
 * hasLoaded turns true after the first load ends, whether it succeeded or failed.
 */
data class MessageUiState(
    val items: List<Any>,
    val hasLoaded: Boolean
)
