/*
 * Pairs a parsed route point with the notes built from it.
 */
package cn.solmeza.tanxian.app.data.model

data class RoadBookLocalRouteUploadPoint(
    val point: RoadBookLocalRoutePointBean,
    val notes: List<RoadBookLocalRouteNoteBean>
)
