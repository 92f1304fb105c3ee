package cn.solmeza.tanxian.app.ui.viewmodel

/**
 * Returns the raw API result; loading state and messages are left to the caller.
 */
internal suspend fun ReportingFormViewModel.submitApply(applyNumber: String) =
    repository.apiService.submitApply(applyNumber)
