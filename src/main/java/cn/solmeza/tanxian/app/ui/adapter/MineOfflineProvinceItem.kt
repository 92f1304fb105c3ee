package cn.solmeza.tanxian.app.ui.adapter

import cn.solmeza.tanxian.maplib.offline.MapOfflineRegion

/** 省份级条目：省份名 + 该省下的城市列表 + 展开状态 */
data class MineOfflineProvinceItem(
    val provinceName: String,
    val cities: MutableList<MapOfflineRegion>,
    var isExpanded: Boolean = false,
)
