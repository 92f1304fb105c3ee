/*
 * Holds one selectable target item: a value, its display text, and a tip as text and audio read
 * from snake_case keys. equals and hashCode compare all four strings, and a null string adds 0 to
 * the hash.
 */
package cn.solmeza.tanxian.app.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class RoadBookRouteTargetItemBean : Serializable {

    /**
     * Starts as an empty string when the key is absent, but an explicit JSON null is stored as
     * null.
     */
    val value: String? = ""

    val text: String? = ""

    @SerializedName("tip_text")
    val tipText: String? = ""

    @SerializedName("tip_audio")
    val tipAudio: String? = ""

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RoadBookRouteTargetItemBean) return false
        if (value != other.value) return false
        if (text != other.text) return false
        if (tipText != other.tipText) return false
        if (tipAudio != other.tipAudio) return false
        return true
    }

    override fun hashCode(): Int {
        var result = value?.hashCode() ?: 0
        result = result * 31 + (text?.hashCode() ?: 0)
        result = result * 31 + (tipText?.hashCode() ?: 0)
        result = result * 31 + (tipAudio?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RoadBookRouteTargetItemBean(value=$value, text=$text, tipText=$tipText, tipAudio=$tipAudio)"
    }

    companion object {

        private const val serialVersionUID: Long = 1L
    }

}
