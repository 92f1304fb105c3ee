/*
 * Loads one page of the user's routes and shows the loading indicator only when the trigger is
 * INITIAL.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

import cn.solmeza.tanxian.baselib.ui.list.PageLoadTrigger
import cn.solmeza.tanxian.baselib.ui.list.PageRequest

internal suspend fun RoadBookMineRouteViewModel.requestMineRoutePageWithLoading(
    request: PageRequest,
    userId: Int
) {
    val shouldShowLoading = request.trigger == PageLoadTrigger.INITIAL
    if (shouldShowLoading) {
        showLoading()
    }
    try {
        requestMineRoutePageInternal(
            userId = userId,
            request = request
        )
    } finally {
        // Hiding checks the same flag as showing, so each show is paired with a hide even when the
        // request throws.
        if (shouldShowLoading) {
            hideLoading()
        }
    }
}
