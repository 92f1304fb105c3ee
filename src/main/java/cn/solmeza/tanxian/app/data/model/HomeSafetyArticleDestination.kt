/*
 * Names where a safety article opens: either an in-app article, whose category defaults to 5, or a
 * web URL.
 */
package cn.solmeza.tanxian.app.data.model

sealed interface HomeSafetyArticleDestination {
    data class Article(
        val articleId: Int,
        val cate: Int = SAFETY_GUIDE_CATE
    ) : HomeSafetyArticleDestination

    data class Web(val url: String) : HomeSafetyArticleDestination

    companion object {
        const val SAFETY_GUIDE_CATE = 5
    }
}
