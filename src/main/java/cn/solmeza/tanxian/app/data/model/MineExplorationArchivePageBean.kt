package cn.solmeza.tanxian.app.data.model

import com.google.gson.annotations.SerializedName

/** 探险档案列表响应 */
data class MineExplorationArchivePageBean(
    @SerializedName("stats") val stats: MineExplorationArchiveStatsBean? = null,
    @SerializedName("list") val yearGroups: List<MineExplorationArchiveYearBean>? = null,
    @SerializedName("total") val total: Int? = null,
    @SerializedName("page") val page: Int? = null,
    @SerializedName("limit") val limit: Int? = null,
    @SerializedName("has_more") val hasMore: Boolean? = null
)
