/*
 * Adapter contract the paging host uses to count, replace and append items.
 */
package cn.solmeza.tanxian.baselib.ui.list

interface PagingListAdapter<T> {
    fun getItemCount(): Int

    fun replaceItems(items: List<T>)

    fun appendItems(items: List<T>)
}
