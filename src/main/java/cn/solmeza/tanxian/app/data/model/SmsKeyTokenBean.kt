/*
 * Holds a key string and an optional expiry read from expire_time.
 */
package cn.solmeza.tanxian.app.data.model

import com.google.gson.annotations.SerializedName

data class SmsKeyTokenBean(
    var key: String,
    @SerializedName("expire_time")
    var expireTime: String? = null
)
