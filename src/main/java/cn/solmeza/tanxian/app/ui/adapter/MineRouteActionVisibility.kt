/*
 * Holds four flags saying which route actions (sync, publish, edit, delete) are shown.
 */
package cn.solmeza.tanxian.app.ui.adapter

internal data class MineRouteActionVisibility(
    val showSync: Boolean,
    val showPublish: Boolean,
    val showEdit: Boolean,
    val showDelete: Boolean
)
