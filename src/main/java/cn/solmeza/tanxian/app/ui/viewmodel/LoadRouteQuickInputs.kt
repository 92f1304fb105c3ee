/*
 * Loads quick-input phrases from the server into notesState. A failure leaves the previous value
 * unchanged.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

import cn.solmeza.tanxian.baselib.network.NetworkResult

internal suspend fun RoadBookUnpublishedRouteEditViewModel.loadRouteQuickInputs() {
    when (val result = repository.remoteDataSource.getRouteQuickInputs()) {
        is NetworkResult.Success -> {
            // A null list becomes empty. For example, [" a ", "  "] becomes ["a"].
            notesState.value =
                result.data
                    .orEmpty()
                    .map { it.trim() }
                    .filter { it.isNotEmpty() }
        }
        is NetworkResult.Failure -> Unit
    }
}
