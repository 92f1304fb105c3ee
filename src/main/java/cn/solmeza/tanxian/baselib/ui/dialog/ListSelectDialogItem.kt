/*
 * One selectable row; subtitle defaults to null and selected to false.
 */
package cn.solmeza.tanxian.baselib.ui.dialog

data class ListSelectDialogItem(
    val id: String,
    val title: String,
    val subtitle: String? = null,
    val selected: Boolean = false,
)
