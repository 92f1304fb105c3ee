/*
 * Normalizes a recommendation bundle and returns a new copy. Null lists become empty, and null
 * display strings in each item become empty strings.
 */
package cn.solmeza.tanxian.app.data.model

fun HomeRecommendBean.sanitizeRecommend(): HomeRecommendBean {
    // Lists may arrive as null from deserialization; treat them as empty
    return copy(
        routeList = routeList.orEmpty().map {
            // Only title, cover and startArea are replaced here; every other route field is copied
            // unchanged.
            it.copy(
                title = it.title.orEmpty(),
                cover = it.cover.orEmpty(),
                startArea = it.startArea.orEmpty(),
            )
        },
        articleList = articleList.orEmpty().map {
            it.copy(
                title = it.title.orEmpty(),
                cover = it.cover.orEmpty(),
                visit = it.visit.orEmpty(),
            )
        },
        communityList = communityList.orEmpty().map {
            // Community items also get nickname and avatar set to empty strings when null.
            it.copy(
                title = it.title.orEmpty(),
                cover = it.cover.orEmpty(),
                nickname = it.nickname.orEmpty(),
                avatar = it.avatar.orEmpty(),
            )
        },
    )
}
