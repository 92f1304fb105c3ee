/*
 * Pairs an upload content type with the object extension chosen for it.
 */
package cn.solmeza.tanxian.app.feature.roadbook

internal data class RoadBookMediaUploadSpec(
    val contentType: String,
    val objectExtension: String
)
