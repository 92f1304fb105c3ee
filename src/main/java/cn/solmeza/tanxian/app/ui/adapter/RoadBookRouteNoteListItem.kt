/*
 * Pairs a route note with the address text its row displays.
 */
package cn.solmeza.tanxian.app.ui.adapter

import cn.solmeza.tanxian.app.data.model.RoadBookRouteNoteBean

data class RoadBookRouteNoteListItem(
    val note: RoadBookRouteNoteBean,
    val address: String
)
