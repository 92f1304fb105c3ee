/*
 * Returns false when the in-memory route has no cloud id. Returns true when it has no local id or
 * no stored copy. Otherwise it replaces the route with the stored copy and returns whether that
 * copy lacks a cloud id.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

private suspend fun RoadBookMineRouteViewModel.publishExistingUnpublishedRouteCheck(): Boolean {
    if (localRoute?.cloudRouteId?.trim().orEmpty().isBlank()) {
        return false
    }
    val currentLocalRouteId = localRoute?.id?.trim().orEmpty()
    return when (currentLocalRouteId) {
        "" -> true
        else -> {
            val storedRoute = localRouteStore.getRoute(currentLocalRouteId) ?: return true
            localRoute = storedRoute
            localRoute?.cloudRouteId?.trim().orEmpty().isBlank()
        }
    }
}
