/*
 * Asks the repository whether an uploaded route has points. A success maps to whether its data is
 * true, and a failure maps to whether its message is blank.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

import cn.solmeza.tanxian.baselib.network.NetworkResult

private suspend fun RoadBookMineRouteViewModel.verifyUploadedRoutePointsQuietly() {
    when (val result = repository.verifyUploadedRouteHasPoints("")) {
        is NetworkResult.Success -> result.data == true
        is NetworkResult.Failure -> result.message.isBlank()
    }
}
