/*
 * Sets a loaded drawable on the route start card and decrements a counter shared with other loads;
 * when it reaches zero, the card's root is captured into a bitmap and handed to the callback.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import cn.solmeza.tanxian.app.databinding.ViewHomeOfficialRouteStartCardBinding
import cn.solmeza.tanxian.app.ui.render.HomeOfficialRouteStartCardRenderer
import kotlin.jvm.internal.Ref

class RouteCardImageCallback(
    val callback: (Bitmap) -> Unit,
    val context: Context,
    val binding: ViewHomeOfficialRouteStartCardBinding,
    val remaining: Ref.IntRef,
    val withBadge: Boolean,
) : Function1<Any?, Unit> {
    override fun invoke(drawable: Any?) {
        binding.cardImage.setImageDrawable(drawable as Drawable?)
        // Only the load that takes the count from 1 to 0 captures: 2 becomes 1 and returns, then 1
        // becomes 0 and captures.
        val finished = --remaining.element == 0
        if (!finished) return
        callback(HomeOfficialRouteStartCardRenderer.captureBitmap(binding.root, context, withBadge))
    }
}
