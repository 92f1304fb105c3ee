/*
 * Points screen state: the integral value as text and the chosen filter.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

data class MinePointsUiState(
    val integral: String,
    val selectedFilter: MineIntegralFilter,
)
