/*
 * Screen state that wraps a single, non-null lucky draw info object.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

import cn.solmeza.tanxian.app.data.model.MineLuckyDrawInfoBean

data class MineLuckyDrawUiState(
    val info: MineLuckyDrawInfoBean,
)
