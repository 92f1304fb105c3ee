package cn.solmeza.tanxian.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * 救援志愿者报名提交结果。
 */
data class RescueApplyResultBean(
    @SerializedName("is_auth")
    val isAuth: Int = 0,
)
