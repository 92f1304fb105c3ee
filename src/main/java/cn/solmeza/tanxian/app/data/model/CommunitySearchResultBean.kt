/*
 * Maps one search hit from snake_case JSON fields and can turn it into a RoadBookRouteBean. In
 * that conversion, numeric id and createTime become strings, routeCate becomes cate, and
 * provinceText becomes startArea.
 */
package cn.solmeza.tanxian.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * 社区搜索结果项
 */
data class CommunitySearchResultBean(
    val cate: String,
    val id: Int,
    val title: String,
    val cover: String,
    @SerializedName("visit_count")
    val visitCount: Int,
    @SerializedName("province_text")
    val provinceText: String,
    val uid: String,
    val nickname: String,
    val avatar: String,
    @SerializedName("member_no")
    val memberNo: String,
    @SerializedName("cover_size")
    val coverSize: String,
    val url: String,
    @SerializedName("auth_real")
    val authReal: Int,
    val mileage: String,
    @SerializedName("route_cate")
    val routeCate: Int,
    @SerializedName("create_time")
    val createTime: Long
) {
    /**
     * Fields with no counterpart here, such as visitCount, uid, memberNo, url, coverSize and
     * authReal, are dropped.
     */
    fun toRoadBookRoute(): RoadBookRouteBean {
        return RoadBookRouteBean(
            id = id.toString(),
            title = title,
            cate = routeCate,
            cover = cover,
            mileage = mileage,
            createTime = createTime.toString(),
            nickname = nickname,
            avatar = avatar,
            startArea = provinceText
        )
    }
}
