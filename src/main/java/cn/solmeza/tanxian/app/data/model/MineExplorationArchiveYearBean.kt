package cn.solmeza.tanxian.app.data.model

import com.google.gson.annotations.SerializedName

/** 探险档案列表中的年份分组 */
data class MineExplorationArchiveYearBean(
    @SerializedName("year") val year: String? = null,
    @SerializedName("items") val items: List<MineExplorationArchiveItemBean>? = null
)
