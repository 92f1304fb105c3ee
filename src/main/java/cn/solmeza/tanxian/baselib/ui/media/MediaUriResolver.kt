package cn.solmeza.tanxian.baselib.ui.media

import android.content.ContentResolver
import android.content.Context
import android.net.Uri

/**
 * Sorts a picked image URI: this app's FileProvider URIs are internal, other content URIs are
 * streams, and anything else (file paths) must be copied before it can be shared.
 */
object MediaUriResolver {
    fun resolve(context: Context, uri: Uri): ResolvedMediaUri {
        val authority = "${context.packageName}.baselib.fileprovider"
        return when {
            uri.scheme == ContentResolver.SCHEME_CONTENT && uri.authority == authority -> ResolvedMediaUri.AppInternal(uri)
            uri.scheme == ContentResolver.SCHEME_CONTENT -> ResolvedMediaUri.Stream(uri)
            else -> ResolvedMediaUri.ExternalCopy(context, uri)
        }
    }
}
