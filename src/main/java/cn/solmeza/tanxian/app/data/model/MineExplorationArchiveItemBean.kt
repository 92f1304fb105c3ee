/*
 * One exploration archive entry as Gson parses it from the list response. Every field is nullable,
 * so an absent JSON key leaves null instead of failing.
 */
package cn.solmeza.tanxian.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * Gson binds by the annotated keys, so aid fills archiveId and addres_data fills address; those
 * keys must match the response exactly.
 */
data class MineExplorationArchiveItemBean(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("type") val type: Int? = null,
    @SerializedName("aid") val archiveId: Long? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("cover") val cover: String? = null,
    @SerializedName("cate_icon") val cateIcon: String? = null,
    @SerializedName("level_icon") val levelIcon: String? = null,
    @SerializedName("level_title") val levelTitle: String? = null,
    @SerializedName("addres_data") val address: String? = null,
    @SerializedName("mileage") val mileage: Double? = null,
    @SerializedName("duration_text") val durationText: String? = null,
    @SerializedName("apply_time") val applyTime: Long? = null,
    @SerializedName("apply_time_text") val applyTimeText: String? = null,
    @SerializedName("year") val year: String? = null,
    @SerializedName("month") val month: String? = null,
    @SerializedName("day") val day: String? = null
)
