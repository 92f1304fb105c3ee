/*
 * One-off results of a news detail load, carrying either the loaded bean or a failure message.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

import cn.solmeza.tanxian.app.data.model.DiscoverNewsDetailBean

sealed interface DiscoverNewsDetailEvent {
    data class DetailLoaded(val detail: DiscoverNewsDetailBean) : DiscoverNewsDetailEvent
    data class LoadFailed(val message: String) : DiscoverNewsDetailEvent
}
