/*
 * Gson-parsed label with value, text, icon and a background colour read from JSON key bg_color.
 */
package cn.solmeza.tanxian.app.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class RoadBookMineRouteCateTextBean(
    val value: String? = "",
    val text: String? = "",
    val icon: String? = "",
    @SerializedName("bg_color") val bgColor: String? = ""
) : Serializable {
    companion object {
        private const val serialVersionUID = 1L
    }
}
