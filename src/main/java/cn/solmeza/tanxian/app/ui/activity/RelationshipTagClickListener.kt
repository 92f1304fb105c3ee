package cn.solmeza.tanxian.app.ui.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import cn.solmeza.tanxian.app.ui.web.ArticleContentLinkDestination
import cn.solmeza.tanxian.app.ui.web.ArticleContentLinkResolver
import org.sufficientlysecure.htmltextview.OnClickATagListener

/**
 * Handles a tapped <a> link of an article's rich text: a web or external link opens in the app
 * that handles it; a link that resolves to nothing, or that no app opens, shows the fallback
 * message. The tap is always consumed.
 */
class RelationshipTagClickListener(
    private val context: Context,
    private val fallbackMessageProvider: () -> String,
) : OnClickATagListener {
    override fun onClick(widget: View, spannedText: String, href: String?): Boolean {
        val url = when (val destination = ArticleContentLinkResolver.resolve(href.orEmpty(), null)) {
            is ArticleContentLinkDestination.Web -> destination.url
            is ArticleContentLinkDestination.External -> destination.url
            else -> null
        }
        val opened = url != null && runCatching {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }.isSuccess
        if (!opened) {
            Toast.makeText(context, fallbackMessageProvider(), Toast.LENGTH_SHORT).show()
        }
        return true
    }
}
