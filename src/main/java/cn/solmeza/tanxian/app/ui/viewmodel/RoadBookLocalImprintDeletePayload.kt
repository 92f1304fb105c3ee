/*
 * Carries the updated points JSON with the media paths it dropped.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

data class RoadBookLocalImprintDeletePayload(
    val pointsJson: String,
    val removedMediaPaths: Set<String>,
)
