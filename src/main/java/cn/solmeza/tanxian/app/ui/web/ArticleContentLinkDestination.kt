/*
 * Lists the four outcomes a clicked article link can resolve to, one of them carrying no URL.
 */
package cn.solmeza.tanxian.app.ui.web

/**
 * 文章详情富文本中点击到的链接目标。
 */
internal sealed interface ArticleContentLinkDestination {
    data class InPage(val url: String) : ArticleContentLinkDestination
    data class Web(val url: String) : ArticleContentLinkDestination
    data class External(val url: String) : ArticleContentLinkDestination
    data object Invalid : ArticleContentLinkDestination
}
