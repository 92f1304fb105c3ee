package cn.solmeza.tanxian.app.data.model

/**
 * 社区搜索结果项
 */
data class CommunitySearchResultBean(
    val cate: String,
    val id: Int,
    val title: String,
    val cover: String,
    val visit_count: Int,
    val province_text: String,
    val uid: String,
    val nickname: String,
    val avatar: String,
    val member_no: String,
    val cover_size: String,
    val url: String,
    val auth_real: Int,
    val mileage: String,
    val route_cate: Int,
    val create_time: Long
) {
    /**
     * The Int id becomes a String, route_cate (not the String cate) becomes cate, and create_time
     * becomes add_time.
     */
    fun toRoadBookRoute(): RoadBookRouteBean {
        return RoadBookRouteBean(
            id = id.toString(),
            title = title,
            cate = route_cate,
            cover = cover,
            mileage = mileage,
            add_time = create_time,
            nickname = nickname,
            avatar = avatar,
            province_text = province_text
        )
    }
}
