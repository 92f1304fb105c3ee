package cn.solmeza.tanxian.app.ui.adapter

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import cn.solmeza.tanxian.app.R

/**
 * The status chip of a mine route: its text, its colour and whether it shows the arrow of a
 * tappable chip (the states RoadBookMineRouteAdapter makes clickable: apply and rejected).
 */
enum class MineRouteVisualStatus(
    @StringRes val label: Int,
    @ColorRes val colorRes: Int,
    val showArrow: Boolean,
) {
    WAITING_UPLOAD(R.string.road_book_mine_route_status_waiting_upload, R.color.road_book_status_pending, false),
    UPLOADING(R.string.road_book_mine_route_status_uploading, R.color.road_book_status_pending, false),
    APPLY(R.string.road_book_mine_route_status_apply, R.color.road_book_status_apply, true),
    REVIEWING(R.string.road_book_mine_route_status_reviewing, R.color.road_book_status_pending, false),
    REJECTED(R.string.road_book_mine_route_status_rejected, R.color.road_book_status_rejected, true),
    ARCHIVED(R.string.road_book_mine_route_status_archived, R.color.road_book_status_archived, false),
}
