/*
 * Pairs a raw rescuer audit status with the destination derived from it.
 */
package cn.solmeza.tanxian.app.data.model

data class HomeRescuerEntryDecision(
    val auditStatus: Int,
    val destination: HomeRescuerEntryDestination,
)
