/*
 * Holds one operation record with titles, creation time, check text, comment and images; three
 * snake_case JSON keys are mapped by annotation.
 */
package cn.solmeza.tanxian.app.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * imgs defaults to an empty list, yet it stays nullable, so readers still check for null.
 */
data class OperationRecordsItemBean(
    private val id: Int? = null,
    private val code: String? = null,
    /**
     * 标题
     */
    private val title: String? = null,
    @SerializedName(value = "status_title")
    val statusTitle: String? = null,
    @SerializedName(value = "check_title")
    val checkTitle: String? = null,
    /**
     *操作时间
     */
    @SerializedName(value = "create_time")
    val createTime: String? = null,
    val check: String? = null,
    /**
     *备注
     */
    val comment: String? = null,
    /**
     *图片列表
     */
    val imgs: List<String>? = emptyList()
) : Serializable
