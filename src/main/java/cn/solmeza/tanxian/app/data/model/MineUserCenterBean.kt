/*
 * User-center status values. userLevel is read from the JSON key userLevel_s and is nullable, so
 * it can be absent.
 */
package cn.solmeza.tanxian.app.data.model

import com.google.gson.annotations.SerializedName

data class MineUserCenterBean(
    val realStatus: Int,
    @SerializedName("is_expire")
    val isExpire: Int,
    val regTime: String,
    @SerializedName("userLevel_s")
    val userLevel: MineUserLevelBean?,
    val authStatus: Int
)
