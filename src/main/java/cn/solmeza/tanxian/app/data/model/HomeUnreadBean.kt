package cn.solmeza.tanxian.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * 首页数据接口（home_data）的响应：未读消息数与轮询时间窗（起始时间、间隔，秒），主壳消息角标读取它们；ad 为发现页浮动广告，主壳交给发现页。
 */
data class HomeUnreadBean(
    @SerializedName("time") val sinceTime: Int = 0,
    @SerializedName("interval") val interval: Int = 0,
    @SerializedName("unread") val unreadCount: Int = 0,
    @SerializedName("ad") val ad: HomeUnreadAdBean? = null,
)
