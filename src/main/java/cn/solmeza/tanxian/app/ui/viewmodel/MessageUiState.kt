/*
 * Holds the message category list and whether a load attempt has finished, including a failed one.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

import cn.solmeza.tanxian.app.data.model.OfficeMessageCategoryBean

data class MessageUiState(
    val items: List<OfficeMessageCategoryBean>,
    val hasLoaded: Boolean
)
