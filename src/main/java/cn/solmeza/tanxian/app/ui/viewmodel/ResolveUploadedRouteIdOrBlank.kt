/*
 * Looks up the local route for the state's localMainId on the IO dispatcher and returns its
 * routeId, or an empty string when absent.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** 读取本地路书里的云端 routeId，没有就返回空字符串。 */
private suspend fun RoadBookUnpublishedRouteEditViewModel.resolveUploadedRouteIdOrBlank(): String {
    val state = _uiState.value
    return withContext(Dispatchers.IO) {
        localStore.getRoute(state.localMainId)?.routeId.orEmpty()
    }
}
