/*
 * Immutable display state for a route detail screen. Every field defaults to an empty string, zero
 * or an empty list, and the note and point lists hold the data-model beans directly. Changes are
 * made by copying, as withNoteAddresses shows.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

data class RoadBookRouteDetailUiState(
    val routeId: String = "",
    val title: String = "",
    val cover: String = "",
    val nickname: String = "",
    val avatar: String = "",
    val levelIcon: String = "",
    val riderLevel: Int = 0,
    val cate: Int = 0,
    val cateText: String = "",
    val routeTime: String = "",
    val startLat: Double = 0.0,
    val startLng: Double = 0.0,
    val startArea: String = "",
    val startAddress: String = "",
    val endLat: Double = 0.0,
    val endLng: Double = 0.0,
    val endArea: String = "",
    val endAddress: String = "",
    val duration: String = "",
    val mileage: String = "",
    val altitude: String = "",
    val rise: String = "",
    val summary: String = "",
    val likes: Int = 0,
    val collect: Int = 0,
    val reply: Int = 0,
    val createTime: String = "",
    val createTimeRaw: String = "",
    val notes: List<cn.solmeza.tanxian.app.data.model.RoadBookRouteNoteBean> = emptyList(),
    val noteAddresses: List<String?> = emptyList(),
    val points: List<cn.solmeza.tanxian.app.data.model.RoadBookRoutePointBean> = emptyList(),
) {
    /**
     * Returns a copy in which only noteAddresses is replaced, so the route, notes and points stay
     * as they were.
     */
    fun withNoteAddresses(addresses: List<String?>): RoadBookRouteDetailUiState {
        return copy(noteAddresses = addresses)
    }
}
