package cn.solmeza.tanxian.app.data.model

/** 社区搜索词 */
data class CommunitySearchWordBean(
    var word: String = ""
)
