package cn.solmeza.tanxian.baselib.network.connectivity

/**
 * 网络状态快照。
 *
 * 字段说明：
 * - [available]：当前是否存在可用网络连接；
 * - [type]：当前传输链路类型；
 * - [metered]：当前链路是否为计费网络；
 * - [validated]：系统是否已确认该连接可访问互联网。
 */
data class NetworkSnapshot(
    val available: Boolean,
    val type: NetworkType,
    val metered: Boolean,
    val validated: Boolean
)
