package cn.solmeza.tanxian.app.ui.adapter

/**
 * What a tap on a discover function grid cell opens.
 */
enum class DiscoverFunctionAction {
    CONTENT,
    MASTER,
    ROAD_BOOK,
    EXPLORE_BOOK,
    EXPLORE_REPORT,
    SHOPPING,
    EVENTS,
    MESSAGE,
    TXACTIVITY,
    LESSON
}
