/*
 * Pairs an operation record type code with the records listed for it.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

import cn.solmeza.tanxian.app.data.model.OperationRecordsItemBean

data class OperationRecordsUiState(
    val type: Int,
    val records: List<OperationRecordsItemBean>
)
