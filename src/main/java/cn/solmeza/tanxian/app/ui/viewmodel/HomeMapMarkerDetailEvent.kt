package cn.solmeza.tanxian.app.ui.viewmodel

import cn.solmeza.tanxian.app.data.model.HomeMapMarkerDetail

/**
 * 首页地图点位详情 ViewModel 事件。
 */
internal sealed interface HomeMapMarkerDetailEvent {
    /** 地图点位详情加载成功。 */
    data class DetailLoaded(val detail: HomeMapMarkerDetail) : HomeMapMarkerDetailEvent
}
