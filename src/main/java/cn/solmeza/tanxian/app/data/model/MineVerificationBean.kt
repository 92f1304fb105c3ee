package cn.solmeza.tanxian.app.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 个人中心认证记录数据
 */
data class MineVerificationBean(
    @SerializedName("status_num")
    val statusNum: MineVerificationStatusNumBean? = null,
    val list: List<MineVerificationItemBean>? = emptyList()
) : Serializable
