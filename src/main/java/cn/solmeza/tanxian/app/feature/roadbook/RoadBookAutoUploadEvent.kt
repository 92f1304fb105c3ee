/*
 * Reports an owner's route upload: its local state and whether it is terminal.
 */
package cn.solmeza.tanxian.app.feature.roadbook

data class RoadBookAutoUploadEvent(
    val ownerUid: Int,
    val mainId: String,
    val localUploadState: Int,
    val terminal: Boolean,
)
