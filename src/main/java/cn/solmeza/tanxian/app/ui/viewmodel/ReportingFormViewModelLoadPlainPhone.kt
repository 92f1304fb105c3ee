package cn.solmeza.tanxian.app.ui.viewmodel

import cn.solmeza.tanxian.baselib.network.NetworkResult
import kotlinx.coroutines.flow.update

internal suspend fun ReportingFormViewModel.loadPlainPhone(phone: String, scope: Int, position: Int) {
    when (val result = adventureReportRepository.remoteDataSource.fetchPlainPhone(phone, scope, 2)) {
        is NetworkResult.Success -> {
            val newPeople = uiState.value.people.toMutableList()
            // An out-of-range position changes no entry, but the state is still replaced with the
            // copied list.
            newPeople.getOrNull(position)?.let {
                // A success without data stores a null phone yet still marks it visible.
                it.plainPhone = result.data?.phone
                it.isPhoneVisible = true
            }
            uiState.update { it.copy(people = newPeople) }
        }
        is NetworkResult.Failure -> sendEvent(result.message.ifBlank { "手机号获取失败" })
    }
}
