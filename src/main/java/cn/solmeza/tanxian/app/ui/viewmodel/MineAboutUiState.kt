/*
 * Immutable list of about-page items; the view model starts it empty.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

import cn.solmeza.tanxian.app.data.model.MineAboutItemBean

data class MineAboutUiState(
    val items: List<MineAboutItemBean>
)
