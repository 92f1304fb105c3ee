/*
 * Holds one marker of an official route as the JSON layer delivers it, with @SerializedName
 * mapping snake_case keys onto camelCase properties. Every property is a val with a fixed default,
 * so Kotlin code only reads them; a reflective deserializer such as Gson writes the fields.
 * equals, hashCode and toString are written by hand over all twenty-four fields, private ones
 * included. HomeOfficialRouteMapInfoBean keeps a list of these, so its own equality rests on this
 * one.
 */
package cn.solmeza.tanxian.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * There are no constructor parameters, so every instance starts from the declared defaults: 0 for
 * counts and timestamps, null for coordinates and media strings.
 */
class HomeOfficialRouteImprintBean {
    /**
     * id
     */
    val id: Int = 0

    /**
     * 关联路线打点id
     */
    @SerializedName("marker_id")
    val markerId: Int = 0

    /**
     * 关联笔记id
     */
    @SerializedName("note_id")
    private val noteId: Int = 0

    /**
     * 排序
     */
    val sort: Int = 0

    /**
     * 点坐标id
     */
    @SerializedName("point_id")
    private val pointId: Int = 0

    /**
     * 关联路线id
     */
    @SerializedName("route_id")
    private val routeId: Int = 0

    /**
     * 用户id
     */
    private val uid: Int = 0

    /**
     * 经度
     */
    val lng: Double? = null

    /**
     * 纬度
     */
    val lat: Double? = null

    /**
     * 高度
     */
    private val altitude: Double? = null

    /**
     * 类型
     */
    private val cate: Int = 0

    /**
     * 封面
     */
    val cover: String? = null

    /**
     * 内容
     */
    val summary: String? = null

    /**
     * 视频
     */
    val video: String? = null

    /**
     * 音频
     */
    val audio: String? = null

    /**
     * 点赞数量
     */
    private val like: Int = 0

    /**
     * 收藏数量
     */
    private val collect: Int = 0

    /**
     * 推荐时间
     */
    @SerializedName("recommend_time")
    private val recommendTime: Long = 0

    /**
     * 推荐排序
     */
    @SerializedName("recommend_sort")
    private val recommendSort: Int = 0

    /**
     * 列表排序时间
     */
    @SerializedName("list_time")
    private val listTime: Long = 0

    /**
     * 列表排序顺序
     */
    @SerializedName("list_sort")
    private val listSort: Int = 0

    /**
     * 创建时间
     */
    @SerializedName("create_time")
    private val createTime: Long = 0

    /**
     * 更新时间
     */
    @SerializedName("update_time")
    private val updateTime: Long = 0

    /**
     * 删除时间
     */
    @SerializedName("delete_time")
    private val deleteTime: Long = 0

    /**
     * Returns true for the same reference and false for anything not of this type. It then returns
     * false at the first field that differs, and private fields count as fully as public ones.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HomeOfficialRouteImprintBean) return false
        if (id != other.id) return false
        if (markerId != other.markerId) return false
        if (noteId != other.noteId) return false
        if (sort != other.sort) return false
        if (pointId != other.pointId) return false
        if (routeId != other.routeId) return false
        if (uid != other.uid) return false
        // boxed equals, not IEEE comparison
        if ((lng as Any?) != other.lng) return false
        if ((lat as Any?) != other.lat) return false
        if ((altitude as Any?) != other.altitude) return false
        if (cate != other.cate) return false
        if (cover != other.cover) return false
        if (summary != other.summary) return false
        if (video != other.video) return false
        if (audio != other.audio) return false
        if (like != other.like) return false
        if (collect != other.collect) return false
        if (recommendTime != other.recommendTime) return false
        if (recommendSort != other.recommendSort) return false
        if (listTime != other.listTime) return false
        if (listSort != other.listSort) return false
        if (createTime != other.createTime) return false
        if (updateTime != other.updateTime) return false
        if (deleteTime != other.deleteTime) return false

        return true
    }

    /**
     * Folds the fields in the order equals checks them, using the 31 multiplier and letting Int
     * overflow wrap. Int fields add their value directly, null references add 0, and Long
     * timestamps use Long.hashCode, which mixes their high and low halves. Example: id=1,
     * markerId=2 gives 31*1+2=33 here, before later steps multiply it further.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + markerId
        result = 31 * result + noteId
        result = 31 * result + sort
        result = 31 * result + pointId
        result = 31 * result + routeId
        result = 31 * result + uid
        result = 31 * result + (lng?.hashCode() ?: 0)
        result = 31 * result + (lat?.hashCode() ?: 0)
        result = 31 * result + (altitude?.hashCode() ?: 0)
        result = 31 * result + cate
        result = 31 * result + (cover?.hashCode() ?: 0)
        result = 31 * result + (summary?.hashCode() ?: 0)
        result = 31 * result + (video?.hashCode() ?: 0)
        result = 31 * result + (audio?.hashCode() ?: 0)
        result = 31 * result + like
        result = 31 * result + collect
        result = 31 * result + recommendTime.hashCode()
        result = 31 * result + recommendSort
        result = 31 * result + listTime.hashCode()
        result = 31 * result + listSort
        result = 31 * result + createTime.hashCode()
        result = 31 * result + updateTime.hashCode()
        result = 31 * result + deleteTime.hashCode()
        return result
    }

    /**
     * Includes the private fields, so a logged bean also shows uid and all timestamps.
     */
    override fun toString(): String {
        return "HomeOfficialRouteImprintBean(id=$id, markerId=$markerId, noteId=$noteId, sort=$sort, pointId=$pointId, routeId=$routeId, uid=$uid, lng=$lng, lat=$lat, altitude=$altitude, cate=$cate, cover=$cover, summary=$summary, video=$video, audio=$audio, like=$like, collect=$collect, recommendTime=$recommendTime, recommendSort=$recommendSort, listTime=$listTime, listSort=$listSort, createTime=$createTime, updateTime=$updateTime, deleteTime=$deleteTime)"
    }
}
