package cn.solmeza.tanxian.app.ui.viewmodel

import cn.solmeza.tanxian.app.data.model.RescuerAgreementBean

/** 进入 SOS 前的预检事件 */
sealed interface MainSosPreEntryEvent {
    /** 网络判定为弱网 */
    object NetworkWeak : MainSosPreEntryEvent

    /** 须先展示告知书 [agreement] */
    data class ShowAgreement(val agreement: RescuerAgreementBean) : MainSosPreEntryEvent
}
