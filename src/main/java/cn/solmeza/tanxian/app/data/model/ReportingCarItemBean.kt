/*
 * Models one car record as parsed by Gson, with @SerializedName mapping snake_case JSON keys to
 * camelCase fields. Every field is nullable and defaults to null, so any key missing from the JSON
 * leaves its field null. It is Serializable, so an instance can be passed whole where Java
 * serialization is used.
 */
package cn.solmeza.tanxian.app.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The time fields stay as raw strings, so a caller must convert them before comparing or ordering
 * records.
 */
data class ReportingCarItemBean(
    val id: Int?=null,
    val aid: Int?=null,
    val code: String?=null,
    val uid: Int?=null,
    @SerializedName("car_brand")
    val carBrand: String?=null,
    @SerializedName("plate_number")
    val plateNumber: String?=null,
    @SerializedName("car_type")
    val carType: String?=null,
    val drive: Int?=null,
    val tire: Int?=null,
    @SerializedName("tire_number")
    val tireNumber: Int?=null,
    @SerializedName("is_radi")
    val isRadi: Int?=null,
    @SerializedName("modify_remark")
    val modifyRemark: String?=null,
    @SerializedName("modify_url")
    val modifyUrl: String?=null,
    @SerializedName("create_time")
    val createTime: String?=null,
    @SerializedName("update_time")
    val updateTime: String?=null,
    @SerializedName("delete_time")
    val deleteTime: String?=null,
    @SerializedName("examine_status")
    val examineStatus: Int?=null,
    @SerializedName("examine_comment")
    val examineComment: String?=null,
    @SerializedName("check_status")
    val checkStatus: Int?=null,
    @SerializedName("check_name")
    val checkName: String?=null,
    @SerializedName("check_status_str")
    val checkStatusStr: String?=null,
    @SerializedName("check_comment")
    val checkComment: String?=null
) : Serializable
