/*
 * Holds the list of rescuer agreements for an agreement list view.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

import cn.solmeza.tanxian.app.data.model.RescuerAgreementBean

data class RescuerAgreementListUiState(
    val agreements: List<RescuerAgreementBean>,
)
