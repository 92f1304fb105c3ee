package cn.solmeza.tanxian.app.ui.viewmodel

/**
 * Empty until a load succeeds; a failed load keeps the previous items.
 */
data class MineAboutUiState(
    val items: List<MineAboutItem>
)
