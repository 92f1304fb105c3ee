/*
 * Sends an action event asking the UI to open the remote editor with this route.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

import cn.solmeza.tanxian.app.data.model.RoadBookMineRouteBean

internal suspend fun RoadBookMineRouteViewModel.runEditRouteRemote(route: RoadBookMineRouteBean) {
    actionEventChannel.send(RoadBookMineRouteActionEvent.OpenRemoteEditor(route))
}
