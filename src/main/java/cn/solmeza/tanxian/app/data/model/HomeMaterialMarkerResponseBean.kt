package cn.solmeza.tanxian.app.data.model

/**
 * 资料点标记响应数据
 */
data class HomeMaterialMarkerResponseBean(
    var count: Int = 0,
    var list: List<HomeMaterialMarkerItemBean> = emptyList(),
)
