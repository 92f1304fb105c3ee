/*
 * Bundles the server's upload result with the cover URL and points JSON that were sent.
 */
package cn.solmeza.tanxian.app.feature.roadbook

import cn.solmeza.tanxian.app.data.model.RoadBookRouteUploadResult

data class RoadBookLocalRouteUploadReceipt(
    val uploadResult: RoadBookRouteUploadResult,
    val coverUrl: String,
    val pointsJson: String
)
