/*
 * Sends an action event asking the UI to open the local editor for the route's localMainId.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

import cn.solmeza.tanxian.app.data.model.RoadBookMineRouteBean

internal suspend fun RoadBookMineRouteViewModel.runEditRouteLocal(route: RoadBookMineRouteBean) {
    actionEventChannel.send(RoadBookMineRouteActionEvent.OpenLocalEditor(route.localMainId))
}
