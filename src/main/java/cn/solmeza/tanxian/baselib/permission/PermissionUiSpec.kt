/*
 * Texts for a permission prompt: title, message and two action labels.
 */
package cn.solmeza.tanxian.baselib.permission

data class PermissionUiSpec(
    val title: String,
    val message: String,
    val primaryActionText: String,
    val secondaryActionText: String,
)
