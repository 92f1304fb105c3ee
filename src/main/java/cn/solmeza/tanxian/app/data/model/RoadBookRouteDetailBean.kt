/*
 * Holds one route's detail as parsed from JSON: interaction flags, start and end coordinates and
 * places, totals, counters, author profile fields, and nested notes and route points. Gson fills
 * the fields, and Java serialization lets the whole object, including both lists, be written out
 * as one value.
 */
package cn.solmeza.tanxian.app.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RoadBookRouteDetailBean(
    @SerializedName("is_likes") val isLikes: Int = 0,
    @SerializedName("is_collect") val isCollect: Int = 0,
    @SerializedName("is_focus") val isFocus: Int = 0,
    val id: String = "",//": "ID",
    val title: String? = "",//": "标题",
    val uid: String? = "",//": "用户ID",
    val cate: Int = 0,//": "类型",
    val cover: String? = "",//": "封面",
    val difficulty: Int = 0,//": "难度",
    @SerializedName("start_long") val startLong: Double = 0.0,//": "开始经度",
    @SerializedName("start_lat") val startLat: Double = 0.0,//": "开始纬度",
    @SerializedName("start_city") val startCity: Int = 0,//": "开始城市",
    @SerializedName("start_area") val startArea: String? = "",//": "开始区县",
    @SerializedName("start_time") val startTime: Long = 0L,//": "开始时间",
    @SerializedName("end_long") val endLong: Double = 0.0,//": "结束经度",
    @SerializedName("end_lat") val endLat: Double = 0.0,//": "结束纬度",
    @SerializedName("end_city") val endCity: Int = 0,//": "结束城市",
    @SerializedName("end_area") val endArea: String? = "",//": "结束区县",
    @SerializedName("end_time") val endTime: Long = 0L,//": "结束时间",
    val duration: Long = 0L,//": "总时长",
    val mileage: String? = "",//": "总里程",
    val rise: String? = "",//": "总爬升",
    val summary: String? = "",//": "简介",
    val likes: Int = 0,//": "点赞数",
    val collect: Int = 0,//": "收藏数",
    val reply: Int = 0,//": "评论数",
    @SerializedName("create_time") val createTime: String? = "",//": "创建时间",
    @SerializedName("is_show") val isShow: Int = 0,//": "是否显示",
    val type: Int = 0,//": "类型",
    @SerializedName("is_official") val isOfficial: Int = 0,//": "官方推荐",
    val status: Int = 0,//": "状态",
    val img: String? = "",//": "封面图",
    @SerializedName("start_addres") val startAddress: String? = "",//": "开始地点地址",
    @SerializedName("end_addres") val endAddress: String? = "",//": "结束地址",
    val altitude: String? = "",//": "总海拔",
    @SerializedName("level_id") val levelId: Int = 0,//": "评级",
    @SerializedName("cate_text") val cateText: String? = "",//": "分类文字",
    val nickname: String? = "",//": "昵称",
    val avatar: String? = "",//": "头像",
    val phone: String? = "",//": "手机号",
    @SerializedName("level_icon") val levelIcon: String? = "",//": "等级图标",
    val notes: List<RoadBookRouteNoteBean>? = emptyList(),//备注
    val points: List<RoadBookRoutePointBean>? = emptyList()//经过点
):Serializable{
    companion object {
        /**
         * The fixed version number lets streams written earlier still be read after compatible
         * edits. Writing an instance succeeds only if the note and point element types are
         * serializable too.
         */
        private const val serialVersionUID = 1L
    }
}
