package cn.solmeza.tanxian.app.ui.viewmodel

/**
 * Returns the raw result, so the caller handles success, failure and messages.
 */
internal suspend fun ReportingFormViewModel.remindUsers(reportId: String) =
    adventureReportRepository.remoteDataSource.remindUsers(reportId)
