/*
 * Looks up a local route bean by its document id in the local route store.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

import cn.solmeza.tanxian.app.data.model.RoadBookLocalRouteBean

private suspend fun RoadBookMineRouteViewModel.loadSyncedLocalRoute(
    documentId: String
): RoadBookLocalRouteBean? {
    return localRouteStore.getRoute(documentId)
}
