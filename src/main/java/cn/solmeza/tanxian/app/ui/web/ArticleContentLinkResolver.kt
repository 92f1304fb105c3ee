/*
 * Sorts a link taken from article content into Invalid, InPage, Web or External. Relative hrefs
 * are resolved against the first http or https candidate with a host, chosen from the final
 * document URL and SAFETY_GUIDE_START_URL, and the result is normalized. A same-page fragment
 * check and then the scheme checks pick the destination.
 */
package cn.solmeza.tanxian.app.ui.web

import java.net.URI
import java.util.Locale

internal object ArticleContentLinkResolver {
    private val webSchemes = setOf("http", "https")
    private val externalSchemes = setOf("tel", "mailto", "sms", "geo")

    fun resolve(
        rawHref: String,
        finalDocumentUrl: String?,
    ): ArticleContentLinkDestination {
        val href = rawHref.trim()
        if (href.isBlank()) {
            return ArticleContentLinkDestination.Invalid
        }

        // Null if neither candidate parses as a web URI with a host.
        val loaderBaseUri =
            sequenceOf(finalDocumentUrl, SAFETY_GUIDE_START_URL)
                .mapNotNull(::parseUri)
                .firstOrNull(::isWebUri)

        val parsedUri = parseUri(href) ?: return ArticleContentLinkDestination.Invalid
        // Both branches are normalized, so "a/./b/../c" becomes "a/c" before the scheme and host
        // checks.
        val resolvedUri =
            if (parsedUri.isAbsolute) {
                parsedUri
            } else {
                // A relative href with no usable base, or one that resolve() rejects, is Invalid.
                loaderBaseUri?.let { runCatching { it.resolve(parsedUri) }.getOrNull() }
                    ?: return ArticleContentLinkDestination.Invalid
            }.normalize()

        val scheme = resolvedUri.scheme?.lowercase(Locale.ROOT).orEmpty()
        val resolvedHref = resolvedUri.toASCIIString()
        if (scheme in webSchemes && resolvedUri.host.isNullOrBlank()) {
            return ArticleContentLinkDestination.Invalid
        }

        if (scheme in webSchemes && resolvedUri.rawFragment != null) {
            val documentKey = resolvedUri.toNormalizedKey()
            val isSameDocument =
                documentKey != null &&
                    sequenceOf(finalDocumentUrl, SAFETY_GUIDE_START_URL)
                        .mapNotNull(::parseUri)
                        .mapNotNull { it.toNormalizedKey() }
                        .any { it == documentKey }
            if (isSameDocument) {
                return ArticleContentLinkDestination.InPage(url = resolvedHref)
            }
        }

        // Other schemes, such as javascript or file, are Invalid.
        return when {
            scheme in webSchemes ->
                ArticleContentLinkDestination.Web(
                    url = resolvedHref,
                )

            scheme in externalSchemes ->
                ArticleContentLinkDestination.External(
                    url = resolvedHref,
                )

            else -> ArticleContentLinkDestination.Invalid
        }
    }

    // Identifies a web document regardless of its fragment.
    private fun URI.toNormalizedKey(): String? {
        if (!isWebUri(this)) return null
        val path = rawPath.orEmpty().ifBlank { "/" }
        val portPart = if (port >= 0) ":$port" else ""
        val queryPart = rawQuery?.let { "?$it" }.orEmpty()
        return "${scheme.lowercase(Locale.ROOT)}://${host.lowercase(Locale.ROOT)}$portPart$path$queryPart"
    }

    private fun isWebUri(uri: URI): Boolean {
        val scheme = uri.scheme?.lowercase(Locale.ROOT)
        return scheme in webSchemes && !uri.host.isNullOrBlank()
    }

    private fun parseUri(value: String?): URI? =
        value?.trim().orEmpty()
            .takeIf { it.isNotBlank() }
            ?.let { runCatching { URI(it) }.getOrNull() }
}
