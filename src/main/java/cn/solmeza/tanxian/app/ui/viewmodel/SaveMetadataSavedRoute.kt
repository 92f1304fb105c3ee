/*
 * Writes edited metadata into the local route by passing a RouteBeanUpdateFunction, built from the
 * caller's two flags and the new values, to loadRoute on the IO dispatcher.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

import cn.solmeza.tanxian.app.data.model.RoadBookLocalRouteBean
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.RouteBeanUpdateFunction

/** 把路书信息写回本地路书，只有确实写入时才返回更新后的路书。 */
internal suspend fun RoadBookUnpublishedRouteEditViewModel.saveMetadataSavedRoute(
    currentState: RoadBookUnpublishedRouteEditUiState,
    onlyFailedBecauseUploading: Ref.BooleanRef,
    saveSucceeded: Ref.BooleanRef,
    title: String,
    motionType: Int,
    note: String,
    motionTypeName: String
): RoadBookLocalRouteBean? {
    return withContext(Dispatchers.IO) {
        // Exceptions become null, and a route is returned only when saveSucceeded is set after the
        // load. The caller can then read onlyFailedBecauseUploading to pick its message.
        runCatching {
            localStore.loadRoute(
                currentState.localMainId,
                RouteBeanUpdateFunction(
                    onlyFailedBecauseUploading,
                    saveSucceeded,
                    title,
                    motionType,
                    note,
                    motionTypeName
                )
            )
        }.getOrNull()?.takeIf { saveSucceeded.element }
    }
}
