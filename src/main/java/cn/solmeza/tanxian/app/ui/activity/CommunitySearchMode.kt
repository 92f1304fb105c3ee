package cn.solmeza.tanxian.app.ui.activity

import cn.solmeza.tanxian.app.ui.adapter.CommunitySearchResultLayout

/**
 * What the community search looks for. cate is the value the search endpoint filters on.
 */
enum class CommunitySearchMode(val cate: String, val layout: CommunitySearchResultLayout) {
    CONTENT("comm", CommunitySearchResultLayout.CARD),
    ROUTE("route", CommunitySearchResultLayout.ROUTE),
    MASTER("article", CommunitySearchResultLayout.CARD)
}
