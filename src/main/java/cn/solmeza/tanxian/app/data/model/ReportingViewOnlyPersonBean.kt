/*
 * Holds one reporting record as Gson reads it, with its person rows in sonData. As a data class it
 * gets equals, hashCode and copy from all seven properties.
 */
package cn.solmeza.tanxian.app.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ReportingViewOnlyPersonBean(
    val code: String?,
    val title: String?,
    @SerializedName("area_name") val areaName: String?,
    @SerializedName("route_name") val routeName: String?,
    val status: Int?,
    @SerializedName("status_str") val statusStr: String?,
    val sonData: ArrayList<ReportingViewOnlyPersonItemBean>?,
) : Serializable {
    /**
     * Gives an instance with every property null.
     */
    constructor() : this(null, null, null, null, null, null, null)

    companion object {
        // Only sonData changes; the other six values are carried over from bean as they are.
        fun copyWithSonData(
            bean: ReportingViewOnlyPersonBean,
            sonData: ArrayList<ReportingViewOnlyPersonItemBean>?
        ): ReportingViewOnlyPersonBean = bean.copy(sonData = sonData)
    }
}
