package cn.solmeza.tanxian.app.data.model

/**
 * The version test is exact text, so "2.8.0" differs from "2.8.00" and counts as an update.
 */
data class VersionInfoBean(
    var type: String,
    var platform: String,
    var url: String,
    var upgrade: String,
    var force: Int,
    var pub_date: String,
    var version: String,
    var msg: String
) {
    // A non-blank version other than "2.8.00" counts as an update.
    fun hasUpdateVersion() = version.isNotBlank() && version != "2.8.00"
}
