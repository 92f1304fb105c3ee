package cn.solmeza.tanxian.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * 救援报名地区响应数据模型。
 *
 * 地区数据是树形结构，下级地区放在 [children] 中。
 */
data class RescueAreaBean(
    val value: Int = 0,
    @SerializedName("parent_id")
    val parentId: Int = 0,
    val label: String = "",
    @SerializedName("merger_name")
    val mergerName: String = "",
    val children: List<RescueAreaBean>? = null,
)
