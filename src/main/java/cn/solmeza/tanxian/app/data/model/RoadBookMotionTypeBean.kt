/*
 * Holds one road-book motion type read from JSON. Every field is nullable and defaults to an empty
 * string.
 */
package cn.solmeza.tanxian.app.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 描述：路书运动类型
 */
data class RoadBookMotionTypeBean(
    val value: String? = "",
    val text: String? = "",
    val icon: String? = "",
    @SerializedName("bg_color")
    val bgColor: String? = "",
) : Serializable
{
    companion object {
        /**
         * Fixed version ID for Java serialization.
         */
        private const val serialVersionUID = 1L
    }
}
