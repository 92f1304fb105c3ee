/*
 * A Gson-read node of a nested region tree.
 */
package cn.solmeza.tanxian.app.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * parentId maps from JSON parent_id; children may be null.
 */
data class AdventureCityBean(
    val value: Int = 0,
    val label: String = "",
    @SerializedName("parent_id")
    val parentId: Int = 0,
    val children: List<AdventureCityBean>? = null
) : Serializable
