/*
 * Captures a cover path, then saves the route with the given title. If either step throws, loading
 * is turned off, or saveInProgress is cleared, and a save-failed toast is shown.
 */
package cn.solmeza.tanxian.app.ui.activity

import cn.solmeza.tanxian.app.R

/**
 * 保存路书
 */
internal suspend fun RoadBookRecordActivity.saveRouteWithTitle(title: String) {
    runCatching {
        val coverPath = captureCoverPathOrNull()
        viewModel.saveRoute(
            title = title,
            coverPath = coverPath
        )
    }.onFailure {
        saveBinding?.let { updateSaveLoading(it, saving = false) } ?: run {
            saveInProgress = false
        }
        showToast(getString(R.string.road_book_record_save_failed))
    }
}
