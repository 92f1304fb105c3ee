/*
 * Holds one exploration archive record, keeping raw values such as applyTime and mileage beside
 * display strings such as applyTimeText and separate year, month and day.
 */
package cn.solmeza.tanxian.app.data.model

data class MineExplorationArchiveItem(
    val id: Long,
    val type: Int,
    val archiveId: Long,
    val title: String,
    val cover: String,
    val cateIcon: String,
    val levelIcon: String,
    val levelTitle: String,
    val address: String,
    val mileage: Double,
    val durationText: String,
    val applyTime: Long,
    val applyTimeText: String,
    val year: String,
    val month: String,
    val day: String
)
