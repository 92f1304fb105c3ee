/*
 * Models one adventure type for Gson; every field has a default.
 */
package cn.solmeza.tanxian.app.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * contentArr maps from JSON content_arr; content holds plain strings.
 */
data class AdventureTypeBean (
    val id: Int = 0,
    val name: String = "",
    val content: List<String> = emptyList(),
    val color: String = "",
    @SerializedName("content_arr")
    val contentArr: List<AdventureContentItemBean> = emptyList(),
    val img: String = ""
) : Serializable
