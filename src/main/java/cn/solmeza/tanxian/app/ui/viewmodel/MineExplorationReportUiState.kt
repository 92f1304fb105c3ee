/*
 * Immutable state for the report-list screen; the defaults describe an idle screen with no rows
 * shown.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

data class MineExplorationReportUiState(
    val items: List<@JvmSuppressWildcards Any> = emptyList(),
    val loading: Boolean = false,
    val refreshing: Boolean = false,
    val showEmpty: Boolean = false,
    val emptyMessage: String = "",
)
