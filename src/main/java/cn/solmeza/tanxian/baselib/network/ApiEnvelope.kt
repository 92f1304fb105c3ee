/*
 * Wraps a JSON response's code, message and data; Gson also reads code from "status" and message
 * from "msg".
 */
package cn.solmeza.tanxian.baselib.network

import com.google.gson.annotations.SerializedName

data class ApiEnvelope<T : Any>(
    @SerializedName(value = "code", alternate = ["status"])
    val code: Int = 0,
    @SerializedName(value = "message", alternate = ["msg"])
    val message: String = "",
    val data: T? = null
) {
    fun hasCode(codes: Set<Int>): Boolean = code in codes
}
