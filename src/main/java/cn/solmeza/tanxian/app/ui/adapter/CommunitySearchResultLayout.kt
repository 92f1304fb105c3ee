package cn.solmeza.tanxian.app.ui.adapter

/**
 * How CommunitySearchResultAdapter shows its rows: as two-column cards or as route rows.
 */
enum class CommunitySearchResultLayout {
    CARD,
    ROUTE
}
