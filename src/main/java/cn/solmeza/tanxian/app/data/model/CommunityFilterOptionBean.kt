/*
 * Keeps the value as text, and intValue parses it, giving 0 when it isn't a whole number.
 */
package cn.solmeza.tanxian.app.data.model

data class CommunityFilterOptionBean(
    val value: String = "0",
    val label: String
) {
    val intValue: Int get() = value.toIntOrNull() ?: 0
}
