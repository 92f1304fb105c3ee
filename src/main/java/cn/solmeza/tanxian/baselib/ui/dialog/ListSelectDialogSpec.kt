/*
 * List-select dialog settings; title may be null, and both cancel flags default to true.
 */
package cn.solmeza.tanxian.baselib.ui.dialog

data class ListSelectDialogSpec(
    val title: String?,
    val items: List<ListSelectDialogItem>,
    val cancelText: CharSequence? = null,
    val cancelable: Boolean = true,
    val canceledOnTouchOutside: Boolean = true,
)
