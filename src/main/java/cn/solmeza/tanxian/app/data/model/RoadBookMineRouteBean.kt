/*
 * Holds one route record decoded from JSON by Gson, with @SerializedName mapping the server's
 * snake_case keys onto camelCase properties and a nested RoadBookMineRouteCateTextBean for
 * cate_text. Every constructor parameter has a default, so Kotlin also emits a no-argument
 * constructor. As a result, keys missing from the JSON keep their defaults, while explicit nulls
 * can still reach the String? fields.
 */
package cn.solmeza.tanxian.app.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RoadBookMineRouteBean(
    val id:Int =0,
    val title:String?="",
    val uid: Int=0,
    val state:Int=0,
    val cate:Int=0,
    val cover:String?="",
    val difficulty:Int=0,
    @SerializedName("start_long")
    val startLong:String?="",
    @SerializedName("start_lat")
    val startLat:String?="",
    @SerializedName("start_city")
    val startCity:Int=0,
    @SerializedName("start_area")
    val startArea:String?="",
    @SerializedName("start_time")
    val startTime:Long=0,
    @SerializedName("end_long")
    val endLong:String?="",
    @SerializedName("end_lat")
    val endLat:String?="",
    @SerializedName("end_city")
    val endCity:Int=0,
    @SerializedName("end_area")
    val endArea:String?="",
    @SerializedName("end_time")
    val endTime:Long=0,
    val duration:Int=0,
    val mileage:String?="",
    val rise:String?="",
    val summary:String?="",
    val points:String?="",
    val likes:Int=0,
    val collect:Int=0,
    val reply:Int=0,
    @SerializedName("add_ip")
    val addIp:String?="",
    @SerializedName("recommend_time")
    val recommendTime:Long=0,
    @SerializedName("home_time")
    val homeTime:Long=0,
    @SerializedName("create_time")
    val createTime:Long=0,
    @SerializedName("update_time")
    val updateTime:Long=0,
    @SerializedName("delete_time")
    val deleteTime:Long=0,
    @SerializedName("is_show")
    val isShow:Int=0,
    @SerializedName("cate_text")
    val cateText: RoadBookMineRouteCateTextBean? = null,
    val type: Int=0,
    @SerializedName("is_official")
    val isOfficial:Int=0,
    val status:Int=0,
    val img:String?="",
    @SerializedName("start_addres")
    val startAddress:String?="",
    @SerializedName("end_addres")
    val endAddress:String?="",
    val altitude:String?="",
    @SerializedName("level_id")
    val levelId:Int=0,
    @SerializedName("level_icon")
    val levelIcon:String?="",
    @SerializedName("archive_status")
    val archiveStatus:Int=0,
    @SerializedName("archive_time")
    val archiveTime:Long=0,
    @SerializedName("archive_text")
    val archiveReason:String?="",
    @SerializedName("audit_time")
    val auditTime:String?="",
    @SerializedName("audit_status")
    val auditStatus:Int=0,
    @SerializedName("audit_text")
    val auditReason:String?="",
    val localMainId: String = "",
    val localUploaded: Int = 0,
    val localUploadState: Int = 0,
) : Serializable {
    companion object {
        /**
         * A fixed UID stops Java serialization from deriving one from the class shape, so adding
         * or removing fields does not by itself break reading older streams. Incompatible changes
         * need it raised.
         */
        private const val serialVersionUID: Long = 1L
    }
}
