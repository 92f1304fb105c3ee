/*
 * Wraps a single non-null customer service configuration, so this state cannot be built until a
 * config is available.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

import cn.solmeza.tanxian.app.data.model.CustomerServiceConfigBean

data class MineContactCustomerUiState(
    val config: CustomerServiceConfigBean
)
