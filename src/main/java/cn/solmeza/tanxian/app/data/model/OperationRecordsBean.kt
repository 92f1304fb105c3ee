/*
 * Wraps a list of record items together with a code and an execution time.
 */
package cn.solmeza.tanxian.app.data.model

import java.io.Serializable

data class OperationRecordsBean(
    var list: List<OperationRecordsItemBean>? = null,
    private var code: String? = null,
    private var executionTime: Long? = null
) : Serializable
