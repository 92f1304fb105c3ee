package cn.solmeza.tanxian.app.ui.model

import cn.solmeza.tanxian.app.data.model.CommunityPostBean

/**
 * One post card of the discover feeds (DiscoverPostAdapter), as the community endpoints deliver it.
 */
typealias DiscoverPostItemUiModel = CommunityPostBean
