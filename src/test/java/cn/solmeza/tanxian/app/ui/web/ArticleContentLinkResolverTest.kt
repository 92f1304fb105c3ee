/*
 * Checks how ArticleContentLinkResolver sorts a link from article content into a destination: web
 * links resolved against the document URL, fragments that stay in the page, phone links sent
 * outside, or Invalid.
 */
package cn.solmeza.tanxian.app.ui.web

import org.junit.Assert.assertEquals
import org.junit.Test

class ArticleContentLinkResolverTest {
    private val page = "https://news.example.org/guide/a.html"

    @Test
    fun relativeLinksResolveAgainstTheDocumentAndFragmentsOfItStayInThePage() {
        // Surrounding spaces are trimmed, and b.html replaces the last path segment a.html.
        assertEquals(
            ArticleContentLinkDestination.Web("https://news.example.org/guide/b.html"),
            ArticleContentLinkResolver.resolve(" b.html ", page),
        )
        // A bare fragment keeps the whole document URL and comes back as InPage, not Web.
        assertEquals(
            ArticleContentLinkDestination.InPage("https://news.example.org/guide/a.html#top"),
            ArticleContentLinkResolver.resolve("#top", page),
        )
        // Without a usable document URL the guide's start page is the base.
        assertEquals(
            ArticleContentLinkDestination.Web("https://app.guide-portal.example/x"),
            ArticleContentLinkResolver.resolve("x", null),
        )
    }

    @Test
    fun phoneLinksGoOutsideAndUnusableLinksAreInvalid() {
        assertEquals(ArticleContentLinkDestination.External("tel:110"), ArticleContentLinkResolver.resolve("tel:110", page))
        assertEquals(ArticleContentLinkDestination.Invalid, ArticleContentLinkResolver.resolve("  ", page))
        // An http link with no host after the colon is Invalid; so is the ftp link below, even
        // though it has a host.
        assertEquals(ArticleContentLinkDestination.Invalid, ArticleContentLinkResolver.resolve("http:foo", page))
        assertEquals(ArticleContentLinkDestination.Invalid, ArticleContentLinkResolver.resolve("ftp://host/file", page))
    }
}
