/*
 * Describes one message category by its id, title, icon and unread count.
 */
package cn.solmeza.tanxian.app.data.model

data class OfficeMessageCategoryBean(
    var id: String,
    var title: String,
    var icon: String,
    var unread: Int
)
